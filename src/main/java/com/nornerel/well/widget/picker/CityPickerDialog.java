/*
 * Shows a province, city and district picker as a dialog with no title that fills the screen's
 * width. The city column lists only cities whose parent_id equals the chosen province's id, and
 * the district column lists only the districts of the chosen city. Changing a column refills the
 * columns to its right and puts them back on their first entry. shownCities and shownDistricts
 * hold the lists behind the second and third columns, so the confirm handler reads the same lists
 * the pickers display. A column with no entries shows one blank, disabled row and reports null.
 */
package com.nornerel.well.widget.picker;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.NumberPicker;

import com.nornerel.well.R;
import com.nornerel.well.model.bean.CityBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 省、市、区三列选择框: 市列只列所选省的市 (parent_id), 区列只列所选市的区;
 * 确定时回调选中的三项, 某列为空时回调 null。
 */
public class CityPickerDialog extends Dialog {
    public interface OnCitySelectListener {
        void onCitySelected(CityBean province, CityBean city, CityBean district);
    }

    private final List<CityBean> provinces, cities, districts;
    /**
     * Filtered children of the current province and city, rebuilt by updateCities and
     * updateDistricts; the picker values index these, not the full lists.
     */
    private List<CityBean> shownCities, shownDistricts;
    private final NumberPicker provincePicker, cityPicker, districtPicker;

    /**
     * @param selectedIds 初始选中的省、市、区 id, 可为 null
     */
    public CityPickerDialog(Activity activity, List<CityBean> provinces, List<CityBean> cities,
                            List<CityBean> districts, String[] selectedIds, OnCitySelectListener listener) {
        super(activity);
        this.provinces = provinces;
        this.cities = cities;
        this.districts = districts;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.widget_city_picker);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        provincePicker = (NumberPicker) findViewById(R.id.city_picker_province);
        cityPicker = (NumberPicker) findViewById(R.id.city_picker_city);
        districtPicker = (NumberPicker) findViewById(R.id.city_picker_district);
        // A missing selection becomes three nulls, so each column starts on its first entry.
        String[] ids = selectedIds != null ? selectedIds : new String[3];
        // The province column must be filled first, because updateCities reads its value to filter
        // cities, and that in turn filters districts.
        show(provincePicker, provinces, ids[0]);
        updateCities(ids[1], ids[2]);
        // A user change passes null ids, so the lower columns go back to their first entry instead
        // of keeping a stale index.
        provincePicker.setOnValueChangedListener((picker, oldVal, newVal) -> updateCities(null, null));
        cityPicker.setOnValueChangedListener((picker, oldVal, newVal) -> updateDistricts(null));
        findViewById(R.id.city_picker_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.city_picker_confirm).setOnClickListener(v -> {
            // The shown lists are read, not the full ones, because the city and district picker
            // values are indexes into shownCities and shownDistricts.
            listener.onCitySelected(selected(provincePicker, provinces), selected(cityPicker, shownCities),
                    selected(districtPicker, shownDistricts));
            dismiss();
        });
    }

    private void updateCities(String cityId, String districtId) {
        shownCities = children(cities, selected(provincePicker, provinces));
        show(cityPicker, shownCities, cityId);
        updateDistricts(districtId);
    }

    private void updateDistricts(String districtId) {
        shownDistricts = children(districts, selected(cityPicker, shownCities));
        show(districtPicker, shownDistricts, districtId);
    }

    // list 中上级为 parent 的项
    private static List<CityBean> children(List<CityBean> list, CityBean parent) {
        List<CityBean> result = new ArrayList<>();
        // A null list, or no parent because the column above is empty, gives an empty list, which
        // show turns into a blank, disabled column.
        if (list != null && parent != null) {
            for (CityBean bean : list) {
                if (parent.getId().equals(bean.getParent_id())) result.add(bean);
            }
        }
        return result;
    }

    private static void show(NumberPicker picker, List<CityBean> list, String selectedId) {
        boolean empty = list == null || list.isEmpty();
        // An empty list still gets one blank name, because the picker's range can't be empty; e.g.
        // a list of 3 gives max 2, and an empty one gives max 0 with the name "".
        String[] names = new String[empty ? 1 : list.size()];
        int value = 0;
        names[0] = "";
        for (int i = 0; !empty && i < names.length; i++) {
            names[i] = list.get(i).getName();
            // If selectedId is null or matches no entry, value stays 0; if ids repeat, the last
            // match wins.
            if (list.get(i).getId().equals(selectedId)) value = i;
        }
        // The old names are cleared before the range changes, so that going from, say, 3 names to
        // 10 never indexes past the old array.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(names.length - 1);
        picker.setDisplayedValues(names);
        picker.setValue(value);
        picker.setWrapSelectorWheel(false);
        picker.setEnabled(!empty);
    }

    private static CityBean selected(NumberPicker picker, List<CityBean> list) {
        // The value is a valid index here, because show set the picker's range from this same
        // list.
        return list == null || list.isEmpty() ? null : list.get(picker.getValue());
    }
}
