/*
 * Login screen that signs a user in either with a phone number and password or through a QQ,
 * WEIXIN or SINA account authorized via UMShareAPI, handing both paths to the injected
 * LoginPresenter. initInject binds the views and injects presenter, and initUIandListener relies
 * on both having been done when it attaches the view and installs two text watchers. The watchers
 * share phoneEmpty and passwordEmpty so that the login button is enabled only when both fields
 * hold text. The social path chains two callbacks, doOauthVerify and then getPlatformInfo, and the
 * resulting map supplies the id, nickname and avatar passed to presenter.thirdLogin.
 * onLoginSuccess closes the screen with RESULT_OK.
 */
package com.nornerel.well.view.login;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TextInputEditText;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nornerel.well.R;
import com.nornerel.well.di.login.ActivityComponent;
import com.nornerel.well.di.login.ActivityModule;
import com.nornerel.well.login.LoginContract;
import com.nornerel.well.login.LoginPresenter;
import com.nornerel.well.utils.ToastUtil;
import com.nornerel.well.widget.swipeback.BaseSwipeBackActivity;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import javax.inject.Inject;

public class LoginActivity extends BaseSwipeBackActivity implements LoginContract.LoginView {


    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.title_bar)
    RelativeLayout titleBar;
    @Bind(R.id.qq)
    ImageView qq;
    @Bind(R.id.weichat)
    ImageView weichat;
    @Bind(R.id.sina)
    ImageView sina;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.phone)
    TextInputEditText phone;
    @Bind(R.id.password)
    TextInputEditText password;
    @Bind(R.id.login)
    TextView login;
    @Bind(R.id.register)
    TextView register;
    @Bind(R.id.forgetpwd)
    TextView forgetpwd;

    /**
     * Each flag records whether its field is empty, and each watcher updates only its own flag
     * before checking both. Both start true so that the button begins disabled.
     */
    private boolean phoneEmpty = true;
    private boolean passwordEmpty = true;

    /**
     * Both values are read by presenter.thirdLogin. platform is set in onClick when an
     * authorization starts, and openId comes from the platform info map.
     */
    private String openId;
    private String platform;
    /**
     * Stays null until initUIandListener runs, and onClick and onActivityResult both dereference
     * it.
     */
    private UMShareAPI shareApi = null;
    /**
     * First stage of social login. Once authorization completes, it requests the user's platform
     * info with a nested listener, and only that nested success reaches the presenter.
     */
    private UMAuthListener authListener = new UMAuthListener() {
        // Kept on the listener instance and overwritten by each successful info request.
        private String nickname;
        private String avatarUrl;

        @Override
        public void onComplete(final SHARE_MEDIA shareMedia, int action, Map<String, String> data) {
            shareApi.getPlatformInfo(LoginActivity.this, shareMedia, new UMAuthListener() {
                @Override
                public void onComplete(SHARE_MEDIA media, int i, Map<String, String> map) {
                    Toast.makeText(getApplicationContext(), "授权成功", Toast.LENGTH_SHORT).show();
                    // A null map still shows the success toast but starts no login.
                    if (null != map) {
                        openId = map.get("openid");
                        // For SINA the id is read from the uid key, replacing the openid value
                        // read just above. shareMedia is the outer callback's platform, captured
                        // as final.
                        if (shareMedia == SHARE_MEDIA.SINA) {
                            openId = map.get("uid");
                        }
                        nickname = map.get("screen_name");//昵称
                        avatarUrl = map.get("profile_image_url");//头像。
                        // platform is the string set by onClick for the most recently started
                        // authorization, for example "SINA" after a tap on sina.
                        presenter.thirdLogin(openId, avatarUrl, nickname, platform);
                    }
                }

                @Override
                public void onError(SHARE_MEDIA media, int i, Throwable throwable) {
                    Toast.makeText(getApplicationContext(), "授权失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onCancel(SHARE_MEDIA media, int i) {
                    Toast.makeText(getApplicationContext(), "取消授权", Toast.LENGTH_SHORT).show();
                }
            });

        }

        // A failure or cancel at the authorization stage only shows a toast, and nothing is sent
        // to the presenter.
        @Override
        public void onError(SHARE_MEDIA shareMedia, int action, Throwable throwable) {
            Toast.makeText(getApplicationContext(), "授权失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA shareMedia, int action) {
            Toast.makeText(getApplicationContext(), "取消授权", Toast.LENGTH_SHORT).show();
        }

    };
    @Inject
    LoginPresenter presenter;

    @Override
    public int initContentView() {
        return R.layout.activity_login;
    }

    @Override
    public void initInject() {
        // Views must be bound before initUIandListener dereferences them, and the component then
        // fills presenter.
        ButterKnife.bind(this);
        ActivityComponent.builder().loginModule(new ActivityModule()).build().inject(this);
    }

    @Override
    public void initUIandListener() {
        // The view is attached before any listener that could lead to a presenter call is
        // installed.
        presenter.attachView(this);
        textTitle.setText(getResources().getString(R.string.login));
        shareApi = UMShareAPI.get(this);
        // Starts unclickable to match both empty flags starting as true.
        login.setClickable(false);
        phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
                // Example: typing one digit makes phoneEmpty false, but if password is still empty
                // the else branch keeps the button gray and unclickable. Clearing either field
                // later disables the button again.
                phoneEmpty = s.length() == 0 ? true : false;
                if (!passwordEmpty && !phoneEmpty) {
                    login.setTextColor(getResources().getColor(R.color.text_white));
                    login.setClickable(true);
                    login.setBackgroundColor(getResources().getColor(R.color.maincolor));
                } else {
                    login.setClickable(false);
                    login.setTextColor(getResources().getColor(R.color.text_gray));
                    login.setBackgroundColor(getResources().getColor(R.color.gray));
                }
            }

            @Override
            public void afterTextChanged(final Editable s) {

            }
        });
        password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
                // Mirrors the phone watcher with the flags swapped. With phone "138" and password
                // going from "" to "a", both flags become false and the button turns maincolor and
                // becomes clickable.
                passwordEmpty = s.length() == 0 ? true : false;
                if (!passwordEmpty && !phoneEmpty) {
                    login.setTextColor(getResources().getColor(R.color.text_white));
                    login.setClickable(true);
                    login.setBackgroundColor(getResources().getColor(R.color.maincolor));
                } else {
                    login.setClickable(false);
                    login.setTextColor(getResources().getColor(R.color.text_gray));
                    login.setBackgroundColor(getResources().getColor(R.color.gray));
                }
            }

            @Override
            public void afterTextChanged(final Editable s) {

            }
        });
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every result on to UMShareAPI so that it can finish the authorization begun by
        // doOauthVerify.
        shareApi.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.back, R.id.login, R.id.register, R.id.forgetpwd, R.id.qq, R.id.weichat, R.id.sina})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
                break;
            case R.id.login:
                // Checks the trimmed text again because the watchers count spaces as content. A
                // password of only spaces enables the button but stops here without calling the
                // presenter.
                if (TextUtils.isEmpty(phone.getText().toString().trim())) {
                    return;
                }
                if (TextUtils.isEmpty(password.getText().toString().trim())) {
                    return;
                }
                // Both values sent to the presenter are trimmed, so " 138 " is sent as "138".
                presenter.login(phone.getText().toString().trim(), password.getText().toString().trim());
                break;
            case R.id.register:
                RegisterActivity.start(this);
                break;
            case R.id.forgetpwd:
                FIndpwdCheckActivity.startFindpwdCheck(this);
                break;
            case R.id.qq:
                // Each social button first checks that the client app is installed. If it is not,
                // the button shows a toast, starts nothing and leaves platform unchanged.
                if (shareApi.isInstall(this, SHARE_MEDIA.QQ)) {
                    platform = "QQ";
                    shareApi.doOauthVerify(this, SHARE_MEDIA.QQ, authListener);
                } else {
                    ToastUtil.show("您的手机是没有安装QQ哦！");
                }
                break;
            case R.id.weichat:
                if (shareApi.isInstall(this, SHARE_MEDIA.WEIXIN)) {
                    platform = "WEIXIN";
                    shareApi.doOauthVerify(this, SHARE_MEDIA.WEIXIN, authListener);
                } else {
                    ToastUtil.show("您的手机是没有安装微信哦！");
                }
                break;
            case R.id.sina:
                if (shareApi.isInstall(this, SHARE_MEDIA.SINA)) {
                    platform = "SINA";
                    shareApi.doOauthVerify(this, SHARE_MEDIA.SINA, authListener);
                } else {
                    ToastUtil.show("您的手机是没有安装微博哦！");
                }
                break;
        }
    }

    /**
     * Opens the screen with a slide in from the right, and back in onClick plays the reverse
     * animation when it closes.
     */
    public static void start(Activity context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
        context.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }


    @Override
    public void onLoginSuccess() {
        // RESULT_OK is set before finish so that it is delivered with the closing activity.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void finish() {
        super.finish();
    }

}
