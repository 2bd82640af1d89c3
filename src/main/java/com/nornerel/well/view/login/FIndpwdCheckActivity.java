/*
 * Second step of password recovery: the user types a phone number, asks the server for an SMS code
 * and types the code, and the server checks it before FindpasswordActivity opens with that number.
 * Two text watchers set up in initUIandListener keep the colour and clickability of the get-code
 * and next-step buttons in step with what has been typed. onClick sends the matching request by
 * view id. Both requests run on the IO scheduler and deliver their BaseBean on the main thread,
 * where a status of 1 means success and the server's message is shown as a toast either way.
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

import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 填写自己手机验证码界面,然后跳转到设置新密码界面
 */
public class FIndpwdCheckActivity extends BaseSwipeBackActivity {
    /**
     * Filled in by the generated ViewBinder when the activity is bound; they are null before that
     * and after unbind.
     */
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
        return R.layout.activity_findpwd_check;
    }

    @Override
    public void initInject() {

    }

    @Override
    public void initUIandListener() {
        // The right-hand header control is not used on this screen; INVISIBLE rather than GONE
        // keeps its space in the header layout.
        rightImg.setVisibility(View.INVISIBLE);
        textTitle.setText(getResources().getString(R.string.findpasspage));
        //设置下一步受点击的状态,默认不可点击
        nextStep.setClickable(false);
        //输入手机号码，获取验证码，下一步之间的联动
        phonenum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only an exact length of 11 is checked against PhoneValidator. Typing the 11th
                // digit triggers validation, while a 10-character or 12-character entry greys the
                // get-code button without validating.
                if (s.length() == 11) {
                    //输入正确手机号，才能点击获取验证码
                    boolean validPhone = PhoneValidator.isValidPhone(s.toString());
                    if (validPhone) {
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
                // The code watcher works in afterTextChanged, so the length is that of the
                // finished text. At 6 characters the keyboard is hidden and next-step turns
                // main-coloured and clickable; any other length turns it grey and unclickable
                // again.
                if (s.length() == 6) {
                    //输入正确长度的验证码，隐藏键盘，设置下一步可点击
                    KeyboardUtils.hideKeyboard(FIndpwdCheckActivity.this);
                    nextStep.setBackgroundColor(getResources().getColor(R.color.maincolor));
                    nextStep.setClickable(true);
                } else if (s.length() > 6) {
                    //输入错误长度的验证码
                    verification.setError("请您输入6位验证码");
                    //还原按钮的状态，不可点击
                    nextStep.setBackgroundColor(getResources().getColor(R.color.bg_gray));
                    nextStep.setClickable(false);
                } else if (s.length() < 6) {
                    nextStep.setBackgroundColor(getResources().getColor(R.color.bg_gray));
                    nextStep.setClickable(false);
                }
            }
        });
    }

    @OnClick({R.id.back, R.id.getverification, R.id.next_step,R.id.phonenum})
    public void onClick(View view) {
        // Cases are keyed by the view id that the ViewBinder's listener passes in; a click on the
        // phone field reaches here but matches no case.
        switch (view.getId()) {
            case R.id.back:
                // The exit animation mirrors the slide-in used by startFindpwdCheck.
                finish();
                overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
                break;
            case R.id.getverification:
                /**这里获取验证码是为忘记密码获取验证码*/
                class SmsObserver implements Observer<BaseBean> {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        handleCodeResult(baseBean);
                    }

                    /**处理返回结果*/
                    public void handleCodeResult(BaseBean baseBean) {
                        // On success the button becomes a countdown. Each value emitted by
                        // CountdownUtils.countdown(60, 1) arrives on the main thread; a non-zero
                        // value such as 42 shows as "42s" and keeps the button unclickable, and 0
                        // restores the label and makes it clickable again.
                        if (baseBean.getStatus() == 1) {
                            CountdownUtils.countdown(60, 1)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Action1<Integer>() {
                                        @Override
                                        public void call(Integer integer) {
                                            updateCountdown(integer);
                                        }

                                        public void updateCountdown(Integer leftSecond) {
                                            if (leftSecond == 0) {
                                                getverification.setText("获取验证码");
                                                getverification.setClickable(true);
                                            } else {
                                                getverification.setText(leftSecond + "s");
                                                getverification.setClickable(false);
                                            }
                                        }
                                    });
                        }
                        // The server message is shown whether or not the code was sent.
                        ToastUtil.showToast(baseBean.getMsg());
                    }
                }
                // The phone number is trimmed before Sign.getCode_findpwd builds the request. This
                // call goes through APIUtil2, while the code check below uses APIUtil.
                APIUtil2.getInstance().getWellApi().getcode(Sign.getCode_findpwd(phonenum.getText().
                        toString().trim())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SmsObserver());
                break;
            case R.id.next_step:
                class CodeObserver extends Subscriber<BaseBean> {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        handleCodeResult(baseBean);
                    }

                    /**处理返回结果*/
                    public void handleCodeResult(BaseBean baseBean) {
                        // The toast comes first, so the message is shown even when status 1 closes
                        // this screen.
                        ToastUtil.showToast(baseBean.getMsg());
                        if (baseBean.getStatus() == 1) {
                            // The untrimmed phone text is handed on, and FindpasswordActivity
                            // keeps it for the reset request. Finishing here drops this step from
                            // the back stack.
                            FindpasswordActivity.startFindpassword(FIndpwdCheckActivity.this, phonenum.getText().toString());
                            finish();
                        }
                    }
                }
                // The phone and code are sent as typed, without trimming. subscribeOn placed after
                // observeOn still moves the request onto the IO thread.
                APIUtil.getInstance().getWellApi().checkcode(Sign.checkCode(phonenum.getText().toString(),
                        verification.getText().toString())).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new CodeObserver());
                break;
        }
    }

    /**
     * Static entry point that opens this screen from the given activity with a slide-in from the
     * right.
     */
    public static void startFindpwdCheck(Activity activity) {
        activity.startActivity(new Intent(activity, FIndpwdCheckActivity.class));
        activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }
}
