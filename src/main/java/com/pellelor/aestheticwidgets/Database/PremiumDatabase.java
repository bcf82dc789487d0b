/*
 * Declares the Room schema at version 1, with PremiumModel as its only table, and exposes the DAO
 * for it.
 */
package com.pellelor.aestheticwidgets.Database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

@Database(entities = {PremiumModel.class}, version = 1)
public abstract class PremiumDatabase extends RoomDatabase {

    public abstract Premiuminterface premiumDao();
}
