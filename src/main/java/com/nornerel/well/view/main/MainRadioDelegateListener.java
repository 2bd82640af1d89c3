/*
 * Forwards each checked-button change of a radio group to MainActivity.dispatchTabChecked with the
 * group and new id unchanged; MainActivity installs it once phone-state permission is granted.
 */
package com.nornerel.well.view.main;

import android.widget.RadioGroup;

final class MainRadioDelegateListener implements RadioGroup.OnCheckedChangeListener {
  private final MainActivity activity;

  private MainRadioDelegateListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(RadioGroup group, int id) {
    activity.dispatchTabChecked(group, id);
  }

  public static RadioGroup.OnCheckedChangeListener create(MainActivity activity) {
    return new MainRadioDelegateListener(activity);
  }
}
