/*
 * Single-method contract for views that can hand out an Android Context.
 */
package com.nornerel.well.view.base;

import android.content.Context;

public interface ContextOwner {
    Context getContext();
}
