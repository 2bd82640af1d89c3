/*
 * Builds the signed parameter maps for the server requests. Each static method fills a TreeMap
 * with its own request fields, a fixed "key" entry and a "unique_id" from
 * DeviceHashUtils.getDeviceUuid(). It then hands the map to signUtils.sign, which returns a copy
 * extended with "sign" and "time". A TreeMap orders entries by key, not by insertion, so the order
 * of put calls inside a method never changes the signature. The class holds no state, each call
 * builds a fresh map, and the map to send is the returned one, not the local one.
 */
package com.nornerel.well.model.net;

import com.nornerel.well.utils.DeviceHashUtils;

import java.util.TreeMap;

/**
 * Holder of static methods only, with no fields; each method is independent and can be called in
 * any order.
 */
public class Sign {

    //文档注册接口
    public static TreeMap<String, String> register(String userName, String password, String confirmPassword) {
        // Arguments are put as given; a null argument is stored as a null value and enters the
        // signed string as the text "null". Sorted signing order here is key, password, password2,
        // unique_id, username.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("username", userName);
        map.put("password", password);
        map.put("password2", confirmPassword);
        // Every method adds this same "key" entry, so its value is both sent and part of the
        // concatenated string that signUtils.sign hashes.
        map.put("key", "YOUR_SIGN_KEY");
        // The device id is fetched anew on each call, so whatever getDeviceUuid returns at that
        // moment is what gets signed.
        map.put("unique_id", DeviceHashUtils.getDeviceUuid());
        // The result is a new map holding these entries plus "sign" and "time"; the local map is
        // left without them.
        return signUtils.sign(map);
    }

    //获取验证码
    public static TreeMap<String, String> getCode(String phoneNumber) {
        // No "type" entry is set here, which is the only difference from getCode_findpwd.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("mod", "sendcode");
        map.put("mobile", phoneNumber);
        map.put("key", "YOUR_SIGN_KEY");
        map.put("unique_id", DeviceHashUtils.getDeviceUuid());
        return signUtils.sign(map);
    }
    //获取验证码
    public static TreeMap<String, String> getCode_findpwd(String phoneNumber) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("mod", "sendcode");
        // This extra "type" entry is what separates the request from getCode; the sorted order is
        // key, mobile, mod, type, unique_id, so "1" is hashed between "sendcode" and the device
        // id.
        map.put("type", "1");

