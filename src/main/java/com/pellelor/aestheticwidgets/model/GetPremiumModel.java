/*
 * Declares an empty class; it has no fields or methods of its own.
 */
package com.pellelor.aestheticwidgets.model;

public class GetPremiumModel {
}
