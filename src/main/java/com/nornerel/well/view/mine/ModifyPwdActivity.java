/*
 * Password change screen. A submit tap trims the old, new and confirmation inputs and stops with a
 * toast if any is empty or if new and confirmation differ. Otherwise it sends all three with the
 * user id to the server. The server's message is shown as a toast, and the screen closes only when
 * the response status is 1.
 */
package com.nornerel.well.view.mine;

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
import com.nornerel.well.model.local.UserData;
import com.nornerel.well.model.net.APIUtil;
import com.nornerel.well.model.net.BaseBean;
import com.nornerel.well.model.net.Sign;
import com.nornerel.well.utils.ToastUtil;
import com.nornerel.well.widget.swipeback.BaseSwipeBackActivity;

import rx.Subscriber;
import rx.schedulers.Schedulers;

public class ModifyPwdActivity extends BaseSwipeBackActivity {
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.right_img)
    CheckBox rightImg;

    @Bind(R.id.oldpwd)
    TextInputEditText oldpwd;
    @Bind(R.id.newpwd)
    TextInputEditText newpwd;
    @Bind(R.id.confirmpwd)
    TextInputEditText confirmpwd;

    @Override
    public int initContentView() {
        return R.layout.activity_modify_pwd;
    }

    @Override
    public void initInject() {

    }

    @Override
    public void initUIandListener() {
        textTitle.setText(getResources().getString(R.string.modifypwd));
    }

    @OnClick({R.id.back, R.id.submit,R.id.confirmpwd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                // overridePendingTransition right after finish sets the slide-out animation for
                // this exit; start uses the mirrored pair on entry.
                overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
                break;
            case R.id.submit:
                // Trimming first means input made only of spaces counts as empty. It also means a
                // new password abc matches a confirmation of abc with a trailing space.
                String oldpwd_s = oldpwd.getText().toString().trim();
                String newpwd_s = newpwd.getText().toString().trim();
                String confirmpwd_s = confirmpwd.getText().toString().trim();
                if(TextUtils.isEmpty(oldpwd_s)||TextUtils.isEmpty(newpwd_s)||TextUtils.isEmpty(confirmpwd_s)){
                    ToastUtil.show(getResources().getString(R.string.somethingnull));
                }else if(!newpwd_s.equals(confirmpwd_s)){
                    ToastUtil.show(getResources().getString(R.string.seconderror));
                }else{
                    changePassword(oldpwd_s,newpwd_s,confirmpwd_s);
                }
                break;
        }
    }
    /**
     * The parameter type lets only a SettingsActivity call this, and the transition pair slides
     * the new screen in from the right.
     */
    public static void start(SettingsActivity context) {
        context.startActivity(new Intent(context,ModifyPwdActivity.class));
        context.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    /**
     * Signs the user id and all three values for the request. The chain calls observeOn(...) and
     * subscribeOn(Schedulers.io()) before subscribing.
     */
    private void changePassword(String oldpwd, String password, String password_confirm) {
        String user_id = UserData.getUser_id();
        // Observing on the main thread lets the toasts and finish run on the UI thread, while
        // subscribeOn(Schedulers.io()) keeps the network call off it.
        APIUtil.getInstance().getWellApi()
                .password(Sign.password(user_id,oldpwd,password,password_confirm)).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request shows the exception message and leaves the screen open.
                        ToastUtil.show(e.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResult((BaseBean) o);
                    }

                    public void handleResult(BaseBean baseBean) {
                        ToastUtil.show(baseBean.getMsg());
                        // Any status other than 1 keeps the activity open with the inputs intact,
                        // so the user can correct them and submit again.
                        if(baseBean.getStatus()==1){
                            finish();
                        }

                    }
                });
    }
}
