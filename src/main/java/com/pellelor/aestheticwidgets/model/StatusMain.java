/*
 * Three plain enum constants, with no fields or methods.
 */
package com.pellelor.aestheticwidgets.model;

public enum StatusMain {
    OPEN_APP,
    ADD_WIDGET,
    CHANGE_WIDGET
}
