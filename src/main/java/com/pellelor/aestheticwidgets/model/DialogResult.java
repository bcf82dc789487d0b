/*
 * Confirm and cancel callbacks that DialogNotification's buttons invoke.
 */
package com.pellelor.aestheticwidgets.model;

public interface DialogResult {
    void onConfirm();

    void onCancel();
}
