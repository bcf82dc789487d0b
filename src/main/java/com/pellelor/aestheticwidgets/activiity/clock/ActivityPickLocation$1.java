package com.pellelor.aestheticwidgets.activiity.clock;

import com.google.gson.reflect.TypeToken;
import com.pellelor.aestheticwidgets.model.ItemTimeShow;

import java.util.ArrayList;

/**
 * Captures ArrayList<ItemTimeShow> so Gson keeps the element type despite erasure.
 */
class ActivityPickLocation$1 extends TypeToken<ArrayList<ItemTimeShow>> {    }
