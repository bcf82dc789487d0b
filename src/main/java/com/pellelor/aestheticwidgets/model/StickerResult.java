/*
 * Callback that passes a raw ArrayList, so its elements arrive typed as Object.
 */
package com.pellelor.aestheticwidgets.model;

import java.util.ArrayList;

public interface StickerResult {
    void onStickersSelected(ArrayList arrayList);
}