        map.put("mobile", phoneNumber);
        map.put("key", "YOUR_SIGN_KEY");
        map.put("unique_id", DeviceHashUtils.getDeviceUuid());
        return signUtils.sign(map);
    }


    //微信支付
    public static TreeMap<String, String> getWXPay(String orderId) {
        // getWXPay and getAliPay build the same maps apart from the "mod" value, so both sign in
        // the order key, mod, orderId, unique_id.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("mod", "wxpay");
        map.put("orderId", orderId);
        map.put("key", "YOUR_SIGN_KEY");
        map.put("unique_id", DeviceHashUtils.getDeviceUuid());
        return signUtils.sign(map);
    }

    //支付宝支付
    public static TreeMap<String, String> getAliPay(String orderId) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("mod", "alipay");
        map.put("orderId", orderId);
        map.put("key", "YOUR_SIGN_KEY");
        map.put("unique_id", DeviceHashUtils.getDeviceUuid());
        return signUtils.sign(map);
    }

    //验证验证码接口
    public static TreeMap<String, String> checkCode(String userName, String code) {
        // Signing order is code, key, unique_id, username.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("username", userName);
        map.put("code", code);
        map.put("key", "YOUR_SIGN_KEY");
        map.put("unique_id", DeviceHashUtils.getDeviceUuid());
        return signUtils.sign(map);
    }


    //物流接口
    public static TreeMap<String, String> logistic(String ShipperCode, String OrderCode) {
        // String keys compare by character code, so capitalised keys sort first: the signing order
        // is OrderCode, ShipperCode, key, unique_id, and the order code is hashed before the
        // shipper code even though it is the second parameter.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("OrderCode", OrderCode);
        map.put("ShipperCode", ShipperCode);
        map.put("key", "YOUR_SIGN_KEY");
        map.put("unique_id", DeviceHashUtils.getDeviceUuid());
        return signUtils.sign(map);
    }

    //登录
    public static TreeMap<String, String> login(String userName, String pwd) {
        // Same fields as register without the confirmation password; order key, password,
        // unique_id, username.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("username", userName);
        map.put("password", pwd);
        map.put("key", "YOUR_SIGN_KEY");
        map.put("unique_id", DeviceHashUtils.getDeviceUuid());
        return signUtils.sign(map);
    }

    /**
     * Signs a login carrying an external account id, its source and profile fields. Nothing is
     * checked, so a null nickname or picture is still put into the map and hashed as the text
     * "null". Sorted order is from, head_pic, key, nickname, openid, unique_id.
     */
    public static TreeMap<String, String> thirdLogin(String openid, String from, String nickname, String head_pic) {
        TreeMap<String, String> map = new TreeMap<>();


        map.put("openid", openid);
        map.put("from", from);
        map.put("nickname", nickname);
        map.put("head_pic", head_pic);


        map.put("key", "YOUR_SIGN_KEY");
        map.put("unique_id", DeviceHashUtils.getDeviceUuid());
        return signUtils.sign(map);
    }

    //首页接口
    public static TreeMap<String, String> home() {
        // home, get_region_list, free_eat and flash_sale build the same two-entry map, so nothing
        // in the signed parameters tells these requests apart; the signature depends only on the
        // device id and the second of signing.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("key", "YOUR_SIGN_KEY");
        map.put("unique_id", DeviceHashUtils.getDeviceUuid());
        return signUtils.sign(map);
    }


    //城市接口
    public static TreeMap<String, String> get_region_list() {
        // Same two-entry map as home().
        TreeMap<String, String> map = new TreeMap<>();
        map.put("key", "YOUR_SIGN_KEY");
        map.put("unique_id", DeviceHashUtils.getDeviceUuid());
        return signUtils.sign(map);
    }


    //免费吃个够接口
    public static TreeMap<String, String> free_eat() {
        // Same two-entry map as home().
        TreeMap<String, String> map = new TreeMap<>();
        map.put("key", "YOUR_SIGN_KEY");
        map.put("unique_id", DeviceHashUtils.getDeviceUuid());
        return signUtils.sign(map);
    }

    //限时秒杀接口
    public static TreeMap<String, String> flash_sale() {
        // Same two-entry map as home().
        TreeMap<String, String> map = new TreeMap<>();
        map.put("key", "YOUR_SIGN_KEY");
        map.put("unique_id", DeviceHashUtils.getDeviceUuid());
        return signUtils.sign(map);
    }

    //删除地址接口
    public static TreeMap<String, String> del_address(String addressId, String userId) {
        // The address id goes out under "id" here, while setDefaultAddress and addAddress use
        // "address_id".
        TreeMap<String, String> map = new TreeMap<>();
        map.put("id", addressId);
        map.put("user_id", userId);
        map.put("key", "YOUR_SIGN_KEY");
        map.put("unique_id", DeviceHashUtils.getDeviceUuid());
        return signUtils.sign(map);
    }


    //地区接口
    public static TreeMap<String, String> region(String pid) {
        // The pid argument is sent under the key "id".
        TreeMap<String, String> map = new TreeMap<>();
        map.put("id", pid);
        map.put("key", "YOUR_SIGN_KEY");
        map.put("unique_id", DeviceHashUtils.getDeviceUuid());
        return signUtils.sign(map);
    }

    //商品详情接口
    public static TreeMap<String, String> goodsInfo(String id) {
        TreeMap<String, String> map = new TreeMap<>();
        // The goods id is sent under "id"; order id, key, unique_id.
        map.put("id", id);
        map.put("key", "YOUR_SIGN_KEY");
        map.put("unique_id", DeviceHashUtils.getDeviceUuid());
        return signUtils.sign(map);
    }


    //获取优惠券列表
    public static TreeMap<String, String> getCouponList(String userId) {
        TreeMap<String, String> map = new TreeMap<>();
        // Signing order is key, unique_id, user_id, because "unique_id" sorts before "user_id"
        // ('n' before 's').
        map.put("user_id", userId);
        map.put("key", "YOUR_SIGN_KEY");
        map.put("unique_id", DeviceHashUtils.getDeviceUuid());
        return signUtils.sign(map);
    }
    //获取订单详情
    public static TreeMap<String, String> getOrderDetail(String userId,String pid) {
        TreeMap<String, String> map = new TreeMap<>();
        // The order id is sent as "id" here, whereas cancelOrder and abortOrder send it as
        // "order_id".
        map.put("user_id", userId);
        map.put("id", pid);
        map.put("key", "YOUR_SIGN_KEY");
        map.put("unique_id", DeviceHashUtils.getDeviceUuid());
        return signUtils.sign(map);
    }


    //获取订单列表
    public static TreeMap<String, String> getOrderList(String userId, String p, String type) {
        TreeMap<String, String> map = new TreeMap<>();
        // p and type are passed through unchanged as strings; pre_sale, by contrast, takes p as an
        // int and converts it.
        map.put("user_id", userId);
        map.put("p", p);
        map.put("type", type);
        map.put("key", "YOUR_SIGN_KEY");
        map.put("unique_id", DeviceHashUtils.getDeviceUuid());
        return signUtils.sign(map);
    }


    //获取商品评论列表
    public static TreeMap<String, String> getGoodsComment(String goodsId, String p) {
        TreeMap<String, String> map = new TreeMap<>();
        // Order goods_id, key, p, unique_id.
        map.put("goods_id", goodsId);
        map.put("p", p);
        map.put("key", "YOUR_SIGN_KEY");
        map.put("unique_id", DeviceHashUtils.getDeviceUuid());
        return signUtils.sign(map);
    }


    //购物车列表接口
    public static TreeMap<String, String> cartList(String userId) {
        TreeMap<String, String> map = new TreeMap<>();
        // This overload leaves "cart_form_data" out entirely rather than sending it empty, so its
        // signed string has one value fewer than the two-argument form.
        map.put("user_id", userId);
        map.put("key", "YOUR_SIGN_KEY");
        map.put("unique_id", DeviceHashUtils.getDeviceUuid());
        return signUtils.sign(map);
    }
    /**
     * Also sends cart_form_data as given. It sorts first (cart_form_data, key, unique_id,
     * user_id), so its text leads the signed string.
     */
    public static TreeMap<String, String> cartList(String userId,String cart_form_data) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("cart_form_data",cart_form_data);
        map.put("user_id", userId);
        map.put("key", "YOUR_SIGN_KEY");
        map.put("unique_id", DeviceHashUtils.getDeviceUuid());
        return signUtils.sign(map);
    }


    //购物车商品删除接口
    public static TreeMap<String, String> delCart(String ids) {
        TreeMap<String, String> map = new TreeMap<>();
        // ids is sent as a single string value; nothing here splits or checks it.
        map.put("ids", ids);
        map.put("key", "YOUR_SIGN_KEY");
        map.put("unique_id", DeviceHashUtils.getDeviceUuid());
        return signUtils.sign(map);
    }


    //批量商品小图接口
    public static TreeMap<String, String> goodsThumImages(String ids) {
        TreeMap<String, String> map = new TreeMap<>();
        // Same single-string ids handling as delCart.
        map.put("ids", ids);
        map.put("key", "YOUR_SIGN_KEY");
        map.put("unique_id", DeviceHashUtils.getDeviceUuid());
        return signUtils.sign(map);
    }

    //商品收藏/取消收藏接口
    public static TreeMap<String, String> collectGoods(String goodsId, String userId, String type) {
        TreeMap<String, String> map = new TreeMap<>();
        // The caller chooses "type"; with "0" the result equals what iscollectGoods builds for the
        // same goods and user.
        map.put("goods_id", goodsId);
        map.put("user_id", userId);
        map.put("type", type);
        map.put("key", "YOUR_SIGN_KEY");
        map.put("unique_id", DeviceHashUtils.getDeviceUuid());
        return signUtils.sign(map);
    }


    //地址列表接口
    public static TreeMap<String, String> getAddressList(String userId) {
        TreeMap<String, String> map = new TreeMap<>();
        // Signing order key, unique_id, user_id.
        map.put("user_id", userId);
        map.put("key", "YOUR_SIGN_KEY");
        map.put("unique_id", DeviceHashUtils.getDeviceUuid());
        return signUtils.sign(map);
    }




    //取消订单接口
    public static TreeMap<String, String> cancelOrder(String userId,String pid) {
        TreeMap<String, String> map = new TreeMap<>();
        // cancelOrder and abortOrder produce identical maps for the same arguments, so the signed
        // parameters do not distinguish the two.
        map.put("user_id",userId);
        map.put("order_id",pid);
        map.put("key", "YOUR_SIGN_KEY");
        map.put("unique_id", DeviceHashUtils.getDeviceUuid());
        return signUtils.sign(map);
    }


    //终止订单接口
    public static TreeMap<String, String> abortOrder(String userId,String pid) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("user_id",userId);
        map.put("order_id",pid);
        map.put("key", "YOUR_SIGN_KEY");
        map.put("unique_id", DeviceHashUtils.getDeviceUuid());
        return signUtils.sign(map);
    }


    //添加评论接口
    public static TreeMap<String, String> add_comment(String userId,String oderId,String goodsId,String comment,String goodRank) {
        TreeMap<String, String> map = new TreeMap<>();
        // The comment argument goes out as "content" and goodRank as "goods_rank"; signing order
        // is content, goods_id, goods_rank, key, order_id, unique_id, user_id.
        map.put("user_id",userId);
        map.put("order_id",oderId);
        map.put("goods_id",goodsId);
        map.put("goods_rank",goodRank);
        map.put("content",comment);
        map.put("key", "YOUR_SIGN_KEY");
        map.put("unique_id", DeviceHashUtils.getDeviceUuid());
        return signUtils.sign(map);
    }







    //订单信息1
    public static TreeMap<String, String> cart2(String userId) {
        // Only the user id, key and device id are signed.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("user_id",userId);
        map.put("key", "YOUR_SIGN_KEY");
        map.put("unique_id", DeviceHashUtils.getDeviceUuid());
        return signUtils.sign(map);
    }
    //订单信息1
    public static TreeMap<String, String> Orderinfo(String userId,String goodsId,String number,String cspec,String type) {
        // Counts and spec are sent as the caller's strings; signing order is goods_id, goods_num,
        // goods_spec, key, type, unique_id, user_id.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("goods_id",goodsId);
        map.put("user_id",userId);
        map.put("type",type);
        map.put("goods_num",number);
        map.put("goods_spec",cspec);
        map.put("key", "YOUR_SIGN_KEY");
        map.put("unique_id", DeviceHashUtils.getDeviceUuid());
        return signUtils.sign(map);
    }
    //订单信息1
    public static TreeMap<String, String> Orderinfo2(String userId,String goodsId,String number,String cspec,String type,String coup_id,String address_id,String act) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("goods_id",goodsId);
        map.put("user_id",userId);
        map.put("type",type);
        map.put("address_id",address_id);
        map.put("act",act);
        map.put("goods_num",number);
        map.put("goods_spec",cspec);
        map.put("key", "YOUR_SIGN_KEY");
        map.put("unique_id", DeviceHashUtils.getDeviceUuid());
        // coupon_id is added only when non-null, so a missing coupon leaves the key out of both
        // the request and the signed string instead of signing "null". The other arguments get no
        // such check.
        if(coup_id!=null){
            map.put("coupon_id",coup_id);
        }
        return signUtils.sign(map);
    }
    //订单信息3
    public static TreeMap<String, String> cart3(String userId, String act, String address_id,String coup_id) {
        TreeMap<String, String> map = new TreeMap<>();

        // Signing order is act, address_id, coupon_id, key, unique_id, user_id; without a coupon
        // the address id value is followed directly by the key value.
        map.put("user_id",userId);
        map.put("act",act);
        map.put("address_id",address_id);
        // Same null rule as in Orderinfo2: no coupon means no "coupon_id" entry.
        if(coup_id!=null){
            map.put("coupon_id",coup_id);
        }

        map.put("key", "YOUR_SIGN_KEY");
        map.put("unique_id", DeviceHashUtils.getDeviceUuid());
        return signUtils.sign(map);
    }

    //商品收藏列表接口
    public static TreeMap<String, String> getGoodsCollect(String userId) {
        // Signing order key, unique_id, user_id.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("user_id",userId);
        map.put("key", "YOUR_SIGN_KEY");
        map.put("unique_id", DeviceHashUtils.getDeviceUuid());
        return signUtils.sign(map);
    }



    //商品列表接口
    public static TreeMap<String, String> goodsList(String categoryId, String p) {
        TreeMap<String, String> map = new TreeMap<>();

        // The category id is sent under "id"; p stays a string.
        map.put("id", categoryId);
        map.put("p",p);
        map.put("key", "YOUR_SIGN_KEY");
        map.put("unique_id", DeviceHashUtils.getDeviceUuid());
        return signUtils.sign(map);
    }
    //商品列表接口
    public static TreeMap<String, String> pre_sale(String categoryId, int p) {
        // A raw TreeMap, but every value put in it is a String, so it matches sign's
        // String-to-String map when read back.
        TreeMap map = new TreeMap();

        map.put("id", categoryId);
        // p + "" turns the int into decimal text, e.g. 2 becomes "2" and -1 becomes "-1"; no range
        // is checked.
        map.put("p",p+"");
        map.put("key", "YOUR_SIGN_KEY");
        map.put("unique_id", DeviceHashUtils.getDeviceUuid());
        return signUtils.sign(map);
    }


    //地址添加/修改接口
    public static TreeMap<String, String> addAddress(String addressId, String userId,String province, String city,String district,String address,String phoneNumber,String cunsiner) {
        TreeMap<String, String> map = new TreeMap<>();
        // No null check, so a null addressId is stored and signed as "null" rather than left out
        // as in the seven-argument overload.
        map.put("address_id", addressId);
        map.put("user_id",userId);
        map.put("province",province);
        map.put("city",city);
        // The cunsiner argument is sent under "consignee".
        map.put("consignee",cunsiner);
        map.put("district",district);
        map.put("address",address);
        map.put("mobile",phoneNumber);
        map.put("key", "YOUR_SIGN_KEY");
        map.put("unique_id", DeviceHashUtils.getDeviceUuid());
        return signUtils.sign(map);
    }
    /**
     * Overload without an address id. The map has no "address_id" key at all, so calling the
     * eight-argument form with null is not the same request.
     */
    public static TreeMap<String, String> addAddress( String userId,String province, String city,String district,String address,String phoneNumber,String cunsiner) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("province",province);
        map.put("city",city);
        map.put("consignee",cunsiner);
        map.put("district",district);
        map.put("address",address);
        map.put("mobile",phoneNumber);
        map.put("user_id", userId);
        map.put("key", "YOUR_SIGN_KEY");
        map.put("unique_id", DeviceHashUtils.getDeviceUuid());
        return signUtils.sign(map);
    }


    //更改密码接口
    public static TreeMap<String, String> password(String userId, String originPassword,String newPassword,String confirmPassword) {
        TreeMap<String, String> map = new TreeMap<>();
        // Old, new and confirmation passwords are all sent; nothing here compares the new one with
        // its confirmation.
        map.put("user_id", userId);
        map.put("old_password",originPassword);
        map.put("new_password",newPassword);
        map.put("confirm_password",confirmPassword);
        // "type" is fixed to "0" for this request.
        map.put("type","0");
        map.put("key", "YOUR_SIGN_KEY");
        map.put("unique_id", DeviceHashUtils.getDeviceUuid());
        return signUtils.sign(map);
    }


    //商品是否被收藏了
    public static TreeMap<String, String> iscollectGoods(String id, String userId) {
        // Builds the same entries as collectGoods(id, userId, "0"), since "type" is fixed to "0"
        // and the key names match.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("user_id",userId);
        map.put("goods_id",id);
        map.put("type","0");
        map.put("key", "YOUR_SIGN_KEY");
        map.put("unique_id", DeviceHashUtils.getDeviceUuid());
        return signUtils.sign(map);
    }


    //商品默认地址接口
    public static TreeMap<String, String> setDefaultAddress(String addressId, String userId) {
        TreeMap<String, String> map = new TreeMap<>();
        // Signing order address_id, key, unique_id, user_id.
        map.put("address_id",addressId);
        map.put("user_id",userId);
        map.put("key", "YOUR_SIGN_KEY");
        map.put("unique_id", DeviceHashUtils.getDeviceUuid());
        return signUtils.sign(map);
    }


    //查询商品加价
    public static TreeMap<String, String> goodsPriceBySpec(String id,String shop_count,String attr_item,String cart_type) {
        TreeMap<String, String> map = new TreeMap<>();
        // attr_item goes out as "spec_list" and cart_type as "type"; signing order is goods_id,
        // goods_num, key, spec_list, type, unique_id.
        map.put("goods_id",id);

        map.put("goods_num",shop_count);
        map.put("spec_list",attr_item);
        map.put("type",cart_type);

        map.put("key", "YOUR_SIGN_KEY");
        map.put("unique_id", DeviceHashUtils.getDeviceUuid());
        return signUtils.sign(map);
    }

    //购物车添加/编辑某商品接口
    public static TreeMap<String, String> addCart(String id, String shop_count, String shop_ggxz, String userId) {
        TreeMap<String, String> map = new TreeMap<>();
        // shop_count is sent as "goods_num" and shop_ggxz as "goods_spec", the same field names
        // Orderinfo uses but without "type".
        map.put("goods_id", id);
        map.put("user_id", userId);
        map.put("goods_num", shop_count);
        map.put("goods_spec", shop_ggxz);
        map.put("key", "YOUR_SIGN_KEY");
        map.put("unique_id", DeviceHashUtils.getDeviceUuid());
        return signUtils.sign(map);
    }


    /**
     * Signs a request holding only the caller's source string with the usual key and device id.
     */
    public static TreeMap<String, String> getversion(String source) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("source", source);
        map.put("key", "YOUR_SIGN_KEY");
        map.put("unique_id", DeviceHashUtils.getDeviceUuid());
        return signUtils.sign(map);
    }
}
