package com.pellelor.aestheticwidgets.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

@SuppressWarnings("ALL")
public final class ActivityContactBinding implements ViewBinding {


  /**
   * Returns the binding's root view through a native implementation.
   */
  @Override
  public native View getRoot();

}
