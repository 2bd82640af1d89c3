/*
 * Declares the server endpoints that Retrofit turns into calls. APIUtil creates the
 * implementation, and each relative path is resolved against its base URL, so "User/login" is sent
 * to the base URL followed by index.php/Api/User/login. Every method returns an RxJava Observable,
 * and each subscription sends a fresh request. Most methods are form-encoded POSTs whose map
 * entries become body fields; goodsList and payment are GETs with query parameters, and
 * updateUserInfo sends multipart parts. Replies are converted into BaseBean or BaseBeanL with the
 * declared type argument, or directly into LogisticsBean, AliPay or WXPay.
 */
package com.nornerel.well.model.net;

import com.nornerel.well.model.bean.AddressBean;
import com.nornerel.well.model.bean.AliPay;
import com.nornerel.well.model.bean.CartBean;
import com.nornerel.well.model.bean.CartOrderBean;
import com.nornerel.well.model.bean.CityBean;
import com.nornerel.well.model.bean.CommentBean;
import com.nornerel.well.model.bean.ConfirmCheckCoupomBean;
import com.nornerel.well.model.bean.ConfirmOrderBean;
import com.nornerel.well.model.bean.CouponBean;
import com.nornerel.well.model.bean.CurrentSortBean;
import com.nornerel.well.model.bean.Goods;
import com.nornerel.well.model.bean.GoodsDetailBean;
import com.nornerel.well.model.bean.LogisticsBean;
import com.nornerel.well.model.bean.MainPage;
import com.nornerel.well.model.bean.MyCollectBean;
import com.nornerel.well.model.bean.OrderListBean;
import com.nornerel.well.model.bean.OrderinfoBean;
import com.nornerel.well.model.bean.SortListBean;
import com.nornerel.well.model.bean.SpecBean;
import com.nornerel.well.model.bean.User;
import com.nornerel.well.model.bean.Version;
import com.nornerel.well.model.bean.WXPay;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Some paths are shared by methods that differ only in result type. service/index.php is used by
 * getcode, getAliPay and getWXPay; Cart/cart3 by cart3 and cart3_submit; and Cart/Orderinfo2 by
 * Orderinfo2_coupon and Orderinfo2. The map the caller fills decides what is sent, while the
 * chosen method decides which class the reply is parsed into. No path begins with a slash; one
 * that did would resolve from the host root and drop index.php/Api/. Before anything is sent,
 * Retrofit rejects a null field map, or a null key or value inside one, with
 * IllegalArgumentException.
 */
public interface RetroApi {
    //首页
    @FormUrlEncoded
    @POST("Index/home")
    Observable<BaseBean<MainPage>> home(@FieldMap Map<String, String> map);

    //注册
    @FormUrlEncoded
    @POST("User/reg")
    Observable<BaseBean<User>> register(@FieldMap Map<String, String> map);

    //发送注册短信验证码
    @FormUrlEncoded
    @POST("service/model/sendcode.mod.php")
    Observable<BaseBean> send_sms_reg_coder(@FieldMap Map<String, String> map);

    //登录
    @FormUrlEncoded
    @POST("User/login")
    Observable<BaseBean<User>> login(@FieldMap Map<String, String> map);


    //商品分类
    @FormUrlEncoded
    @POST("Goods/goodsCategoryList")
    Observable<BaseBeanL<SortListBean>> goodsCategoryList(@FieldMap Map<String, String> map);

    //密码找回
    @FormUrlEncoded
    @POST("User/foundpwd")
    Observable<BaseBean> findpwd(@FieldMap Map<String, String> map);

    //查询当前分类
    @GET("Goods/goodsList")
    Observable<BaseBean<CurrentSortBean>> goodsList(@Query("id") String id, @Query("p") String p);

    //商品详情
    @FormUrlEncoded
    @POST("Goods/goodsInfo2")
    Observable<BaseBean<GoodsDetailBean>> goodsInfo2(@FieldMap Map<String, String> map);

    //商品详情
    @FormUrlEncoded
    @POST("Goods/goodsInfo")
    Observable<BaseBean<GoodsDetailBean>> goodsInfo(@FieldMap Map<String, String> map);
    //商品详情
    @FormUrlEncoded
    @POST("Goods/goodsInfo3")
    Observable<BaseBean<GoodsDetailBean>> goodsInfo3(@FieldMap Map<String, String> map);
    //商品详情
    @FormUrlEncoded
    @POST("Goods/goodsInfo4")
    Observable<BaseBean<GoodsDetailBean>> goodsInfo4(@FieldMap Map<String, String> map);
    //获取城市
    @FormUrlEncoded
    @POST("User/region")
    Observable<BaseBeanL<CityBean>> region(@FieldMap Map<String, String> map);

