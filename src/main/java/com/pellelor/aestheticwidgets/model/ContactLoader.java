/*
 * Loads the device contacts on a background thread into a list the caller supplies, then signals a
 * Handler. run queries every contact row and keeps the rows with a non-empty display name and id.
 * It orders the list and sends message 1 only when at least one contact was added. The handler's
 * callback reads the same list afterwards.
 */
package com.pellelor.aestheticwidgets.model;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.Collections;

class ContactLoader implements Runnable {
    public final Context context;
    public final ArrayList contacts;
    public final boolean shuffle;
    public final Handler handler;

    public ContactLoader(Context context, ArrayList arrayList, Handler handler) {
        this.context = context;
        this.contacts = arrayList;
        this.shuffle = false;
        this.handler = handler;
    }

    @Override
    public final void run() {
        Context context = this.context;
        ArrayList contacts = this.contacts;

        try {
            ContentResolver contentResolver = context.getContentResolver();
            Uri contentUri = ContactsContract.Contacts.CONTENT_URI;
            // A null projection, selection and sort order return every column of every contact
            // row.
            Cursor query = contentResolver.query(contentUri, null, null, null, null);
            int count = query != null ? query.getCount() : 0;

            // count > 0 also means query is non-null before moveToNext is called.
            if (count > 0)
                while (query.moveToNext()) {
                    String name = query.getString(query.getColumnIndex("display_name"));
                    String contactid = query.getString(query.getColumnIndex("_id"));
                    String desription = query.getString(query.getColumnIndex("photo_uri"));
                    // Rows without a name or id are dropped; the photo URI may be null and is kept
                    // as it is.
                    if (name != null && contactid != null && !name.isEmpty() && !contactid.isEmpty())
                        contacts.add(new ItemContact(contactid, name, desription));
                }
            if (query != null)
                query.close();
        } catch (SecurityException e) {
            // Contacts permission not granted
        }

        // With no contacts, including after a caught SecurityException, no message is sent, so the
        // handler's callback never runs.
        if (contacts.size() <= 0)
            return;

        // The constructor always sets shuffle to false, so this takes the sort branch.
        if (this.shuffle)
            Collections.shuffle(contacts);
        else
            Collections.sort(contacts, new ContactNameComparator());

        handler.sendEmptyMessage(1);
    }
}
