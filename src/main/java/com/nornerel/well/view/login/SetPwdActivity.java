/*
 * Screen where a user picks a password for a phone number and registers the account. start stores
 * the number and opens the screen; submit checks that both password fields are filled and equal,
 * then register sends a signed request on an IO thread and handles the reply on the main thread.
 * On status 1 the returned user is copied into UserData, the login screen is finished, a tab-4
 * event is posted on RxBus and this screen closes.
 */
package com.nornerel.well.view.login;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TextInputEditText;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.nornerel.well.R;
import com.nornerel.well.common.RxBus;
import com.nornerel.well.request.holder.UserCountHolder;
import com.nornerel.well.model.bean.User;
import com.nornerel.well.model.local.UserData;
import com.nornerel.well.model.net.APIUtil;
import com.nornerel.well.model.net.BaseBean;
import com.nornerel.well.model.net.Sign;
import com.nornerel.well.utils.AppManager;
import com.nornerel.well.utils.ToastUtil;
import com.nornerel.well.widget.swipeback.BaseSwipeBackActivity;

import rx.Subscriber;
import rx.schedulers.Schedulers;

public class SetPwdActivity extends BaseSwipeBackActivity {

    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.right_img)
    CheckBox rightImg;
    @Bind(R.id.newpwd)
    TextInputEditText newpwd;
    @Bind(R.id.confirmpwd)
    TextInputEditText confirmpwd;
    @Bind(R.id.submit)
    TextView submit;
    /**
     * Set by start before the activity launches and read on submit; being static, it is shared by
     * every instance.
     */
    private static String mobile;

    @Override
    public int initContentView() {
        return R.layout.activity_set_pwd;
    }

    @Override
    public void initInject() {

    }

    @Override
    public void initUIandListener() {
        textTitle.setText("设置密码");
    }

    @OnClick({R.id.back, R.id.submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                // Reverses the slide that start applies, so leaving looks like returning to the
                // previous screen.
                overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
                break;
            case R.id.submit:
                // Both inputs are trimmed, so a password of only spaces counts as empty and outer
                // spaces never reach the server; a blank field shows somethingnull even when the
                // fields also differ.
                String pwd = newpwd.getText().toString().trim();
                String confirmPwd = confirmpwd.getText().toString().trim();
                if (!TextUtils.isEmpty(pwd) && !TextUtils.isEmpty(confirmPwd)) {
                    if (pwd.equals(confirmPwd)) {
                        register(mobile, pwd, confirmPwd);
                    } else {
                        ToastUtil.show(getResources().getString(R.string.seconderror));
                    }
                } else {
                    ToastUtil.show(getResources().getString(R.string.somethingnull));
                }
                break;
        }
    }

    private void register(String mobile, String pwd, String confirmPwd) {
        // Sign.register builds the request from the mobile and both passwords; subscribeOn puts
        // the call on the IO scheduler and observeOn moves the callbacks to the main thread, where
        // toasts and finish must run.
        APIUtil.getInstance().getWellApi().register(Sign.register(mobile, pwd, confirmPwd))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show(e.getMessage());
            }

            @Override
            public void onNext(Object o) {
                handleRegisterResult((BaseBean<User>) o);
            }

            public void handleRegisterResult(BaseBean<User> userBaseBean) {
                // Only status 1 counts as success; any other status shows the server's message and
                // leaves the screen open for another try.
                if (userBaseBean.getStatus() == 1) {
                    saveUserAndExit(userBaseBean.getResult());
                } else {
                    ToastUtil.show(userBaseBean.getMsg());
                }
            }

        });
    }

    private void saveUserAndExit(User user) {
        AppManager.getInstance().finishActivity(LoginActivity.class);
        UserData.setUser_id(user.getUser_id());
        UserData.setNick_name(user.getNickname());
        UserData.setHead_pic(user.getHead_pic());
        UserData.setSex(user.getSex());
        UserData.setAddress_id(user.getAddress_id());
        UserData.setMobile(user.getMobile());
        UserCountHolder ent = new UserCountHolder();
        ent.setUser(user);
        // Tab 4 is the index MainActivity.selectTab maps to its mine button.
        ent.setTab(4);
        RxBus.getInstance().post(ent);
        finish();
    }

    public static void start(Activity act, String phone) {
        // The phone number travels in the static field, not the Intent, so it must be set before
        // startActivity, and a later call replaces it for any open instance.
        mobile = phone;
        act.startActivity(new Intent(act, SetPwdActivity.class));
        act.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }
}
