/*
 * Empty implementation of AdapterIcon's IconResult callback interface.
 */
package com.pellelor.aestheticwidgets.activiity.contact;

import com.pellelor.aestheticwidgets.Adapter.contact.AdapterIcon;

class ContactUnusedAdapterIconResult implements AdapterIcon.IconResult {
}
