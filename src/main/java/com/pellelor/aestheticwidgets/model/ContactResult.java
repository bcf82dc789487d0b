/*
 * Callback that hands a loaded contact list back as a raw ArrayList.
 */
package com.pellelor.aestheticwidgets.model;

import java.util.ArrayList;

public interface ContactResult {
    void onContactsLoaded(ArrayList arrayList);
}
