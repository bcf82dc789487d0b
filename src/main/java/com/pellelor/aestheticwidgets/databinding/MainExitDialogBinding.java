package com.pellelor.aestheticwidgets.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Implements ViewBinding with an empty body; it declares no fields or methods of its own.
 */
public final class MainExitDialogBinding implements ViewBinding {
}
