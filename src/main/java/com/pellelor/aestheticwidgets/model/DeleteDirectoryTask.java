/*
 * Background job that empties a directory tree with OtherUtils.deleteRecursively and then removes
 * the emptied directory itself, because File.delete fails on a non-empty directory.
 */
package com.pellelor.aestheticwidgets.model;

import java.io.File;

class DeleteDirectoryTask implements Runnable {
    /**
     * Set to true by the only constructor, so run always removes the root directory after its
     * contents.
     */
    final boolean deleteSelf;
    final String path;

    public DeleteDirectoryTask(String path) {
        this.path = path;
        this.deleteSelf = true;
    }

    @Override
    public final void run() {
        String path = this.path;
        OtherUtils.deleteRecursively(path);
        if (this.deleteSelf) {
            File dir = new File(path);
            dir.delete();
        }
    }
}
