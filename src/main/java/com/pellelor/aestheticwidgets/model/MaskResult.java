/*
 * Callback handed an untyped ArrayList through onMasksLoaded.
 */
package com.pellelor.aestheticwidgets.model;

import java.util.ArrayList;

public interface MaskResult {
    void onMasksLoaded(ArrayList list);
}
