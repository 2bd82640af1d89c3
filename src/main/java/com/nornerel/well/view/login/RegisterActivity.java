/*
 * First step of registration: it checks an 11-digit phone number, requests a verification code,
 * checks a 6-character code with the server and, on success, opens SetPwdActivity with the number.
 * One TextWatcher on phonenum enables getverification, and one on verification enables nextStep. A
 * click on getverification sends the code request through APIUtil2 and starts a countdown that
 * relabels the button. A click on next_step sends the phone and code through APIUtil's checkcode.
 * Both requests subscribe on the io scheduler and deliver to the main thread, so their handlers
 * can change views and start activities.
 */
package com.nornerel.well.view.login;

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
import com.nornerel.well.widget.swipeback.BaseSwipeBackActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observer;
import rx.functions.Action1;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class RegisterActivity extends BaseSwipeBackActivity {

    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.phonenum)
    TextInputEditText phonenum;
    @Bind(R.id.verification)
    TextInputEditText verification;
    @Bind(R.id.getverification)
    TextView getverification;
    @Bind(R.id.next_step)
    TextView nextStep;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.inputlayout)
    TextInputLayout inputlayout;
    @Bind(R.id.right_img)
    CheckBox rightImg;
    @Bind(R.id.serviceitem)
    TextView serviceitem;

    @Override
    public int initContentView() {
        return R.layout.activity_register;
    }

    @Override
    public void initInject() {
        ButterKnife.bind(this);
    }

    @Override
    public void initUIandListener() {
        // The right-hand title bar control is hidden on this screen.
        rightImg.setVisibility(View.INVISIBLE);
        textTitle.setText(getResources().getString(R.string.registrepage));
        // nextStep stays unclickable until the code watcher sees exactly six characters.
        nextStep.setClickable(false);
        phonenum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
                // Example: at 11 characters PhoneValidator decides. A valid number gives
                // getverification the main colour and makes it clickable. An invalid one turns it
                // gray, disables it and sets an error. Longer input turns it gray and sets a
                // length error, and shorter input only turns it gray. In both of those cases
                // verification is disabled.
                if (s.length() == 11) {
                    if (PhoneValidator.isValidPhone(s.toString())) {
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
                    getverification.setBackgroundColor(getResources().getColor(R.color.bg_gray));
                    verification.setClickable(false);
                    phonenum.setError("您输入的长度大于11位");
                } else if (s.length() < 11) {
                    getverification.setBackgroundColor(getResources().getColor(R.color.bg_gray));
                    verification.setClickable(false);
                }
            }

            @Override
            public void afterTextChanged(final Editable s) {

            }
        });
        verification.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                // Works on the final text length: exactly 6 hides the keyboard and enables
                // nextStep, 7 or more shows an error and disables it, and anything shorter just
                // disables it.
                if (s.length() == 6) {
                    KeyboardUtils.hideKeyboard(RegisterActivity.this);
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

    @OnClick({R.id.next_step, R.id.getverification, R.id.serviceitem, R.id.back, R.id.phonenum})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
                break;
            case R.id.next_step:
                // Sign.checkCode builds the request from the untrimmed phone and code text. The
                // results are observed on the main thread so that the handler can start an
                // activity.
                APIUtil.getInstance().getWellApi().checkcode(Sign.checkCode(phonenum
                        .getText().toString(), verification.getText().toString())).observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io()).subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    // onError does nothing, so a failed request leaves the screen as it was.
                    @Override
                    public void onError(final Throwable e) {

                    }

                    @Override
                    public void onNext(final BaseBean baseBean) {
                        handleCheckResult(baseBean);

                    }

                    private void handleCheckResult(final BaseBean baseBean) {
                        // Status 1 is treated as success. The phone number is passed to
                        // SetPwdActivity and this screen finishes, so back does not return to it.
                        // Any other status shows the server's msg.
                        if (baseBean.getStatus() == 1) {
                            SetPwdActivity.start(RegisterActivity.this, phonenum.getText().toString());
                            RegisterActivity.this.finish();
                        } else {
                            ToastUtil.show(baseBean.getMsg());
                        }
                    }
                });

                break;
            case R.id.getverification:
                // Unlike checkcode, getcode goes through APIUtil2 and uses the trimmed number.
                // subscribeOn and observeOn are written in a different order here, but the request
                // still runs on io and the results still arrive on the main thread.
                APIUtil2.getInstance().getWellApi().getcode(Sign.getCode(phonenum.getText()
                        .toString().trim())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<BaseBean>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(final Throwable e) {

                            }

                            @Override
                            public void onNext(final BaseBean baseBean) {
                                handleSendCodeResult(baseBean);

                            }

                            private void handleSendCodeResult(final BaseBean baseBean) {
                                // Only status 1 starts the countdown, but the server's msg is
                                // shown either way.
                                if (baseBean.getStatus() == 1) {
                                    // countdown(60, 1) is observed on the main thread because each
                                    // value emitted rewrites the button's label and clickability.
                                    CountdownUtils.countdown(60, 1).observeOn(AndroidSchedulers
                                            .mainThread()).subscribe(new Action1<Integer>() {
                                        @Override
                                        public void call(final Integer integer) {
                                            updateCountdown(integer);
                                        }

                                        private void updateCountdown(final Integer integer) {
                                            // A value of 0 restores the original label and makes
                                            // the button clickable. Any other value, for example
                                            // 45, shows "45s" and blocks another request.
                                            if (integer == 0) {
                                                getverification.setText("获取验证码");
                                                getverification.setClickable(true);
                                            } else {
                                                getverification.setText(integer + "s");
                                                getverification.setClickable(false);
                                            }
                                        }
                                    });
                                }
                                ToastUtil.show(baseBean.getMsg());
                            }
                        });

                break;
        }
    }


    /**
     * Opens the screen with a slide in from the right, and back in onClick reverses it.
     */
    public static void start(Activity context) {
        Intent intent = new Intent(context, RegisterActivity.class);
        context.startActivity(intent);
        context.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }
}
