/*
 * Forwards each radio-group selection change to MainActivity.onTabChecked with the group and
 * checked id; MainActivity installs it below Android M, where no permission is requested.
 */
package com.nornerel.well.view.main;

import android.widget.RadioGroup;

final class MainRadioListener implements RadioGroup.OnCheckedChangeListener {
  private final MainActivity activity;

  private MainRadioListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
    activity.onTabChecked(radioGroup, checkedId);
  }

  public static RadioGroup.OnCheckedChangeListener create(MainActivity activity) {
    return new MainRadioListener(activity);
  }
}
