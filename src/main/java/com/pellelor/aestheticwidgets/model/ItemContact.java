/*
 * Holds a contact's label, subtitle and detail plus a list position and path data.
 */
package com.pellelor.aestheticwidgets.model;

import java.util.ArrayList;

public class ItemContact {

    public final String label;
    public final String subtitle;
    public final String detail;
    public int position;
    public ArrayList pathData;


    public ItemContact(String label, String subtitle, String detail) {
        this.label = label;
        this.subtitle = subtitle;
        this.detail = detail;
    }

    /**
     * The copy takes only the three texts; position becomes 0 and pathData becomes a new list
     * holding one fixed path string, not the source's list.
     */
    public ItemContact(ItemContact from) {
        this.position = 0;
        this.label = from.label;
        this.subtitle = from.subtitle;
        this.detail = from.detail;
        this.pathData = new ArrayList<String>();
        this.pathData.add("M75.32,6.02L123.4,54.1A15,15 0,0 1,123.4 75.32L75.32,123.4A15,15 98.76,0 1,54.1 123.4L6.02,75.32A15,15 64.59,0 1,6.02 54.1L54.1,6.02A15,15 106.23,0 1,75.32 6.02z");
    }

}
