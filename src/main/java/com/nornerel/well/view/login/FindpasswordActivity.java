/*
 * Last step of password recovery: the user types a new password twice and, if both are filled in
 * and equal, the server is asked to reset the password for the phone number stored by
 * startFindpassword. startFindpassword must therefore run before the screen is shown. A successful
 * reply closes the screen.
 */
package com.nornerel.well.view.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nornerel.well.R;
import com.nornerel.well.model.net.APIUtil;
import com.nornerel.well.model.net.BaseBean;
import com.nornerel.well.model.net.Sign;
import com.nornerel.well.utils.ToastUtil;
import com.nornerel.well.widget.swipeback.BaseSwipeBackActivity;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 忘记密码页
 */
public class FindpasswordActivity extends BaseSwipeBackActivity {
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
     * Static rather than an Intent extra. startFindpassword writes it just before launching, and
     * submit reads whatever value was written last, so it stays null if startFindpassword has
     * never run in this process.
     */
    private static String phone;

    /**
     * Views are bound again here, after the base has set initContentView's layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public int initContentView() {
        return R.layout.activity_findpassword;
    }

    @Override
    public void initInject() {

    }

    @Override
    public void initUIandListener() {
        textTitle.setText(getResources().getString(R.string.findpasspage));
    }

    @OnClick({R.id.submit, R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
                break;
            case R.id.submit:
                String newpwdStr = newpwd.getText().toString().trim();
                String confirmpwdStr = confirmpwd.getText().toString().trim();
                // Both fields are trimmed first, so an entry of only spaces counts as empty and
                // shows the missing-input toast.
                if (TextUtils.isEmpty(newpwdStr) || TextUtils.isEmpty(confirmpwdStr)) {
                    ToastUtil.showToast(getResources().getString(R.string.somethingnull));
                } else {
                    // The comparison is exact after trimming; a mismatch shows an error toast and
                    // sends nothing.
                    if (newpwdStr.equals(confirmpwdStr)) {
                        resetPassword(phone, newpwdStr, confirmpwdStr);
                    } else {
                        ToastUtil.showToast(getResources().getString(R.string.seconderror));
                    }
                }
                break;
        }
    }

    /**
     * The request is built by Sign.register from the phone and both passwords, and the reply is
     * delivered on the main thread.
     */
    private void resetPassword(String phone, String newpwdStr, String confirmpwdStr) {
        class ResetPasswordObserver extends Subscriber<BaseBean> {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseBean baseBean) {
                handleResetResult(baseBean);
            }

            /** 处理重置密码 */
            public void handleResetResult(BaseBean baseBean) {
                // The server message is always shown. Only status 1 closes the screen, so a
                // failure leaves the typed passwords in place for another try.
                ToastUtil.showToast(baseBean.getMsg());
                if (baseBean.getStatus() == 1) {
                    finish();
                }
            }
        }
        APIUtil.getInstance().getWellApi().findpwd(Sign.register(phone, newpwdStr, confirmpwdStr))
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new ResetPasswordObserver());
    }

    /**
     * Stores the phone for the later reset request, then opens the screen with a slide-in from the
     * right.
     */
    public static void startFindpassword(Activity activity, String phoneAddress) {
        phone = phoneAddress;
        activity.startActivity(new Intent(activity, FindpasswordActivity.class));
        activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }
}
