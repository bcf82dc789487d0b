/*
 * Gson model whose field reads the JSON key "1h", renamed because a Java name can't start with a
 * digit.
 */
package com.pellelor.aestheticwidgets.model;

import com.google.gson.annotations.SerializedName;

public class Rain {

    @SerializedName("1h")
    private double _1h;
}
