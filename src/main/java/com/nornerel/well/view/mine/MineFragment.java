/*
 * Profile tab. initData fills the nickname and round avatar from stored user data and subscribes
 * to UserHolder bus events to keep them current. onClick turns taps on the bound rows into screen
 * launches, a phone call or a logout dialog, and a confirmed logout is announced to the app by
 * posting IndexHolder and UserCountHolder on the same bus. Views are bound in onCreateView and
 * unbound in onDestroyView, which also cancels the subscription made in initData, so initData has
 * to have run before the view is destroyed. On Android 6 and later, a service_phone tap goes
 * through a permission request whose answer arrives in onRequestPermissionsResult.
 */
package com.nornerel.well.view.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nornerel.well.R;
import com.nornerel.well.common.RxBus;
import com.nornerel.well.request.holder.IndexHolder;
import com.nornerel.well.request.holder.UserCountHolder;
import com.nornerel.well.request.holder.UserHolder;
import com.nornerel.well.model.Constants;
import com.nornerel.well.model.local.UserData;
import com.nornerel.well.utils.BaseFragment;
import com.nornerel.well.utils.ImageLoaderUtils;
import com.nornerel.well.view.main.MainActivity;
import com.nornerel.well.view.ordermanager.OrderManagerActivity;
import com.nornerel.well.widget.EasyDialog;

import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;

public class MineFragment extends BaseFragment {
    /**
     * Fields are package-visible because the generated binder assigns them directly. They are null
     * before onCreateView binds them and after onDestroyView unbinds them.
     */
    @Bind(R.id.nickname) TextView nickname;
    @Bind(R.id.settting) TextView settting;
    @Bind(R.id.waitpay) LinearLayout waitpay;
    @Bind(R.id.waitsend) LinearLayout waitsend;
    @Bind(R.id.waitreceive) LinearLayout waitreceive;
    @Bind(R.id.waitassess) LinearLayout waitassess;
    @Bind(R.id.manageaddress) RelativeLayout manageaddress;
    @Bind(R.id.mycollect) RelativeLayout mycollect;
    @Bind(R.id.onlineserviece) RelativeLayout onlineserviece;
    @Bind(R.id.helpcenter) RelativeLayout helpcenter;
    @Bind(R.id.exit) TextView exit;
    @Bind(R.id.allorder) RelativeLayout allorder;
    @Bind(R.id.mycoupon) RelativeLayout mycoupon;
    @Bind(R.id.roundimg) ImageView roundimg;
    @Bind(R.id.service_phone) TextView servicePhone;
    public static final int REQUEST_CALL_PHONE = 123;
    /**
     * Set in initData and cancelled in onDestroyView, giving one subscription per view lifetime.
     */
    private Subscription userSubscription;

