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

import rx.a.b.a_2;
import rx.d_2;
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
    public static d_2<MainPage> getHome() {
        // BaseBeanTransformer is applied here, so subscribers get MainPage rather than the
        // wrapping bean.
        return APIUtil.getInstance().getWellApi().home(Sign.home()).a(new BaseBeanTransformer<MainPage>());
    }

    public static d_2<CartBean> getCartList(String user_id) {
        return APIUtil.getInstance().getWellApi().cartList(Sign.cartList(user_id)).a(new BaseBeanTransformer<CartBean>());
    }

    public static d_2<BaseBeanL<Version>> getversion() {
        // The platform name "android" is passed to Sign.getversion.
        return APIUtil.getInstance().getWellApi().getversion(Sign.getversion("android")).a(a_2.a())
                .d(Schedulers.io());
    }

    public static d_2<BaseBeanL<AddressBean>> getAddressList(String userid) {
        return APIUtil.getInstance().getWellApi().getAddressList(Sign.getAddressList(userid)).a(a_2.a())
                .d(Schedulers.io());
    }

    public static d_2<BaseBeanL<Goods>> flash_sale() {
        return APIUtil.getInstance().getWellApi().flash_sale(Sign.free_eat()).a(a_2.a())
                .d(Schedulers.io());
    }

    public static d_2<BaseBeanL<Goods>> free_eat() {
        return APIUtil.getInstance().getWellApi().free_eat(Sign.free_eat()).a(a_2.a())
                .d(Schedulers.io());
    }

    /**
     * page is an int here, while getOrderList takes page as a String.
     */
    public static d_2<BaseBeanL<Goods>> pre_sale(String userId, int page) {
        return APIUtil.getInstance().getWellApi().pre_sale(Sign.pre_sale(userId, page)).a(a_2.a())
                .d(Schedulers.io());
    }

    /**
     * All three arguments are passed to Sign.getOrderList in the same order as the parameters.
     */
    public static d_2<BaseBeanL<OrderListBean>> getOrderList(String userid,String type,String page) {
        return APIUtil.getInstance().getWellApi().getOrderList(Sign.getOrderList(userid,type,page)).a(a_2.a())
                .d(Schedulers.io());
    }
    public static d_2<BaseBeanL<SortListBean>> goodsCategoryList() {
        return APIUtil.getInstance().getWellApi().goodsCategoryList(Sign.home()).a(a_2.a())
                .d(Schedulers.io());
    }
    public static d_2<BaseBean> collectGoods(String user_id ,String goods_id,String type) {
        return APIUtil.getInstance().getWellApi().collectGoods(Sign.collectGoods(user_id,goods_id,type)).a(a_2.a())
                .d(Schedulers.io());
    }
    public static d_2<BaseBean> iscollectGoods(String user_id,String goods_id) {
        return APIUtil.getInstance().getWellApi().iscollectGoods(Sign.iscollectGoods(user_id,goods_id)).a(a_2.a())
                .d(Schedulers.io());
    }

    public static d_2<BaseBean<GoodsDetailBean>> goodsInfo2(String goods_id) {
        return APIUtil.getInstance().getWellApi().goodsInfo2(Sign.goodsInfo(goods_id)).a(a_2.a())
                .d(Schedulers.io());
    }
    /**
     * The five String arguments are forwarded in declaration order; swapping any two changes the
     * request without a compile error.
     */
    public static d_2<BaseBean<ConfirmOrderBean>> Orderinfo(String user_id,String userAddressId,String goodsId,String goodsNum,String goodsPrice) {
        return APIUtil.getInstance().getWellApi().Orderinfo(Sign.Orderinfo(user_id,userAddressId, goodsId,goodsNum,goodsPrice)).a(a_2.a())
                .d(Schedulers.io());
    }
    public static d_2<BaseBean<GoodsDetailBean>> goodsInfo3(String goods_id) {
        return APIUtil.getInstance().getWellApi().goodsInfo3(Sign.goodsInfo(goods_id)).a(a_2.a())
                .d(Schedulers.io());
    }
    /**
     * The username and password go straight to Sign.login.
     */
    public static d_2<BaseBean<User>> login(String username,String password) {
        return APIUtil.getInstance().getWellApi().login(Sign.login(username, password)).a(a_2.a())
                .d(Schedulers.io());
    }
    /**
     * Unlike login, this uses BaseBeanTransformer and emits User directly rather than
     * BaseBean<User>.
     */
    public static d_2<User> thirdLogin(String unionid,String openid,String image,String nickname) {
        return APIUtil.getInstance().getWellApi().thirdLogin(Sign.thirdLogin(unionid, openid,image,nickname)).a(new BaseBeanTransformer<User>());
    }
    /**
     * addCart2 and addCart3 build identical parameters through Sign.addCart and differ only in the
     * API method called.
     */
    public static d_2<BaseBean<String>> addCart3(String user_id,String goods_id,String goods_spec_id,String num) {
        return APIUtil.getInstance().getWellApi().addCart3(Sign.addCart(user_id,goods_id, goods_spec_id,num)).a(a_2.a())
                .d(Schedulers.io());
    }
    /**
     * goodsInfo, goodsInfo2, goodsInfo3 and goodsInfo4 all use Sign.goodsInfo(goods_id) and differ
     * only in the API method.
     */
    public static d_2<BaseBean<GoodsDetailBean>> goodsInfo4(String goods_id) {
        return APIUtil.getInstance().getWellApi().goodsInfo4(Sign.goodsInfo(goods_id)).a(a_2.a())
                .d(Schedulers.io());
    }
    public static d_2<BaseBean<GoodsDetailBean>> goodsInfo(String goods_id) {
        return APIUtil.getInstance().getWellApi().goodsInfo(Sign.goodsInfo(goods_id)).a(a_2.a())
                .d(Schedulers.io());
    }
    public static d_2<BaseBean<String>> addCart2(String user_id,String goods_id,String goods_spec_id,String num) {
        return APIUtil.getInstance().getWellApi().addCart2(Sign.addCart(user_id,goods_id, goods_spec_id,num)).a(a_2.a())
                .d(Schedulers.io());
    }
    /**
     * The three spec inputs are forwarded positionally to Sign.goodsPriceBySpec.
     */
    public static d_2<BaseBean<SpecBean>> goodsPriceBySpec(String goods_id,String spec1_input,String spec2_input,String spec3_input) {
        return APIUtil.getInstance().getWellApi().goodsPriceBySpec(Sign.goodsPriceBySpec(goods_id, spec1_input,spec2_input,spec3_input)).a(a_2.a())
                .d(Schedulers.io());
    }

    /**
     * img is passed as a single String along with the other comment fields.
     */
    public static d_2<BaseBean> add_comment(String user_id, String goodsId, String content, String mark, String img) {
        return APIUtil.getInstance().getWellApi().add_comment(Sign.add_comment(user_id, goodsId, content, mark,img)).a(a_2.a())
                .d(Schedulers.io());
    }

    public static d_2<BaseBean> del_address(String user_id, String address_id) {
        return APIUtil.getInstance().getWellApi().del_address(Sign.del_address(user_id, address_id)).a(a_2.a())
                .d(Schedulers.io());
    }
    public static d_2<BaseBean> setDefaultAddress(String user_id, String address_id) {
        return APIUtil.getInstance().getWellApi().setDefaultAddress(Sign.setDefaultAddress(user_id, address_id)).a(a_2.a())
                .d(Schedulers.io());
    }
    /**
     * Only the cart id is sent; no user id is included.
     */
    public static d_2<BaseBean> delCart(String cart_id) {
        return APIUtil.getInstance().getWellApi().delCart(Sign.delCart(cart_id)).a(a_2.a())
                .d(Schedulers.io());
    }
}
