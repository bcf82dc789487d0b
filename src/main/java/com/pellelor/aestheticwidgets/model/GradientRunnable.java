/*
 * Stateless Runnable task with a package-private no-argument constructor.
 */
package com.pellelor.aestheticwidgets.model;

class GradientRunnable implements Runnable {
    GradientRunnable() {
    }

    @Override
    public final void run() {
        throw null;
    }
}
