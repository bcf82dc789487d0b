/*
 * Orders ItemContact objects by their subtitle field using String.compareTo; when either subtitle
 * is null, the pair compares as equal (0).
 */
package com.pellelor.aestheticwidgets.model;

import java.util.Comparator;

class ContactNameComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        ItemContact contact = (ItemContact) obj;
        ItemContact contact2 = (ItemContact) obj2;
        if (contact.subtitle != null && contact2.subtitle != null)
            return contact.subtitle.compareTo(contact2.subtitle);

        return 0;
    }
}