    //修改信息
    @Multipart
    @POST("User/updateUserInfo")
    Observable<BaseBean<User>> updateUserInfo(@Part okhttp3.MultipartBody.Part head, @Part okhttp3.MultipartBody.Part role_name, @Part okhttp3.MultipartBody.Part company, @Part okhttp3.MultipartBody.Part department);

    //获取短信验证码
    @FormUrlEncoded
    @POST("service/index.php")
    Observable<BaseBean> getcode(@FieldMap Map<String, String> map);

    //规格转换
    @FormUrlEncoded
    @POST("Goods/goodsPriceBySpec")
    Observable<BaseBean<SpecBean>> goodsPriceBySpec(@FieldMap Map<String, String> map);

    //加入购物车
    @FormUrlEncoded
    @POST("Cart/addCart")
    Observable<BaseBean<String>> addCart(@FieldMap Map<String, String> map);
    //加入购物车
    @FormUrlEncoded
    @POST("Cart/addCart2")
    Observable<BaseBean<String>> addCart2(@FieldMap Map<String, String> map);
    //加入购物车
    @FormUrlEncoded
    @POST("Cart/addCart3")
    Observable<BaseBean<String>> addCart3(@FieldMap Map<String, String> map);

    //查询商品评论信息
    @FormUrlEncoded
    @POST("Goods/getGoodsComment")
    Observable<BaseBeanL<CommentBean>> getGoodsComment(@FieldMap Map<String, String> map);

    //检查验证码是否正确
    @FormUrlEncoded
    @POST("User/checkcode")
    Observable<BaseBean> checkcode(@FieldMap Map<String, String> map);

    //修改密码
    @FormUrlEncoded
    @POST("User/password")
    Observable<BaseBean> password(@FieldMap Map<String, String> map);

    /**
     * orderLate and the order calls after it, through orderDel, post only the caller's map and
     * return BaseBean without a type argument. In Java the subscriber therefore sees a raw
     * BaseBean, with any generic member erased. getCouponList below is the one form POST that also
     * carries a query parameter: type goes into the URL while the map fills the body. For example,
     * type "1" requests User/getCouponList?type=1. Because a null query value is left out by
     * Retrofit, a null type sends the map alone.
     */
    @FormUrlEncoded
    @POST("User/orderLate")
    Observable<BaseBean> orderLate(@FieldMap Map<String, String> map);

    //订单确认
    @FormUrlEncoded
    @POST("User/orderConfirm")
    Observable<BaseBean> orderConfirm(@FieldMap Map<String, String> map);

    //订单催单
    @FormUrlEncoded
    @POST("User/orderTell")
    Observable<BaseBean> orderTell(@FieldMap Map<String, String> map);

    //订单删除
    @FormUrlEncoded
    @POST("User/orderDel")
    Observable<BaseBean> orderDel(@FieldMap Map<String, String> map);

    //优惠券
    @FormUrlEncoded
    @POST("User/getCouponList")
    Observable<BaseBeanL<CouponBean>> getCouponList(@FieldMap Map<String, String> map, @Query("type") String type);

    //商品是否收藏
    @FormUrlEncoded
    @POST("Goods/iscollectGoods")
    Observable<BaseBean> iscollectGoods(@FieldMap Map<String, String> map);

    //商品收藏
    @FormUrlEncoded
    @POST("Goods/collectGoods")
    Observable<BaseBean> collectGoods(@FieldMap Map<String, String> map);

    //第三方登陆
    @FormUrlEncoded
    @POST("User/thirdLogin")
    Observable<BaseBean<User>> thirdLogin(@FieldMap Map<String, String> map);

    //查询收藏列表
    @FormUrlEncoded
    @POST("User/getGoodsCollect")
    Observable<BaseBeanL<MyCollectBean>> getGoodsCollect(@FieldMap Map<String, String> map);

    //取消订单
    @FormUrlEncoded
    @POST("User/cancelOrder")
    Observable<BaseBean> cancelOrder(@FieldMap Map<String, String> map);

    //新增地址
    @FormUrlEncoded
    @POST("User/addAddress")
    Observable<BaseBean<String>> addAddress(@FieldMap Map<String, String> map);

    //删除地址
    @FormUrlEncoded
    @POST("User/del_address")
    Observable<BaseBean> del_address(@FieldMap Map<String, String> map);

    //获取地址列表
    @FormUrlEncoded
    @POST("User/getAddressList")
    Observable<BaseBeanL<AddressBean>> getAddressList(@FieldMap Map<String, String> map);

    //设置默认地址
    @FormUrlEncoded
    @POST("User/setDefaultAddress")
    Observable<BaseBean> setDefaultAddress(@FieldMap Map<String, String> map);

    //购物车列表
    @FormUrlEncoded
    @POST("Cart/cartList")
    Observable<BaseBean<CartBean>> cartList(@FieldMap Map<String, String> map);

