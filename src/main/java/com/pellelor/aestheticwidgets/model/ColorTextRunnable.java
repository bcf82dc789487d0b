/*
 * Stateless Runnable task that holds no fields and takes no arguments.
 */
package com.pellelor.aestheticwidgets.model;

class ColorTextRunnable implements Runnable {
    @Override
    public final void run() {
        throw null;
    }
}
