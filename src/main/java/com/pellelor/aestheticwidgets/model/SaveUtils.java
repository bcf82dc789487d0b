/*
 * Empty class with no fields or methods.
 */
package com.pellelor.aestheticwidgets.model;

public class SaveUtils {
}
