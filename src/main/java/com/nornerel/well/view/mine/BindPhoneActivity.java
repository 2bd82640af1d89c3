/*
 * Drives a phone-binding form: the user types a phone number, requests an SMS code, types the code
 * and then has the server check it. Text watchers on the two inputs turn the send-code and next
 * buttons on or off, based on length and phone format. The single onClick dispatches by view id to
 * the send-code request, the code check or closing the screen. A successful send starts a
 * countdown that feeds updateCountdown, and a successful check opens SetPwdActivity with the
 * number and closes this screen.
 */
package com.nornerel.well.view.mine;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.nornerel.well.model.net.gson.APIUtil2;
import com.nornerel.well.utils.CountdownUtils;
import com.nornerel.well.utils.KeyboardUtils;
import com.nornerel.well.utils.PhoneValidator;
import com.nornerel.well.utils.ToastUtil;
import com.nornerel.well.view.login.SetPwdActivity;
import com.nornerel.well.widget.swipeback.BaseSwipeBackActivity;

import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 绑定手机
 */
public class BindPhoneActivity extends BaseSwipeBackActivity {
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.right_img)
    CheckBox rightImg;
    @Bind(R.id.phonenum)
    TextInputEditText phonenum;
    @Bind(R.id.inputlayout)
    TextInputLayout inputlayout;
    @Bind(R.id.verification)
    TextInputEditText verification;
    @Bind(R.id.getverification)
    TextView getverification;
    @Bind(R.id.next_step)
    TextView nextStep;

    @Override
    public int initContentView() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public void initInject() {
        ButterKnife.bind(this);
    }

    @Override
    public void initUIandListener() {


        // INVISIBLE rather than GONE, so the view keeps its space in the title bar.
        rightImg.setVisibility(View.INVISIBLE);
        textTitle.setText(getResources().getString(R.string.registrepage));

        // Next stays unclickable until the code watcher sees exactly six characters.
        nextStep.setClickable(false);

        phonenum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Only at exactly 11 characters is the number checked with PhoneValidator. A valid
                // number enables the code field and the send button and colours the button
                // maincolor; an invalid one greys the button, disables both and puts an error on
                // the field.
                if (s.length() == 11) {
                    if (PhoneValidator.isValidPhone(s.toString())) {
                        //判断号码是否符合规则;
                        verification.setClickable(true);
                        getverification.setClickable(true);
                        getverification.setBackgroundColor(getResources().getColor(R.color.maincolor));
                    } else {
                        getverification.setBackgroundColor(getResources().getColor(R.color.bg_gray));
                        getverification.setClickable(false);
                        verification.setClickable(false);
                        phonenum.setError("请输入正确格式的手机号");
                    }

                } else if (s.length() > 11) {
                    // More than 11 characters greys the send button, disables the code field and
                    // reports the excess length.
                    getverification.setBackgroundColor(getResources().getColor(R.color.bg_gray));
                    verification.setClickable(false);
                    phonenum.setError("您输入的长度大于11位");
                } else if (s.length() < 11) {
                    // Fewer than 11 characters, including an empty field, greys the send button
                    // and disables the code field, with no error shown.
                    getverification.setBackgroundColor(getResources().getColor(R.color.bg_gray));
                    verification.setClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        verification.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Six characters counts as a complete code, so the keyboard is hidden and next
                // becomes clickable in maincolor. Any other length greys next and disables it, and
                // an error appears only when the code is too long.
                if (s.length() == 6) {
                    KeyboardUtils.hideKeyboard(BindPhoneActivity.this);
                    nextStep.setBackgroundColor(getResources().getColor(R.color.maincolor));
                    nextStep.setClickable(true);
                } else if (s.length() > 6) {
                    verification.setError("请您输入6位验证码");
                    nextStep.setBackgroundColor(getResources().getColor(R.color.bg_gray));
                    nextStep.setClickable(false);
                } else if (s.length() < 6) {
                    nextStep.setBackgroundColor(getResources().getColor(R.color.bg_gray));
                    nextStep.setClickable(false);
                }
            }
        });

    }

    @OnClick({R.id.getverification,R.id.next_step,R.id.serviceitem,R.id.back,R.id.phonenum})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.getverification:
                // Sends the trimmed phone number, signed through Sign.getCode. The request runs on
                // an io thread and the reply is handled on the main thread, so the callbacks can
                // touch views; network errors are ignored.
                APIUtil2.getInstance().getWellApi()
                        .getcode(Sign.getCode(phonenum.getText().toString().trim()))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(Object o) {
                                BaseBean bean = (BaseBean) o;
                                onSendCodeResult(bean);
                            }

                            public void onSendCodeResult(BaseBean bean) {
                                if (bean.getStatus() == 1) {

                                    // Status 1 means the code was sent, and only then does the
                                    // countdown start, delivering each value to updateCountdown on
                                    // the main thread. The server message is shown whatever the
                                    // status.
                                    CountdownUtils.countdown(60, 1)
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(integer -> updateCountdown(integer));
                                }
                                ToastUtil.show(bean.getMsg());
                            }
                        });
                break;
            case R.id.next_step:
                // Checks the phone number and the typed code, signed through Sign.checkCode.
                // subscribeOn moves the request to an io thread wherever it appears in the chain,
                // and observeOn keeps the reply on the main thread.
                APIUtil.getInstance().getWellApi()
                        .checkcode(Sign.checkCode(phonenum.getText().toString(), verification.getText().toString()))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Subscriber() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(Object o) {
                                BaseBean bean = (BaseBean) o;
                                onCheckCodeResult(bean);
                            }

                            public void onCheckCodeResult(BaseBean bean) {
                                // On status 1 the number goes to SetPwdActivity and this screen
                                // finishes, so back does not return to it. Any other status shows
                                // the server message.
                                if (bean.getStatus() == 1) {
                                    SetPwdActivity.start(BindPhoneActivity.this, phonenum.getText().toString());
                                    finish();
                                } else
                                    ToastUtil.show(bean.getMsg());
                            }
                        });

                break;
            case R.id.back:
                finish();
                this.overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
                break;
        }
    }

    /**
     * Handles each countdown value. 0 restores the label "获取验证码" and makes the button clickable
     * again. Any other value, such as 45, shows "45s" and keeps the button unclickable, so no
     * second code can be requested during the count.
     */
    void updateCountdown(Integer integer) {

        if (integer==0){
            getverification.setText("获取验证码");
            getverification.setClickable(true);
        }else{
            getverification.setText(integer+"s");
            getverification.setClickable(false);
        }
    }

    /**
     * Opens this screen from the given activity with the slide-in-from-right animation pair.
     */
    public static void start(Activity activity){
        activity.startActivity(new Intent(activity,BindPhoneActivity.class));
        activity.overridePendingTransition(R.anim.in_from_right,R.anim.out_to_left);
    }

}
