package com.pellelor.aestheticwidgets;

import androidx.databinding.BindingBuildInfo;

/**
 * Triggers the data binding code generation.
 */
@BindingBuildInfo
public class DataBindingTriggerClass {
}
