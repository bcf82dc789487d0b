/*
 * Handler callback that, on any message, hands the shared contact list to
 * ContactResult.onContactsLoaded and returns true to mark the message handled.
 */
package com.pellelor.aestheticwidgets.model;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

class ContactResultCallback implements Handler.Callback {
    public final ContactResult result;
    public final ArrayList list;

    ContactResultCallback(ContactResult result, ArrayList arrayList) {
        this.result = result;
        this.list = arrayList;
    }

    @Override
    public final boolean handleMessage(Message message) {
        result.onContactsLoaded(list);
        return true;
    }
}
