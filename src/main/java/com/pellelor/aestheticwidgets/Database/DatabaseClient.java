/*
 * Builds the Room database named "PremiumDatabase" once, on first request, and hands the same
 * instance to every later caller through a synchronized getInstance.
 */
package com.pellelor.aestheticwidgets.Database;

import android.content.Context;
import androidx.room.Room;

/**
 * Process-wide holder of the premium database. Queries run on the main thread.
 */
public class DatabaseClient {
    private static DatabaseClient instance;
    public PremiumDatabase appDatabase;

    private DatabaseClient(Context context) {
        this.appDatabase = Room.databaseBuilder(context, PremiumDatabase.class, "PremiumDatabase").allowMainThreadQueries().build();
    }

    public static synchronized DatabaseClient getInstance(Context context) {
        if (instance == null) {
            // The application context is kept instead of the caller's, so the singleton does not
            // hold on to a short-lived activity.
            instance = new DatabaseClient(context.getApplicationContext());
        }
        return instance;
    }
}
