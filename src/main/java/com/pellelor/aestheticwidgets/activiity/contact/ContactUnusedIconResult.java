/*
 * Empty implementation of the model package's IconResult interface.
 */
package com.pellelor.aestheticwidgets.activiity.contact;

import com.pellelor.aestheticwidgets.model.IconResult;

class ContactUnusedIconResult implements IconResult {
}
