package com.pellelor.aestheticwidgets.activiity.clock;

import com.google.gson.reflect.TypeToken;
import com.pellelor.aestheticwidgets.model.clock.ItemCountry;

import java.util.ArrayList;

/**
 * Type token for the country.json list, needed because of generic erasure.
 */
class ActivityPickLocation$4 extends TypeToken<ArrayList<ItemCountry>> {

    ActivityPickLocation$4() {
    }
}
