/*
 * Bridges the city picker dialog to EditAddressActivity. When the dialog reports a selection, the
 * province, city and district beans are passed unchanged and in that order to setSelectedRegion.
 * The private constructor leaves create as the only way to build one.
 */
package com.nornerel.well.view.mine;

import com.nornerel.well.model.bean.CityBean;
import com.nornerel.well.widget.picker.CityPickerDialog;

final class EditAddressPickerListener implements CityPickerDialog.OnCitySelectListener {
    private final EditAddressActivity activity;

    private EditAddressPickerListener(EditAddressActivity editAddressActivity) {
        this.activity = editAddressActivity;
    }

    public static CityPickerDialog.OnCitySelectListener create(EditAddressActivity editAddressActivity) {
        return new EditAddressPickerListener(editAddressActivity);
    }

    @Override
    public void onCitySelected(CityBean province, CityBean city, CityBean district) {
        this.activity.setSelectedRegion(province, city, district);
    }
}
