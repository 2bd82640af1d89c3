/*
 * Shows a form for creating or changing a delivery address and sends it to the server. The caller
 * picks the mode through start: the overload taking an AddressBean stores it in a static field.
 * When that field is set, the form is prefilled and saving sends the address's id along; otherwise
 * a new address is added. On setup the province, district and city lists are requested one after
 * another without waiting. The region picker is built from whatever lists have arrived, and its
 * selection fills the region ids and names that submitAddress sends.
 */
package com.nornerel.well.view.mine;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nornerel.well.R;
import com.nornerel.well.model.bean.AddressBean;
import com.nornerel.well.model.bean.CityBean;
import com.nornerel.well.model.local.UserData;
import com.nornerel.well.model.net.APIUtil;
import com.nornerel.well.model.net.BaseBean;
import com.nornerel.well.model.net.BaseBeanL;
import com.nornerel.well.model.net.Sign;
import com.nornerel.well.utils.ToastUtil;
import com.nornerel.well.widget.picker.CityPickerDialog;
import com.nornerel.well.widget.swipeback.BaseSwipeBackActivity;

import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observer;
import rx.schedulers.Schedulers;

/**
 * 添加地址页面
 */

public class EditAddressActivity extends BaseSwipeBackActivity {


    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.save)
    TextView save;
    @Bind(R.id.name)
    EditText name;
    @Bind(R.id.phone)
    EditText phone;
    @Bind(R.id.selectaddress)
    RelativeLayout selectaddress;
    @Bind(R.id.address)
    EditText address;
    @Bind(R.id.tv_selectaddress)
    TextView tvSelectaddress;
    /**
     * Region names and ids chosen in the picker. The ids are also prefilled from the bean being
     * edited, while the names stay null until a pick is made; the save branch uses provinceName to
     * tell whether a region was chosen.
     */
    private String provinceName,cityName, districtName, provinceId,cityId, districtId;
    private CityPickerDialog picker;
    /**
     * Region lists as returned by the server, each null until its request delivers a result;
     * provinces is set on the main thread, cities and districts on an io thread.
     */
    private List<CityBean> provinces, cities, districts;


    /**
     * Address handed over by start(Activity, AddressBean). It is passed outside the Intent and
     * stays set until onDestroy, so it decides add versus edit for the instance started after it.
     */
    private static AddressBean editingAddress;

    @Override
    public int initContentView() {
        return R.layout.activity_edit_address;
    }

    @Override
    public void initInject() {
        ButterKnife.bind(this);
    }

    @Override
    public void initUIandListener() {
        loadProvinces();
        textTitle.setText("编辑地址");

        if (editingAddress != null) {
            name.setText(editingAddress.getConsignee());
            phone.setText(editingAddress.getMobile());
            String addr = editingAddress.getAddr();
            // The region label is derived by cutting the street detail out of the full address,
            // e.g. an addr of "A B C 5 Road" with address "5 Road" leaves "A B C ".
            tvSelectaddress.setText(addr.replace(editingAddress.getAddress(), ""));
            address.setText(editingAddress.getAddress());

            // Only ids are copied, so saving an untouched edit resends the old region without the
            // names being known.
            provinceId = editingAddress.getProvince();
            cityId = editingAddress.getCity();
            districtId = editingAddress.getDistrict();
        }
        // Cities and districts are fetched only here, while provinces can be fetched again from
        // the region row.
        loadDistricts();
        loadCities();
    }

    public static void start(Activity activity, AddressBean bean) {
        editingAddress = bean;
        activity.startActivity(new Intent(activity, EditAddressActivity.class));
        activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, EditAddressActivity.class));
        activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    @OnClick({R.id.back, R.id.selectaddress,R.id.save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
                break;
            case R.id.selectaddress:
                // Tapping the region row before provinces have arrived retries the province
                // request instead of opening the picker, so the user has to tap again once it
                // answers.
                if (provinces == null || provinces.size() <= 0) {
                    loadProvinces();
                } else {
                    showPicker();
                }
                break;
            case R.id.save:
                String user_id = UserData.getUser_id();
                // Only name and phone are checked here; the street detail and region ids are sent
                // as they are.
                if (TextUtils.isEmpty(name.getText().toString()) || TextUtils.isEmpty(phone.getText().toString())){
                    ToastUtil.show("请完善相关信息");
                    break;
                }
                // A new address with no picked region opens the picker rather than saving; when
                // editing, the prefilled ids are enough.
                if (TextUtils.isEmpty(provinceName) && editingAddress == null) {
                    showPicker();
                } else {
                    submitAddress(user_id);
                }
                break;
        }
    }

    /**
     * Both branches call the same addAddress endpoint; the edit branch differs only by passing the
     * existing address id first to Sign.addAddress. Responses are handled on the main thread. A
     * status of 1 closes the screen, while any other status only shows the server message.
     */
    private void submitAddress(String user_id) {
        if (editingAddress == null){
            Map<String,String> map = Sign.addAddress(user_id,provinceId,cityId,districtId,address.getText().toString(),phone.getText().toString(),name.getText().toString());
            APIUtil.getInstance().getWellApi().addAddress(map).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    .subscribe(new Observer<BaseBean<String>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(BaseBean<String> bean) {
                            handleAddressResult(bean);
                        }

                        private void handleAddressResult(BaseBean<String> bean) {
                            if (bean.getStatus() == 1) {
                                // The new address id becomes the user's stored address id only
                                // when none is stored yet, so an existing stored id is kept.
                                if (TextUtils.isEmpty(UserData.getAddress_id())) {
                                    UserData.setAddress_id(bean.getResult());
                                }
                                ToastUtil.show(bean.getMsg());
                                finish();
                            } else {
                                ToastUtil.show(bean.getMsg());
                            }

                        }
                    });
        } else {
            Map<String,String> map = Sign.addAddress(editingAddress.getAddress_id(),user_id,provinceId,cityId,districtId,address.getText().toString(),phone.getText().toString(),name.getText().toString());
            APIUtil.getInstance().getWellApi().addAddress(map).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    .subscribe(new Observer<BaseBean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(BaseBean bean) {
                            handleEditResult(bean);
                        }

                        private void handleEditResult(BaseBean bean) {
                            if (bean.getStatus() == 1){
                                ToastUtil.show(bean.getMsg());
                                finish();
                            } else {
                                ToastUtil.show(bean.getMsg());
                            }
                        }
                    });
        }
    }

    private void loadProvinces() {
        // Region level "0" asks for provinces; the requests below use "1" and "2" to fill cities
        // and districts.
        Map<String,String> map = Sign.region("0");
        APIUtil.getInstance().getWellApi().region(map).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseBeanL<CityBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseBeanL<CityBean> bean) {
                        handleProvincesResult(bean);
                    }

                    private void handleProvincesResult(BaseBeanL<CityBean> bean) {
                        provinces = bean.getResult();
                    }
                });
    }




    private void showPicker() {
        // A picker made before every region list had loaded is not kept: the next one has them.
        boolean regionsLoaded = provinces != null && cities != null && districts != null;
        // When all three lists were present at creation, the same dialog object is reused on later
        // taps.
        if (picker == null)
            picker = new CityPickerDialog(this, provinces, cities, districts, null,
                    EditAddressPickerListener.create(this));
        picker.show();
        if (!regionsLoaded)
            picker = null;
    }


    /**
     * Stores the picked region and shows its names joined without separators. A null level becomes
     * empty strings, e.g. province "A", city "B" and no district give the label "AB" and an empty
     * districtId.
     */
    final void setSelectedRegion(CityBean p, CityBean c, CityBean d) {
        StringBuilder regionStringBuilder = new StringBuilder();
        provinceName = (p != null) ? p.getName() : "";
        provinceId = (p != null) ? p.getId() : "";
        cityId = (c != null) ? c.getId() : "";
        cityName = (c != null) ? c.getName() : "";
        districtName = (d != null) ? d.getName() : "";
        districtId = (d != null) ? d.getId() : "";
        regionStringBuilder.append(provinceName).append(cityName).append(districtName);
        tvSelectaddress.setText(regionStringBuilder);
    }

    /**
     * A caller typed as AddressActivity resolves to this overload, which like start(Activity)
     * leaves editingAddress unchanged.
     */
    public static void start(AddressActivity activity) {
        activity.startActivity(new Intent(activity, EditAddressActivity.class));
        activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    private void loadCities() {
        final Map<String, String> params = Sign.region("1"); //1:市
        APIUtil.getInstance().getWellApi().region(params)
                .observeOn(Schedulers.io()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseBeanL<CityBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseBeanL<CityBean> result) {
                        handleCitiesResult(result);
                    }

                    private void handleCitiesResult(BaseBeanL<CityBean> result) {
                        cities = result.getResult();
                    }
                });
    }

    private void loadDistricts() {
        final Map<String, String> params = Sign.region("2");
        APIUtil.getInstance().getWellApi().region(params)
                .observeOn(Schedulers.io()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseBeanL<CityBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseBeanL<CityBean> result) {
                        handleDistrictsResult(result);
                    }

                    private void handleDistrictsResult(BaseBeanL<CityBean> result) {
                        districts = result.getResult();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the static bean here keeps a later start without a bean from opening in edit
        // mode.
        editingAddress = null;
    }


}
