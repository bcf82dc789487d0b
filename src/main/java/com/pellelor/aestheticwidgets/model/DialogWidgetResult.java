/*
 * An empty interface that declares no methods for implementers.
 */
package com.pellelor.aestheticwidgets.model;

public interface DialogWidgetResult {
}
