package com.nornerel.well.widget.swipeback;

import com.nornerel.well.view.base.BaseActivity;

/**
 * Base of the secondary screens. Plain base: no swipe-back gesture is done here; it only keeps
 * BaseActivity's set-up order.
 */
public abstract class BaseSwipeBackActivity extends BaseActivity {
}
