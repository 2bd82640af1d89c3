package com.nornerel.well.model.remote;

import com.nornerel.well.common.BaseBeanTransformer;
import com.nornerel.well.model.bean.AddressBean;
import com.nornerel.well.model.bean.CartBean;
import com.nornerel.well.model.bean.ConfirmOrderBean;
import com.nornerel.well.model.bean.Goods;
import com.nornerel.well.model.bean.GoodsDetailBean;
import com.nornerel.well.model.bean.MainPage;
import com.nornerel.well.model.bean.OrderListBean;
import com.nornerel.well.model.bean.SortListBean;
import com.nornerel.well.model.bean.SpecBean;
import com.nornerel.well.model.bean.User;
import com.nornerel.well.model.bean.Version;
import com.nornerel.well.model.net.APIUtil;
import com.nornerel.well.model.net.BaseBean;
import com.nornerel.well.model.net.BaseBeanL;
import com.nornerel.well.model.net.Sign;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * 远程数据代理
 */

public class RemoteData {

    /**
     * The empty injectable constructor only lets RemoteData be created by injection. Every method
     * is static and needs no instance.
     */
    @Inject
    public RemoteData() {
    }

    /**
     * Each call builds its request parameters through the matching Sign method and goes through
     * APIUtil's shared API.
     */
    public static Observable<MainPage> getHome() {
        // BaseBeanTransformer is applied here, so subscribers get MainPage rather than the
        // wrapping bean.
        return APIUtil.getInstance().getWellApi().home(Sign.home()).compose(new BaseBeanTransformer<MainPage>());
    }

    public static Observable<CartBean> getCartList(String user_id) {
        return APIUtil.getInstance().getWellApi().cartList(Sign.cartList(user_id)).compose(new BaseBeanTransformer<CartBean>());
    }

