/*
 * Wraps each RetroApi endpoint as a static method: Sign builds the signed parameters from the
 * arguments, the RetroApi from the APIUtil singleton performs the call, and the Observable goes
 * back to the caller to subscribe to. Three methods (getHome, getCartList, thirdLogin) pass the
 * result through BaseBeanTransformer and expose the bare payload type. The others run on the io
 * scheduler, deliver on the Android main thread and return the BaseBean or BaseBeanL wrapper for
 * the caller to inspect. With Retrofit's RxJava adapter the request is made on subscription, not
 * when the method is called.
 */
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
     * Empty injectable constructor so Dagger, through RemoteData_Factory, can supply instances;
     * the class holds no state and every data method is static.
     */
    @Inject
    public RemoteData() {
    }

    /**
     * Composes BaseBeanTransformer instead of the scheduler calls, so subscribers receive MainPage
     * rather than a wrapper.
     */
    public static Observable<MainPage> getHome() {
        return APIUtil.getInstance().getWellApi().home(Sign.home()).compose(new BaseBeanTransformer<MainPage>());
    }

    public static Observable<CartBean> getCartList(String user_id) {
        return APIUtil.getInstance().getWellApi().cartList(Sign.cartList(user_id)).compose(new BaseBeanTransformer<CartBean>());
    }

    /**
     * Passes the fixed string "android" to Sign.getversion.
     */
    public static Observable<BaseBeanL<Version>> getversion() {
        // subscribeOn(io) puts the request on an io thread wherever it sits in the chain;
        // observeOn(mainThread) delivers results on the main thread so subscribers may update
        // views.
        return APIUtil.getInstance().getWellApi().getversion(Sign.getversion("android")).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    public static Observable<BaseBeanL<AddressBean>> getAddressList(String userid) {
        return APIUtil.getInstance().getWellApi().getAddressList(Sign.getAddressList(userid)).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Signed with the same Sign.free_eat() parameters as free_eat; only the RetroApi endpoint
     * differs.
     */
    public static Observable<BaseBeanL<Goods>> flash_sale() {
        return APIUtil.getInstance().getWellApi().flash_sale(Sign.free_eat()).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    public static Observable<BaseBeanL<Goods>> free_eat() {
        return APIUtil.getInstance().getWellApi().free_eat(Sign.free_eat()).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * page is an int here but a String in getOrderList; each is passed to its own Sign builder as
     * given.
     */
    public static Observable<BaseBeanL<Goods>> pre_sale(String categoryId, int page) {
        return APIUtil.getInstance().getWellApi().pre_sale(Sign.pre_sale(categoryId, page)).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    public static Observable<BaseBeanL<OrderListBean>> getOrderList(String userid,String page,String type) {
        return APIUtil.getInstance().getWellApi().getOrderList(Sign.getOrderList(userid,page,type)).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }
    /**
     * Uses the same parameters as getHome, from Sign.home().
     */
    public static Observable<BaseBeanL<SortListBean>> goodsCategoryList() {
        return APIUtil.getInstance().getWellApi().goodsCategoryList(Sign.home()).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }
    /**
     * Raw BaseBean return type: subscribers get the wrapper with no typed payload.
     */
    public static Observable<BaseBean> collectGoods(String goods_id ,String user_id,String type) {
        return APIUtil.getInstance().getWellApi().collectGoods(Sign.collectGoods(goods_id,user_id,type)).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }
    /**
     * Query counterpart of collectGoods, signed with goods_id and user_id only, without the type
     * argument.
     */
    public static Observable<BaseBean> iscollectGoods(String goods_id,String user_id) {
        return APIUtil.getInstance().getWellApi().iscollectGoods(Sign.iscollectGoods(goods_id,user_id)).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * goodsInfo, goodsInfo2, goodsInfo3 and goodsInfo4 all sign with Sign.goodsInfo(goods_id) and
     * differ only in the endpoint called.
     */
    public static Observable<BaseBean<GoodsDetailBean>> goodsInfo2(String goods_id) {
        return APIUtil.getInstance().getWellApi().goodsInfo2(Sign.goodsInfo(goods_id)).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }
    /**
     * Arguments reach Sign.Orderinfo in the same order: user id, goods id, count, spec, type.
     */
    public static Observable<BaseBean<ConfirmOrderBean>> Orderinfo(String user_id,String goodsId,String goodsNum,String goodsSpec,String type) {
        return APIUtil.getInstance().getWellApi().Orderinfo(Sign.Orderinfo(user_id,goodsId, goodsNum,goodsSpec,type)).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }
    public static Observable<BaseBean<GoodsDetailBean>> goodsInfo3(String goods_id) {
        return APIUtil.getInstance().getWellApi().goodsInfo3(Sign.goodsInfo(goods_id)).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }
    /**
     * Credentials go to Sign.login as given; the result stays wrapped in BaseBean<User>, unlike
     * thirdLogin.
     */
    public static Observable<BaseBean<User>> login(String username,String password) {
        return APIUtil.getInstance().getWellApi().login(Sign.login(username, password)).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }
    /**
     * Like getHome, goes through BaseBeanTransformer, so subscribers receive User directly instead
     * of BaseBean<User>.
     */
    public static Observable<User> thirdLogin(String openid,String from,String nickname,String head_pic) {
        return APIUtil.getInstance().getWellApi().thirdLogin(Sign.thirdLogin(openid, from,nickname,head_pic)).compose(new BaseBeanTransformer<User>());
    }
    /**
     * addCart2 and addCart3 share Sign.addCart with arguments in goods_id, goods_num, goods_spec,
     * user_id order; all are Strings, so the compiler does not catch swapped arguments.
     */
    public static Observable<BaseBean<String>> addCart3(String goods_id,String goods_num,String goods_spec,String user_id) {
        return APIUtil.getInstance().getWellApi().addCart3(Sign.addCart(goods_id,goods_num, goods_spec,user_id)).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }
    public static Observable<BaseBean<GoodsDetailBean>> goodsInfo4(String goods_id) {
        return APIUtil.getInstance().getWellApi().goodsInfo4(Sign.goodsInfo(goods_id)).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }
    public static Observable<BaseBean<GoodsDetailBean>> goodsInfo(String goods_id) {
        return APIUtil.getInstance().getWellApi().goodsInfo(Sign.goodsInfo(goods_id)).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }
    public static Observable<BaseBean<String>> addCart2(String goods_id,String goods_num,String goods_spec,String user_id) {
        return APIUtil.getInstance().getWellApi().addCart2(Sign.addCart(goods_id,goods_num, goods_spec,user_id)).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }
    /**
     * The count, spec list and goods type are forwarded positionally to Sign.goodsPriceBySpec.
     */
    public static Observable<BaseBean<SpecBean>> goodsPriceBySpec(String goods_id,String goods_num,String spec_list,String type) {
        return APIUtil.getInstance().getWellApi().goodsPriceBySpec(Sign.goodsPriceBySpec(goods_id, goods_num,spec_list,type)).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * goods_rank is passed as a single String along with the other comment fields.
     */
    public static Observable<BaseBean> add_comment(String user_id, String order_id, String goods_id, String content, String goods_rank) {
        return APIUtil.getInstance().getWellApi().add_comment(Sign.add_comment(user_id, order_id, goods_id, content,goods_rank)).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Both address methods take address_id before user_id; both are Strings, so the compiler does
     * not check their order.
     */
    public static Observable<BaseBean> del_address(String address_id, String user_id) {
        return APIUtil.getInstance().getWellApi().del_address(Sign.del_address(address_id, user_id)).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }
    public static Observable<BaseBean> setDefaultAddress(String address_id, String user_id) {
        return APIUtil.getInstance().getWellApi().setDefaultAddress(Sign.setDefaultAddress(address_id, user_id)).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }
    /**
     * Needs only the cart id; no user id is signed with it.
     */
    public static Observable<BaseBean> delCart(String cart_id) {
        return APIUtil.getInstance().getWellApi().delCart(Sign.delCart(cart_id)).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }
}
