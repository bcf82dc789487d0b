/*
 * Background job that deletes a single file at a path if it exists, ignoring whether the deletion
 * succeeds.
 */
package com.pellelor.aestheticwidgets.model;

import java.io.File;

class DeleteFileTask implements Runnable {
    public final String path;

    public DeleteFileTask(String path) {
        this.path = path;
    }

    @Override
    public final void run() {
        File file = new File(this.path);
        if (file.exists()) {
            file.delete();
        }
    }
}
