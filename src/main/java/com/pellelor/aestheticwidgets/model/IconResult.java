/*
 * Declares no methods, so it acts only as a shared type.
 */
package com.pellelor.aestheticwidgets.model;

public interface IconResult {
}