    public static Observable<BaseBeanL<Version>> getversion() {
        // The platform name "android" is passed to Sign.getversion.
        return APIUtil.getInstance().getWellApi().getversion(Sign.getversion("android")).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    public static Observable<BaseBeanL<AddressBean>> getAddressList(String userid) {
        return APIUtil.getInstance().getWellApi().getAddressList(Sign.getAddressList(userid)).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    public static Observable<BaseBeanL<Goods>> flash_sale() {
        return APIUtil.getInstance().getWellApi().flash_sale(Sign.free_eat()).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    public static Observable<BaseBeanL<Goods>> free_eat() {
        return APIUtil.getInstance().getWellApi().free_eat(Sign.free_eat()).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * page is an int here, while getOrderList takes page as a String.
     */
    public static Observable<BaseBeanL<Goods>> pre_sale(String userId, int page) {
        return APIUtil.getInstance().getWellApi().pre_sale(Sign.pre_sale(userId, page)).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * All three arguments are passed to Sign.getOrderList in the same order as the parameters.
     */
    public static Observable<BaseBeanL<OrderListBean>> getOrderList(String userid,String type,String page) {
        return APIUtil.getInstance().getWellApi().getOrderList(Sign.getOrderList(userid,type,page)).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }
    public static Observable<BaseBeanL<SortListBean>> goodsCategoryList() {
        return APIUtil.getInstance().getWellApi().goodsCategoryList(Sign.home()).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }
    public static Observable<BaseBean> collectGoods(String user_id ,String goods_id,String type) {
        return APIUtil.getInstance().getWellApi().collectGoods(Sign.collectGoods(user_id,goods_id,type)).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }
    public static Observable<BaseBean> iscollectGoods(String user_id,String goods_id) {
        return APIUtil.getInstance().getWellApi().iscollectGoods(Sign.iscollectGoods(user_id,goods_id)).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    public static Observable<BaseBean<GoodsDetailBean>> goodsInfo2(String goods_id) {
        return APIUtil.getInstance().getWellApi().goodsInfo2(Sign.goodsInfo(goods_id)).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }
    /**
     * The five String arguments are forwarded in declaration order; swapping any two changes the
     * request without a compile error.
     */
    public static Observable<BaseBean<ConfirmOrderBean>> Orderinfo(String user_id,String userAddressId,String goodsId,String goodsNum,String goodsPrice) {
        return APIUtil.getInstance().getWellApi().Orderinfo(Sign.Orderinfo(user_id,userAddressId, goodsId,goodsNum,goodsPrice)).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }
    public static Observable<BaseBean<GoodsDetailBean>> goodsInfo3(String goods_id) {
        return APIUtil.getInstance().getWellApi().goodsInfo3(Sign.goodsInfo(goods_id)).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }
    /**
     * The username and password go straight to Sign.login.
     */
    public static Observable<BaseBean<User>> login(String username,String password) {
        return APIUtil.getInstance().getWellApi().login(Sign.login(username, password)).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }
    /**
     * Unlike login, this uses BaseBeanTransformer and emits User directly rather than
     * BaseBean<User>.
     */
    public static Observable<User> thirdLogin(String unionid,String openid,String image,String nickname) {
        return APIUtil.getInstance().getWellApi().thirdLogin(Sign.thirdLogin(unionid, openid,image,nickname)).compose(new BaseBeanTransformer<User>());
    }
    /**
     * addCart2 and addCart3 build identical parameters through Sign.addCart and differ only in the
     * API method called.
     */
    public static Observable<BaseBean<String>> addCart3(String user_id,String goods_id,String goods_spec_id,String num) {
        return APIUtil.getInstance().getWellApi().addCart3(Sign.addCart(user_id,goods_id, goods_spec_id,num)).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }
    /**
     * goodsInfo, goodsInfo2, goodsInfo3 and goodsInfo4 all use Sign.goodsInfo(goods_id) and differ
     * only in the API method.
     */
    public static Observable<BaseBean<GoodsDetailBean>> goodsInfo4(String goods_id) {
        return APIUtil.getInstance().getWellApi().goodsInfo4(Sign.goodsInfo(goods_id)).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }
    public static Observable<BaseBean<GoodsDetailBean>> goodsInfo(String goods_id) {
        return APIUtil.getInstance().getWellApi().goodsInfo(Sign.goodsInfo(goods_id)).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }
    public static Observable<BaseBean<String>> addCart2(String user_id,String goods_id,String goods_spec_id,String num) {
        return APIUtil.getInstance().getWellApi().addCart2(Sign.addCart(user_id,goods_id, goods_spec_id,num)).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }
    /**
     * The three spec inputs are forwarded positionally to Sign.goodsPriceBySpec.
     */
    public static Observable<BaseBean<SpecBean>> goodsPriceBySpec(String goods_id,String spec1_input,String spec2_input,String spec3_input) {
        return APIUtil.getInstance().getWellApi().goodsPriceBySpec(Sign.goodsPriceBySpec(goods_id, spec1_input,spec2_input,spec3_input)).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * img is passed as a single String along with the other comment fields.
     */
    public static Observable<BaseBean> add_comment(String user_id, String goodsId, String content, String mark, String img) {
        return APIUtil.getInstance().getWellApi().add_comment(Sign.add_comment(user_id, goodsId, content, mark,img)).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    public static Observable<BaseBean> del_address(String user_id, String address_id) {
        return APIUtil.getInstance().getWellApi().del_address(Sign.del_address(user_id, address_id)).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }
    public static Observable<BaseBean> setDefaultAddress(String user_id, String address_id) {
        return APIUtil.getInstance().getWellApi().setDefaultAddress(Sign.setDefaultAddress(user_id, address_id)).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }
    /**
     * Only the cart id is sent; no user id is included.
     */
    public static Observable<BaseBean> delCart(String cart_id) {
        return APIUtil.getInstance().getWellApi().delCart(Sign.delCart(cart_id)).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }
}