    //删除购物车
    @FormUrlEncoded
    @POST("Cart/delCart")
    Observable<BaseBean> delCart(@FieldMap Map<String, String> map);

    //购物车结算
    @FormUrlEncoded
    @POST("Cart/cart2")
    Observable<BaseBean<CartOrderBean>> cart2(@FieldMap Map<String, String> map);

    //购物车预览订单
    @FormUrlEncoded
    @POST("Cart/cart3")
    Observable<BaseBean<ConfirmCheckCoupomBean>> cart3(@FieldMap Map<String, String> map);

    //提交订单
    @FormUrlEncoded
    @POST("Cart/cart3")
    Observable<BaseBean<OrderinfoBean>> cart3_submit(@FieldMap Map<String, String> map);

    //添加评论
    @FormUrlEncoded
    @POST("User/add_comment")
    Observable<BaseBean> add_comment(@FieldMap Map<String, String> map);

    //商品详情预览订单
    @FormUrlEncoded
    @POST("Cart/Orderinfo")
    Observable<BaseBean<ConfirmOrderBean>> Orderinfo(@FieldMap Map<String, String> map);

    //商品详情预览订单
    @FormUrlEncoded
    @POST("Cart/Orderinfo2")
    Observable<BaseBean<ConfirmCheckCoupomBean>> Orderinfo2_coupon(@FieldMap Map<String, String> map);

    //商品详情预览订单
    @FormUrlEncoded
    @POST("Cart/Orderinfo2")
    Observable<BaseBean<OrderinfoBean>> Orderinfo2(@FieldMap Map<String, String> map);

    /**
     * goodsThumImages also returns a raw BaseBean. flash_sale, free_eat and pre_sale all yield
     * BaseBeanL of Goods, and the five order lists that follow all yield BaseBeanL of
     * OrderListBean. getOrderDetail reuses OrderListBean inside BaseBean for a single order.
     * getLogistic, getAliPay and getWXPay skip the BaseBean wrapper and are parsed straight into
     * their own classes. payment is a GET with orderId in the query. Since Retrofit omits null
     * query values, payment(null) requests payment/alipay with no parameter, just as goodsList(id,
     * null) sends only id.
     */
    @FormUrlEncoded
    @POST("Goods/goodsThumImages")
    Observable<BaseBean> goodsThumImages(@FieldMap Map<String, String> map);

    //秒杀
    @FormUrlEncoded
    @POST("Goods/flash_sale")
    Observable<BaseBeanL<Goods>> flash_sale(@FieldMap Map<String, String> map);

    //免费试吃
    @FormUrlEncoded
    @POST("Goods/free_eat")
    Observable<BaseBeanL<Goods>> free_eat(@FieldMap Map<String, String> map);

    //定金
    @FormUrlEncoded
    @POST("Goods/pre_sale")
    Observable<BaseBeanL<Goods>> pre_sale(@FieldMap Map<String, String> map);

    //获得物流状态
    @FormUrlEncoded
    @POST("index/getOrderTracesByJson")
    Observable<LogisticsBean> getLogistic(@FieldMap Map<String, String> map);

    //版本更新
    @FormUrlEncoded
    @POST("User/getversion")
    Observable<BaseBeanL<Version>> getversion(@FieldMap Map<String, String> map);

    //支付宝sdk
    @FormUrlEncoded
    @POST("service/index.php")
    Observable<AliPay> getAliPay(@FieldMap Map<String, String> map);

    //微信支付
    @FormUrlEncoded
    @POST("service/index.php")
    Observable<WXPay> getWXPay(@FieldMap Map<String, String> map);

    //全部订单
    @FormUrlEncoded
    @POST("User/getOrderList")
    Observable<BaseBeanL<OrderListBean>> getOrderList(@FieldMap Map<String, String> map);

    //待收货订单
    @FormUrlEncoded
    @POST("User/waitAcceptList")
    Observable<BaseBeanL<OrderListBean>> waitAcceptList(@FieldMap Map<String, String> map);

    //待评价订单
    @FormUrlEncoded
    @POST("User/waitCommentList")
    Observable<BaseBeanL<OrderListBean>> waitCommentList(@FieldMap Map<String, String> map);

    //待付款订单
    @FormUrlEncoded
    @POST("User/waitPayList")
    Observable<BaseBeanL<OrderListBean>> waitPayList(@FieldMap Map<String, String> map);

    //待发货订单
    @FormUrlEncoded
    @POST("User/waitSendList")
    Observable<BaseBeanL<OrderListBean>> waitSendList(@FieldMap Map<String, String> map);

    //订单详情
    @FormUrlEncoded
    @POST("User/getOrderDetail")
    Observable<BaseBean<OrderListBean>> getOrderDetail(@FieldMap Map<String, String> map);

    //支付宝支付
    @GET("payment/alipay")
    Observable<BaseBean<String>> payment(@Query("orderId") String orderId);

}
