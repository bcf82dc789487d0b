/*
 * Gson type token capturing ArrayList<GetPremiumModel> so the element type survives erasure.
 */
package com.pellelor.aestheticwidgets.model;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class MyShareGetPremiumListToken extends TypeToken<ArrayList<GetPremiumModel>> {
    MyShareGetPremiumListToken() {
    }
}
