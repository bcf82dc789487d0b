/*
 * Gson type token that keeps the ArrayList<String> element type for JSON parsing.
 */
package com.pellelor.aestheticwidgets.model;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class ColorListTypeToken extends TypeToken<ArrayList<String>> {
    ColorListTypeToken() {
    }
}
