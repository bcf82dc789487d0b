/*
 * Interface with no methods; implementing it requires nothing.
 */
package com.pellelor.aestheticwidgets.model;

public interface LocationItemResult {
}
