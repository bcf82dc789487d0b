/*
 * Gson-mapped calendar event holding a title, a description, start and end times, an all-day value
 * and a color; each serialized name matches its field name, including the capitalised Description
 * key.
 */
package com.pellelor.aestheticwidgets.model.Calender;

import com.google.gson.annotations.SerializedName;

public class ItemEvent {
    @SerializedName("color")
    private int color;
    @SerializedName("allDay")
    private int allDay;
    @SerializedName("title")
    private String title;
    @SerializedName("Description")
    private String Description;
    @SerializedName("startDate")
    private long startDate;
    @SerializedName("endDate")
    private long endDate;

    public final int getAllDay() {
        return this.allDay;
    }

    public final int getColor() {
        return this.color;
    }

    public final long getEndDate() {
        return this.endDate;
    }

    public final long getStartDate() {
        return this.startDate;
    }

    public final String getTitle() {
        return this.title;
    }

    public ItemEvent(String str, int i) {
        this.title = str;
        // Only the title and the color come from the caller; allDay is fixed at -1, both dates
        // stay 0 and Description stays null.
        this.allDay = -1;
        this.color = i;
    }

    public ItemEvent(String str, String str2, long j, long j2, int i, int i2) {
        this.title = str;
        this.Description = str2;
        this.startDate = j;
        this.endDate = j2;
        this.allDay = i;
        this.color = i2;
    }
}
