package com.pellelor.aestheticwidgets.activiity.contact;

import com.pellelor.aestheticwidgets.model.IconResult;

class ActivityCustomContact$13 implements IconResult {
}
