/*
 * One mutable static string shared across the process, null until assigned.
 */
package com.pellelor.aestheticwidgets.model;

public class MyConst {
    public static String sharedValue;
}
