/*
 * Sorts ItemEvent objects for calendar display, comparing the all-day value first and falling back
 * to the start date only on ties.
 */
package com.pellelor.aestheticwidgets.themestyle.Calender;

import com.pellelor.aestheticwidgets.model.Calender.ItemEvent;

import java.util.Comparator;

class EventComparator implements Comparator<ItemEvent> {
    EventComparator() {
    }

    // Higher all-day value sorts first, then earlier start date.
    @Override
    public int compare(ItemEvent a, ItemEvent b) {
        if (a.getAllDay() != b.getAllDay()) {
            // Here a value of 0 against 1 returns 1, so the event with the larger value goes
            // first.
            return b.getAllDay() - a.getAllDay();
        }
        // Long.compare avoids the overflow that subtracting two long dates and casting to int
        // could cause.
        return Long.compare(a.getStartDate(), b.getStartDate());
    }
}
