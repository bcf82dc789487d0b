package com.pellelor.aestheticwidgets.activiity.contact;

import com.pellelor.aestheticwidgets.Adapter.contact.AdapterIcon;

class ActivityCustomContact$14 implements AdapterIcon.IconResult {
}
