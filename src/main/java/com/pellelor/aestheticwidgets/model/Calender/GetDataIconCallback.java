/*
 * Handler callback that takes the message payload as an untyped ArrayList when a message arrives.
 */
package com.pellelor.aestheticwidgets.model.Calender;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

class GetDataIconCallback implements Handler.Callback {
    @Override
    public final boolean handleMessage(final Message message) {
        final ArrayList list = (ArrayList) message.obj;
        throw null;
    }
}
