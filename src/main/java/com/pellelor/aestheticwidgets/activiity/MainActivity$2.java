/*
 * Captures the ItemRemiWidget type as a Gson TypeToken for deserializing widget JSON.
 */
package com.pellelor.aestheticwidgets.activiity;

import com.google.gson.reflect.TypeToken;
import com.pellelor.aestheticwidgets.model.ItemRemiWidget;

class MainActivity$2 extends TypeToken<ItemRemiWidget> {
   MainActivity$2() {
   }
}