    /**
     * Stores index under the key type in the arguments bundle, which survives fragment recreation.
     * For example, newInstance(3) gives arguments {type=3}.
     */
    public static MineFragment newInstance(int index) {
        MineFragment fragment = new MineFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Inject
    public MineFragment(){

    }

    @Override
    protected void initInject() {

    }

    @Override
    protected void initWidget() {


    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
     String nick_name = UserData.getNick_name();
        final String headPic = UserData.getHead_pic();
        nickname.setText(nick_name);
        // A value containing http anywhere is used as a full URL; anything else is treated as a
        // server path. For example, /img/a.png becomes Constants.baseUrl + /img/a.png.
        if(headPic.contains("http")){
            ImageLoaderUtils.loadRoundedImage(getContext(), headPic, roundimg, R.drawable.head_pic);
        }else{
            ImageLoaderUtils.loadRoundedImage(getContext(), Constants.baseUrl + headPic, roundimg, R.drawable.head_pic);
        }
        // Listens for UserHolder events on the bus so that the header refreshes when the profile
        // changes elsewhere, until onDestroyView. Errors and completion are ignored.
        userSubscription = RxBus.getInstance().toObservable(UserHolder.class).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object o) {
                // The Subscriber is raw, so events arrive as Object. The cast relies on
                // toObservable(UserHolder.class) delivering only UserHolder instances.
                updateUserInfo((UserHolder) o);
            }

            // An empty nickname keeps the current text instead of blanking it. The avatar is
            // reloaded from the stored head_pic, which the sender updated before posting.
            public void updateUserInfo(UserHolder userHolder) {
                String newNickname = userHolder.getUser().getNickname();
                if(!TextUtils.isEmpty(newNickname)){
                    nickname.setText(newNickname);
                }
                String headPic = UserData.getHead_pic();
                if(headPic.contains("http")){
                    ImageLoaderUtils.loadRoundedImage(getContext(), headPic, roundimg, R.drawable.head_pic);
                }else{
                    ImageLoaderUtils.loadRoundedImage(getContext(), Constants.baseUrl + headPic, roundimg, R.drawable.head_pic);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initExtra() {

    }
    public void callServicePhone(String telephone) {
        // On API 23 and later, CALL_PHONE must be granted at run time, so dialing is deferred to
        // onRequestPermissionsResult and telephone goes unused on this path. Earlier versions dial
        // at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            MainActivity activity = (MainActivity) getActivity();
            // Request code 2 is the value onRequestPermissionsResult switches on, so the two must
            // stay equal.
            requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 2);
        } else {
            dialPhone(telephone);
        }
    }
    private void dialPhone(String telephone) {
        Intent intent = new Intent();
        // ACTION_CALL starts the call without showing the dialer first, which is why it needs
        // CALL_PHONE; startActivity throws SecurityException without that permission.
        intent.setAction(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + telephone));
        mContext.startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding the root returned by super fills the @Bind fields through
        // MineFragment$$ViewBinder.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view references so they do not outlive the destroyed view, and stops the
        // bus events that would touch them.
        userSubscription.unsubscribe();
        ButterKnife.unbind(this);
    }
    @OnClick({R.id.nickname, R.id.settting, R.id.waitpay, R.id.waitsend, R.id.waitreceive, R.id.waitassess,R.id.allorder,
            R.id.manageaddress, R.id.mycoupon, R.id.mycollect, R.id.onlineserviece, R.id.service_phone, R.id.helpcenter, R.id.exit,R.id.roundimg})
    public void onClick(View view) {
        // Each case casts getContext() to Activity, so the fragment must be attached when a tap
        // arrives. The index passed to OrderManagerActivity.start picks the order list: 0 for all,
        // then 1 waitpay, 2 waitsend, 3 waitreceive and 4 waitassess.
        switch (view.getId()) {
            case R.id.exit:
                showExitDialog();
                break;
             case R.id.roundimg:
                 UserInfoActivity.startUserInfo((Activity) getContext());
                 break;
            case R.id.nickname:
                UserInfoActivity.startUserInfo((Activity) getContext());
                break;
            case R.id.settting:
                SettingsActivity.start((Activity) getContext());
                break;
            case R.id.allorder:
                OrderManagerActivity.start((Activity) getContext(),0);
                break;
            case R.id.waitpay:
                OrderManagerActivity.start((Activity) getContext(),1);
                break;
            case R.id.waitsend:
                OrderManagerActivity.start((Activity) getContext(),2);
                break;
            case R.id.waitreceive:
                OrderManagerActivity.start((Activity) getContext(),3);
                break;
            case R.id.waitassess:
                OrderManagerActivity.start((Activity) getContext(),4);
                break;
            case R.id.mycoupon:
                MyCouponActivity.start((Activity) getContext());
                break;
            case R.id.manageaddress:
                AddressActivity.start((Activity) getContext());
                break;
            case R.id.mycollect:
                MyCollectActivity.start((Activity) getContext());
                break;
            case R.id.service_phone:
                // This number is used only on the pre-Android 6 path; the permission path dials
                // its own copy.
                String telephone = "01055500000";
                callServicePhone(telephone);
                break;
            case R.id.helpcenter:
                HelpCenterActivity.start((Activity) getContext());
                break;
            default:
                break;
        }
    }
    public void showExitDialog() {
        // Confirming logs out: user data is cleared, the bus gets IndexHolder(0) (an empty cart
        // badge), and a UserCountHolder with tab 0 switches the main screen to its first tab.
        new EasyDialog("是否退出当前用户") {
            @Override
            protected void onConfirm() {
                UserData.clear();
                RxBus.getInstance().post(new IndexHolder(0));
                UserCountHolder holder = new UserCountHolder();
                holder.setTab(0);
                RxBus.getInstance().post(holder);
            }
        }.show(getHostFragmentManager(), "exit");
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 2 is acted on here. Every code, handled or not, still reaches the
        // child fragments below.
        switch (requestCode){
            case 2:
                // only dial when the call permission was granted
                if (grantResults != null && grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // The number is repeated because nothing from callServicePhone is kept across
                    // the permission request.
                    String telephone = "01055500000";
                    dialPhone(telephone);
                }
                break;
        }
        // forward the result to child fragments
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        if(fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment != null) {
                    fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
                }
            }
        }
    }
}
