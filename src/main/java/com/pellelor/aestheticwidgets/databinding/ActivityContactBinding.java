/*
 * View binding that holds only its root view, with no child view fields.
 */
package com.pellelor.aestheticwidgets.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

@SuppressWarnings("ALL")
public final class ActivityContactBinding implements ViewBinding {


  @NonNull
  private final View rootView;

  public ActivityContactBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  /**
   * Returns the root view passed to the constructor.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
