/*
 * Handler callback whose boolean result tells the Handler whether a message was consumed.
 */
package com.pellelor.aestheticwidgets.model;

import android.os.Handler;
import android.os.Message;

class ColorTextHandlerCallback implements Handler.Callback {
    @Override
    public final boolean handleMessage(Message message) {
        throw null;
    }
}
