/*
 * run always throws NullPointerException, since throw null throws one.
 */
package com.pellelor.aestheticwidgets.model;

class LocationThrowingTask implements Runnable {
    @Override
    public final void run() {
        throw null;
    }
}
