/*
 * Empty class with no fields or methods.
 */
package com.pellelor.aestheticwidgets;

public class BR {
}
