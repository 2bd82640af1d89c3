/*
 * Logs a user in by password or through a third-party platform. On success, saveUser stores the
 * profile in UserData, posts a UserCountHolder with tab 4 on the RxBus and tells the view. It then
 * fetches the cart and posts its count as an IndexHolder. Password login toasts the server message
 * on a non-1 status and a fixed message on error; third-party login ignores errors. Nothing is
 * held for detachView to release, and the view must be attached before a response arrives.
 */
package com.nornerel.well.login;

import android.support.annotation.NonNull;

import com.nornerel.well.common.RxBus;
import com.nornerel.well.request.holder.IndexHolder;
import com.nornerel.well.request.holder.UserCountHolder;
import com.nornerel.well.model.bean.CartBean;
import com.nornerel.well.model.bean.User;
import com.nornerel.well.model.local.UserData;
import com.nornerel.well.model.net.BaseBean;
import com.nornerel.well.model.remote.RemoteData;
import com.nornerel.well.utils.ToastUtil;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscriber;

public class LoginPresenter implements LoginContract.Presenter {
    private LoginContract.LoginView view;

    @Inject
    public LoginPresenter() {
    }

    @Override
    public void attachView(@NonNull LoginContract.LoginView view) {
        this.view = view;
    }

    @Override
    public void detachView() {

    }

    public void login(String username, String password) {
        RemoteData.login(username, password).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A fixed message is toasted for any error, not the exception's own text.
                ToastUtil.show("服务器异常");
            }

            @Override
            public void onNext(Object o) {
                onLoginResponse((BaseBean<User>) o);
            }

            private void onLoginResponse(BaseBean<User> result) {
                // Only status 1 counts as success; getResult is then taken as the user.
                if (result.getStatus() == 1) {
                    saveUser(result.getResult());
                } else {
                    ToastUtil.show(result.getMsg());
                }
            }
        });
    }

    private void saveUser(User user) {
        UserData.setUser_id(user.getUser_id());
        UserData.setNick_name(user.getNickname());
        UserData.setHead_pic(user.getHead_pic());
        UserData.setSex(user.getSex());
        UserData.setAddress_id(user.getAddress_id());
        UserData.setMobile(user.getMobile());
        UserCountHolder holder = new UserCountHolder();
        holder.setUser(user);
        // MainPresenter selects whichever tab a UserCountHolder carries, so this moves the main
        // screen to tab 4.
        holder.setTab(4);
        RxBus.getInstance().post(holder);
        view.onLoginSuccess();
        // The cart is fetched after the view hears of success, so the badge updates later. getCouu
        // must hold numeric text or parseInt throws, and fetch errors are ignored.
        RemoteData.getCartList(user.getUser_id()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object o) {
                onCartLoaded((CartBean) o);
            }

            public void onCartLoaded(CartBean result) {
                RxBus.getInstance().post(new IndexHolder(Integer.parseInt(result.getCouu())));
            }
        });
    }

    /**
     * Argument order differs from the remote call: the platform comes second there and the avatar
     * last. Errors are ignored silently.
     */
    public void thirdLogin(String openId, String avatarUrl, String nickname, String platform) {
        RemoteData.thirdLogin(openId, platform, nickname, avatarUrl).subscribe(new Observer() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object o) {
                // The response is cast straight to User here, unlike password login, which unwraps
                // a BaseBean first.
                onThirdLogin((User) o);
            }

            public void onThirdLogin(User user) {
                saveUser(user);
            }
        });
    }
}
