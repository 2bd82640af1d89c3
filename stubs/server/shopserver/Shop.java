// Stands in for the shop's back end: its data (loaded from seed.json) and its rules, one method per RetroApi endpoint.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStreamReader;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;

class Shop {
    static final String KEY = "YOUR_SIGN_KEY";
    static final int PAGE = 4;
    static final int PRESELL_STOCK = 999; // 预售不受库存限制
    static final Set<String> UNSIGNED = new HashSet<>(Arrays.asList("Goods/goodsList", "User/updateUserInfo", "payment/alipay"));
    static final Map<String, String> ORDER_TYPES = new HashMap<>();

    static {
        ORDER_TYPES.put("WAITPAY", "待支付");
        ORDER_TYPES.put("WAITSEND", "待发货");
        ORDER_TYPES.put("WAITRECEIVE", "待收货");
        ORDER_TYPES.put("WAITCCOMMENT", "待评价");
        ORDER_TYPES.put("User/waitPayList", "WAITPAY");
        ORDER_TYPES.put("User/waitSendList", "WAITSEND");
        ORDER_TYPES.put("User/waitAcceptList", "WAITRECEIVE");
        ORDER_TYPES.put("User/waitCommentList", "WAITCCOMMENT");
    }

    final JsonObject seed;
    final Map<String, JsonObject> goods = new LinkedHashMap<>();
    final JsonArray users, carts, comments, orders;
    final Map<String, String> codes = new HashMap<>();
    final Set<String> verified = new HashSet<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    final byte[] update = "stand-in update file, version 3\n".getBytes(StandardCharsets.UTF_8);
    final Random random = new Random();
    int seq = 1000;
    Map<String, String> f, q;
    Map<String, byte[]> files;

    Shop() {
        seed = new JsonParser().parse(new InputStreamReader(Shop.class.getResourceAsStream("/shopserver/seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        long now = now();
        for (JsonElement e : seed.getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            goods.put(s(g, "goods_id"), g);
            if (g.has("flash_end")) g.addProperty("end_time", "" + (now + g.get("flash_end").getAsLong()));
        }
        users = seed.getAsJsonArray("users");
        carts = seed.getAsJsonArray("carts");
        comments = seed.getAsJsonArray("comments");
        orders = seed.getAsJsonArray("orders");
        for (JsonElement e : orders) {
            JsonObject o = e.getAsJsonObject(), u = user(s(o, "user_id"));
            o.addProperty("end_time", "" + (now + o.get("end_in").getAsLong()));
            JsonObject c = find(u.getAsJsonArray("coupons"), "id", s(o, "coupon_id"));
            fill(o, u, find(u.getAsJsonArray("addresses"), "address_id", s(o, "address_id")), c == null ? 0 : d(s(c, "money")));
        }
    }

    // ---- 接口 ----

    JsonObject api(String name, String base) {
        if (!UNSIGNED.contains(name) && !signOk(f)) return err("签名错误");
        JsonObject u = user(a("user_id"));
        if (f.containsKey("user_id") && u == null) return err("请先登录");
        JsonObject g = goods.get(a("goods_id"));
        String t = a("type");
        switch (name) {
            case "Index/home": {
                JsonObject r = new JsonObject();
                JsonArray ad = new JsonArray(), rec = new JsonArray(), groups = new JsonArray();
                for (JsonElement e : seed.getAsJsonArray("ads")) {
                    JsonObject x = e.getAsJsonObject(), y = new JsonObject();
                    y.addProperty("ad_name", s(x, "ad_name"));
                    y.addProperty("ad_code", base + s(x, "ad_code"));
                    y.addProperty("ad_link", base + "index.php/Mobile/Index/ad/id/" + s(x, "goods_id") + ".html");
                    ad.add(y);
                }
                for (JsonElement e : seed.getAsJsonArray("recommend")) rec.add(brief(goods.get(e.getAsString())));
                for (JsonElement e : seed.getAsJsonArray("categories")) {
                    JsonObject c = e.getAsJsonObject(), y = new JsonObject();
                    y.addProperty("id", s(c, "id"));
                    y.addProperty("name", s(c, "name"));
                    y.add("goods_list", page(inCategory(s(c, "id"), false), "1"));
                    groups.add(y);
                }
                r.add("ad", ad);
                r.add("recommend", rec);
                r.add("goods", groups);
                return ok(r, "");
            }
            case "Goods/goodsCategoryList": {
                JsonArray r = new JsonArray();
                for (JsonElement e : seed.getAsJsonArray("categories")) r.add(pick(e.getAsJsonObject(), "id", "name", "mobile_image"));
                return ok(r, "");
            }
            case "Goods/goodsList": {
                JsonObject c = find(seed.getAsJsonArray("categories"), "id", q.get("id")), r = new JsonObject();
                if (c == null) return err("分类不存在");
                r.addProperty("categoryImage", s(c, "image"));
                r.add("goods_list", page(inCategory(s(c, "id"), false), q.get("p")));
                return ok(r, "");
            }
            case "Goods/pre_sale":
                return ok(page(inCategory(a("id"), true), a("p")), "");
            case "Goods/flash_sale":
            case "Goods/free_eat": {
                JsonArray r = new JsonArray();
                for (JsonObject x : goods.values()) if (x.has(name.endsWith("flash_sale") ? "flash_price" : "goods_num")) r.add(brief(x));
                return ok(r, "");
            }
            case "Goods/goodsThumImages": {
                JsonArray r = new JsonArray();
                for (String id : a("ids").split(",")) if (goods.containsKey(id)) r.add(pick(goods.get(id), "goods_id", "original_img"));
                return ok(r, "");
            }
            case "Goods/goodsInfo":
            case "Goods/goodsInfo2":
            case "Goods/goodsInfo3":
            case "Goods/goodsInfo4": {
                t = name.endsWith("4") ? "1" : name.endsWith("2") ? "2" : name.endsWith("3") ? "3" : "0";
                g = goods.get(a("id"));
                if (g == null) return err("商品不存在");
                if (kind(g, t) != null) return err(kind(g, t));
                JsonObject r = new JsonObject();
                JsonArray gallery = new JsonArray();
                for (JsonElement e : g.getAsJsonArray("gallery")) {
                    JsonObject y = new JsonObject();
                    y.addProperty("image_url", e.getAsString());
                    gallery.add(y);
                }
                r.add("gallery", gallery);
                r.add("comment", comments(s(g, "goods_id")));
                r.add("goods", detail(g, t));
                return ok(r, "");
            }
            case "Goods/goodsPriceBySpec": {
                String key = specKey(g, a("spec_list"));
                if (key == null) return err("请选择商品规格");
                JsonObject r = new JsonObject();
                r.addProperty("store_count", "" + stock(g, key, t));
                r.addProperty("price", price(g, key, Math.max(1, i(a("goods_num"))), t));
                return ok(r, "");
            }
            case "Goods/getGoodsComment": {
                JsonArray all = comments(a("goods_id")), r = new JsonArray();
                int p = Math.max(1, i(a("p")));
                for (int k = (p - 1) * 10; k < all.size() && k < p * 10; k++) r.add(all.get(k));
                return ok(r, "");
            }
            case "Goods/iscollectGoods":
                return u.getAsJsonArray("collects").contains(new JsonPrimitive(a("goods_id"))) ? ok(null, "已收藏") : status(0, "未收藏");
            case "Goods/collectGoods": {
                JsonArray c = u.getAsJsonArray("collects");
                if (g == null) return err("商品不存在");
                c.remove(new JsonPrimitive(a("goods_id")));
                if (t.equals("1")) return ok(null, "已取消收藏");
                c.add(a("goods_id"));
                return ok(null, "收藏成功");
            }
            case "User/getGoodsCollect": {
                JsonArray r = new JsonArray();
                for (JsonElement e : u.getAsJsonArray("collects")) r.add(brief(goods.get(e.getAsString())));
                return ok(r, "");
            }

            case "service/index.php":
                if (a("mod").equals("alipay") || a("mod").equals("wxpay")) return pay(a("mod"), a("orderId"));
                if (!a("mod").equals("sendcode")) return err("未知操作");
                // mod=sendcode: 同下
            case "service/model/sendcode.mod.php": {
                String m = a("mobile");
                if (!m.matches("1\\d{10}")) return err("手机号格式不正确");
                boolean find = a("type").equals("1");
                if (find == (byMobile(m) == null)) return err(find ? "该手机号未注册" : "该手机号已注册");
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(m, code);
                System.out.println("[sms] " + m + " 验证码 " + code);
                return ok(null, "验证码已发送");
            }
            case "payment/alipay": {
                JsonObject r = pay("alipay", q.get("orderId"));
                return s(r, "resultCode").isEmpty() ? err("订单不能支付") : ok(r.get("resultCode"), "");
            }
            case "User/checkcode":
                if (!a("code").equals(codes.get(a("username")))) return err("验证码错误");
                codes.remove(a("username"));
                verified.add(a("username"));
                return ok(null, "验证成功");
            case "User/reg":
            case "User/foundpwd": {
                String m = a("username");
                JsonObject x = byMobile(m);
                boolean reg = name.equals("User/reg");
                if (reg && x != null) return err("该手机号已注册");
                if (!reg && x == null) return err("该手机号未注册");
                if (!verified.contains(m)) return err("请先验证手机号");
                String no = newPassword(a("password"), a("password2"));
                if (no != null) return err(no);
                verified.remove(m);
                if (reg) x = newUser(m, m, "");
                x.addProperty("password", a("password"));
                return ok(reg ? userOut(x) : null, reg ? "注册成功" : "密码重置成功");
            }
            case "User/login": {
                JsonObject x = byMobile(a("username"));
                if (x == null) return err("用户不存在");
                if (!s(x, "password").equals(a("password"))) return err("密码错误");
                return ok(userOut(x), "登录成功");
            }
            case "User/thirdLogin": {
                JsonObject x = null;
                for (JsonElement e : users) {
                    JsonObject y = e.getAsJsonObject();
                    if (s(y, "openid").equals(a("openid")) && s(y, "from").equals(a("from"))) x = y;
                }
                if (x == null) {
                    x = newUser("", a("nickname"), a("head_pic"));
                    x.addProperty("openid", a("openid"));
                    x.addProperty("from", a("from"));
                }
                return ok(userOut(x), "登录成功");
            }
            case "User/password": {
                if (!s(u, "password").equals(a("old_password"))) return err("原密码错误");
                String no = newPassword(a("new_password"), a("confirm_password"));
                if (no != null) return err(no);
                u.addProperty("password", a("new_password"));
                return ok(null, "密码修改成功");
            }
            case "User/updateUserInfo": {
                if (!a("nickname").isEmpty()) u.addProperty("nickname", a("nickname"));
                if (!a("sex").isEmpty()) u.addProperty("sex", a("sex"));
                if (files.containsKey("head_pic")) {
                    String path = "Public/upload/head/" + s(u, "user_id") + "_" + (++seq) + a("head_pic").substring(Math.max(0, a("head_pic").lastIndexOf('.')));
                    uploads.put(path, files.get("head_pic"));
                    u.addProperty("head_pic", path);
                }
                return ok(userOut(u), "修改成功");
            }
            case "User/getversion": {
                JsonObject v = pick(seed.getAsJsonObject("version"), "versioncode", "update_log", "path");
                v.addProperty("size", update.length + "B");
                JsonArray r = new JsonArray();
                r.add(v);
                return ok(r, "");
            }

            case "User/region": {
                JsonArray r = new JsonArray();
                for (JsonElement e : seed.getAsJsonArray("regions")) if (s(e.getAsJsonObject(), "level").equals(a("id"))) r.add(e);
                return ok(r, "");
            }
            case "User/getAddressList":
                return ok(addresses(u), "");
            case "User/addAddress": {
                if (a("consignee").isEmpty() || a("mobile").isEmpty() || a("address").isEmpty()) return err("请完善收货地址信息");
                if (region(a("province")) == null || region(a("city")) == null || region(a("district")) == null) return err("请选择所在地区");
                JsonArray list = u.getAsJsonArray("addresses");
                JsonObject x = f.containsKey("address_id") ? find(list, "address_id", a("address_id")) : new JsonObject();
                if (x == null) return err("地址不存在");
                if (!f.containsKey("address_id")) {
                    x.addProperty("address_id", "" + (++seq));
                    x.addProperty("is_default", list.size() == 0 ? "1" : "0");
                    list.add(x);
                }
                for (String k : new String[]{"consignee", "mobile", "province", "city", "district", "address"}) x.addProperty(k, a(k));
                return ok(new JsonPrimitive(s(x, "address_id")), f.containsKey("address_id") ? "修改成功" : "添加成功");
            }
            case "User/del_address": {
                JsonArray list = u.getAsJsonArray("addresses");
                JsonObject x = find(list, "address_id", a("id"));
                if (x == null) return err("地址不存在");
                list.remove(x);
                if (s(x, "is_default").equals("1") && list.size() > 0) list.get(0).getAsJsonObject().addProperty("is_default", "1");
                return ok(null, "删除成功");
            }
            case "User/setDefaultAddress": {
                JsonObject x = find(u.getAsJsonArray("addresses"), "address_id", a("address_id"));
                if (x == null) return err("地址不存在");
                for (JsonElement e : u.getAsJsonArray("addresses")) e.getAsJsonObject().addProperty("is_default", e == x ? "1" : "0");
                return ok(null, "设置成功");
            }
            case "User/getCouponList": {
                JsonArray r = new JsonArray();
                for (JsonElement e : u.getAsJsonArray("coupons")) {
                    JsonObject c = e.getAsJsonObject();
                    String st = s(c, "used").equals("1") ? "1" : expired(c) ? "2" : "0";
                    if (st.equals(q.get("type"))) r.add(pick(c, "id", "name", "money", "condition", "use_end_time"));
                }
                return ok(r, "");
            }

            case "Cart/addCart":
            case "Cart/addCart2":
            case "Cart/addCart3": {
                t = name.endsWith("3") ? "1" : "0";
                String key = specKey(g, a("goods_spec"));
                JsonObject line = null;
                for (JsonObject l : cart(u, false))
                    if (s(l, "goods_id").equals(a("goods_id")) && s(l, "spec_key").equals(key) && s(l, "type").equals(t)) line = l;
                int n = i(a("goods_num")) + (line == null ? 0 : i(s(line, "goods_num")));
                String no = deny(g, key, n, t);
                if (no != null) return err(no);
                if (line == null) {
                    line = new JsonObject();
                    line.addProperty("id", "" + (++seq));
                    line.addProperty("user_id", s(u, "user_id"));
                    line.addProperty("goods_id", a("goods_id"));
                    line.addProperty("spec_key", key);
                    line.addProperty("type", t);
                    line.addProperty("selected", "1");
                    carts.add(line);
                }
                line.addProperty("goods_num", "" + n);
                return ok(new JsonPrimitive(s(line, "id")), "加入购物车成功");
            }
            case "Cart/cartList": {
                if (f.containsKey("cart_form_data"))
                    for (JsonElement e : new JsonParser().parse(a("cart_form_data")).getAsJsonArray()) {
                        JsonObject x = e.getAsJsonObject(), l = find(carts, "id", x.get("cartID").getAsString());
                        if (l == null || !s(l, "user_id").equals(s(u, "user_id"))) continue;
                        int max = Math.max(1, stock(goods.get(s(l, "goods_id")), s(l, "spec_key"), s(l, "type")));
                        l.addProperty("goods_num", "" + Math.min(max, Math.max(1, i(x.get("goodsNum").getAsString()))));
                        l.addProperty("selected", x.get("selected").getAsString());
                    }
                JsonObject r = new JsonObject(), total = new JsonObject();
                JsonArray list = new JsonArray();
                int count = 0;
                for (JsonObject l : cart(u, false)) {
                    JsonObject x = lineOut(l);
                    x.addProperty("id", s(l, "id"));
                    x.addProperty("goods_img", s(x, "original_img"));
                    x.addProperty("store_count", "" + stock(goods.get(s(l, "goods_id")), s(l, "spec_key"), s(l, "type")));
                    x.addProperty("type", s(l, "type"));
                    x.addProperty("newprice", s(x, "goods_price"));
                    x.addProperty("preprice", s(x, "goods_price"));
                    list.add(x);
                    count += i(s(l, "goods_num"));
                }
                total.addProperty("total_fee", money(sum(cart(u, true), 0)[0]));
                r.add("cartList", list);
                r.addProperty("couu", "" + count);
                r.add("total_price", total);
                return list.size() == 0 ? status(-9, "购物车为空", r) : ok(r, "");
            }
            case "Cart/delCart": {
                boolean removed = false;
                for (String id : a("ids").split(",")) {
                    JsonObject l = find(carts, "id", id);
                    if (l != null) removed = carts.remove(l);
                }
                return removed ? ok(null, "删除成功") : err("商品不存在");
            }
            case "Cart/cart2":
            case "Cart/Orderinfo": {
                boolean fromCart = name.equals("Cart/cart2");
                List<JsonObject> ls = fromCart ? cart(u, true) : buyNow(u, g, t);
                if (ls.isEmpty()) return err("请选择要结算的商品");
                String no = deny(ls);
                if (no != null) return err(no);
                double[] m = sum(ls, 0);
                JsonObject r = new JsonObject(), price = new JsonObject();
                JsonArray list = new JsonArray(), coupons = new JsonArray();
                for (JsonObject l : ls) list.add(lineOut(l));
                for (JsonElement e : u.getAsJsonArray("coupons"))
                    if (coupon(u, s(e.getAsJsonObject(), "id"), m[0]) != null) coupons.add(pick(e.getAsJsonObject(), "id", "name", "money", "condition", "use_end_time"));
                if (fromCart) {
                    price.addProperty("total_fee", money(m[0]));
                    price.addProperty("freight", money(m[1]));
                    price.addProperty("total_fee_freight", money(m[0] + m[1]));
                    for (JsonElement e : list) e.getAsJsonObject().addProperty("newprice", s(e.getAsJsonObject(), "goods_price"));
                } else {
                    JsonObject in = new JsonObject();
                    in.addProperty("total_amount", money(m[0] + m[1]));
                    in.addProperty("shipping_price", money(m[1]));
                    in.addProperty("goods_price", money(m[0]));
                    price.add("result", in);
                }
                r.add("addressList", addresses(u));
                r.add(fromCart ? "cartList" : "goodsList", list);
                r.add("totalPrice", price);
                r.add("couponList", coupons);
                return ok(r, "");
            }
            case "Cart/cart3":
            case "Cart/Orderinfo2": {
                boolean fromCart = name.equals("Cart/cart3");
                List<JsonObject> ls = fromCart ? cart(u, true) : buyNow(u, g, t);
                if (ls.isEmpty()) return err("请选择要结算的商品");
                String no = deny(ls);
                if (no != null) return err(no);
                String cid = f.containsKey("coupon_id") ? a("coupon_id") : "";
                double[] m = sum(ls, 0);
                JsonObject c = coupon(u, cid, m[0]);
                if (!cid.isEmpty() && c == null) return err("该优惠券不可用");
                if (a("act").equals("order_price")) {
                    m = sum(ls, c == null ? 0 : d(s(c, "money")));
                    JsonObject r = new JsonObject();
                    r.addProperty("payables", money(m[3]));
                    r.addProperty("couponFee", money(m[2]));
                    return ok(r, "");
                }
                if (!a("act").equals("submit_order")) return err("未知操作");
                JsonObject addr = find(u.getAsJsonArray("addresses"), "address_id", a("address_id"));
                if (addr == null) return err("请完善收货地址信息");
                JsonObject o = order(u, ls, addr, c);
                if (fromCart) for (JsonObject l : ls) carts.remove(l);
                return ok(pick(o, "order_sn", "order_id", "end_time"), "提交订单成功");
            }

            case "User/getOrderList":
            case "User/waitPayList":
            case "User/waitSendList":
            case "User/waitAcceptList":
            case "User/waitCommentList": {
                String want = ORDER_TYPES.get(name.equals("User/getOrderList") ? t : ORDER_TYPES.get(name));
                List<JsonElement> list = new ArrayList<>();
                for (int k = orders.size() - 1; k >= 0; k--) {
                    JsonObject o = orders.get(k).getAsJsonObject();
                    if (s(o, "user_id").equals(s(u, "user_id")) && (want == null || desc(o).equals(want))) list.add(orderOut(o));
                }
                return ok(page(list, f.containsKey("p") ? a("p") : "1"), "");
            }
            case "User/getOrderDetail": {
                JsonObject o = order(u, a("id"));
                return o == null ? err("订单不存在") : ok(orderOut(o), "");
            }
            case "User/cancelOrder":
            case "User/orderDel":
            case "User/orderTell":
            case "User/orderLate":
            case "User/orderConfirm": {
                JsonObject o = order(u, a("order_id"));
                if (o == null) return err("订单不存在");
                String d = desc(o);
                switch (name) {
                    case "User/cancelOrder":
                        if (!d.equals("待支付") && !d.equals("待发货")) return err("该订单不能取消");
                        o.addProperty("state", "已取消");
                        for (JsonElement e : o.getAsJsonArray("goods")) take(e.getAsJsonObject(), -1);
                        JsonObject c = find(u.getAsJsonArray("coupons"), "id", s(o, "coupon_id"));
                        if (c != null) c.addProperty("used", "0");
                        return ok(null, "订单已取消");
                    case "User/orderDel":
                        if (d.equals("待支付") || d.equals("待发货") || d.equals("待收货")) return err("该订单不能删除");
                        orders.remove(o);
                        return ok(null, "订单已删除");
                    case "User/orderTell":
                        return d.equals("待发货") ? ok(null, "已提醒卖家尽快发货") : err("该订单不需要提醒发货");
                    case "User/orderLate":
                        if (!d.equals("待收货")) return err("该订单不能延长收货");
                        if (o.has("late")) return err("已经延长过收货时间了");
                        o.addProperty("late", "1");
                        return ok(null, "收货时间已延长3天");
                    default:
                        if (!d.equals("待收货")) return err("该订单不能确认收货");
                        o.addProperty("state", "待评价");
                        return ok(null, "已确认收货");
                }
            }
            case "User/add_comment": {
                JsonObject o = order(u, a("order_id")), line = null;
                if (o == null || !desc(o).equals("待评价")) return err("该订单不能评价");
                if (a("content").trim().isEmpty()) return err("请填写评价内容");
                boolean all = true;
                for (JsonElement e : o.getAsJsonArray("goods")) {
                    JsonObject l = e.getAsJsonObject();
                    if (line == null && s(l, "goods_id").equals(a("goods_id")) && s(l, "is_comment").equals("0")) line = l;
                    else all &= s(l, "is_comment").equals("1");
                }
                if (line == null) return err("该商品已评价");
                line.addProperty("is_comment", "1");
                if (all) o.addProperty("state", "已完成");
                JsonObject c = new JsonObject();
                c.addProperty("goods_id", a("goods_id"));
                c.addProperty("user_id", s(u, "user_id"));
                c.addProperty("content", a("content"));
                c.addProperty("goods_rank", a("goods_rank"));
                c.addProperty("add_time", "" + now());
                c.addProperty("img", "");
                comments.add(c);
                return ok(null, "评价成功");
            }
            case "index/getOrderTracesByJson": {
                JsonObject r = seed.getAsJsonObject("traces").getAsJsonObject(a("OrderCode"));
                if (r != null) return r;
                r = new JsonObject();
                r.addProperty("State", "0");
                r.addProperty("Reason", "暂无物流信息");
                r.add("Traces", new JsonArray());
                return r;
            }
        }
        return err("接口不存在");
    }

    /** mod=alipay: {"resultCode": 订单串}; mod=wxpay: {"code":"10000","resultCode":{..}}. 只有待支付的订单能付 */
    JsonObject pay(String mod, String sn) {
        JsonObject o = null, r = new JsonObject();
        for (JsonElement e : orders) if (s(e.getAsJsonObject(), "order_sn").equals(sn)) o = e.getAsJsonObject();
        boolean can = o != null && desc(o).equals("待支付");
        String time = "" + now();
        if (mod.equals("alipay")) {
            String order = "out_trade_no=\"" + sn + "\"&subject=\"well\"&total_fee=\"" + s(o, "total_fee") + "\"";
            r.addProperty("resultCode", can ? order + "&sign=\"" + md5(order + KEY) + "\"" : "");
            return r;
        }
        r.addProperty("code", can ? "10000" : "-1");
        if (can) {
            JsonObject c = new JsonObject();
            c.addProperty("prepayId", "wx" + sn);
            c.addProperty("noncestr", md5(sn + time).substring(0, 16));
            c.addProperty("timestamp", time);
            c.addProperty("sign", md5("wx" + sn + s(c, "noncestr") + time + KEY));
            r.add("resultCode", c);
        }
        return r;
    }

    /** 支付网关的异步通知: 待支付的订单变为待发货 */
    boolean paid(String sn) {
        for (JsonElement e : orders) {
            JsonObject o = e.getAsJsonObject();
            if (s(o, "order_sn").equals(sn) && desc(o).equals("待支付")) {
                o.addProperty("state", "待发货");
                return true;
            }
        }
        return false;
    }

    // ---- 规则 ----

    /** sign = md5(按 key 升序的各值 + time + KEY), 与 signUtils 相同 */
    static boolean signOk(Map<String, String> f) {
        if (!f.containsKey("sign") || !f.containsKey("time")) return false;
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(f).entrySet())
            if (!e.getKey().equals("sign") && !e.getKey().equals("time")) sb.append(e.getValue());
        return md5(sb + f.get("time") + KEY).equals(f.get("sign"));
    }

    /** 商品能否按这种方式卖: 1 预售, 2 秒杀, 3 试吃 */
    static String kind(JsonObject g, String t) {
        if (t.equals("1") && !g.has("min_order")) return "该商品不支持预售";
        if (t.equals("2") && !g.has("flash_price")) return "该商品不在秒杀活动中";
        if (t.equals("3") && !g.has("goods_num")) return "该商品不在试吃活动中";
        return null;
    }

    String deny(JsonObject g, String key, int n, String t) {
        if (g == null) return "商品不存在";
        if (key == null || !g.getAsJsonObject("spec_price").has(key)) return "请选择商品规格";
        if (n < 1) return "购买数量不能少于1";
        if (kind(g, t) != null) return kind(g, t);
        if (t.equals("1") && n < i(s(g, "min_order"))) return "不能低于起订量哦";
        if (t.equals("2") && i(s(g, "end_time")) <= now()) return "活动已结束";
        if ((t.equals("2") || t.equals("3")) && n > i(s(g, "buy_limit"))) return "超出限购数量";
        if (n > stock(g, key, t)) return t.equals("3") ? "试吃名额已抢光" : "库存不足";
        return null;
    }

    String deny(List<JsonObject> ls) {
        String no = null;
        for (JsonObject l : ls) if (no == null) no = deny(goods.get(s(l, "goods_id")), s(l, "spec_key"), i(s(l, "goods_num")), s(l, "type"));
        return no;
    }

    static int stock(JsonObject g, String key, String t) {
        if (t.equals("1")) return PRESELL_STOCK;
        if (t.equals("3")) return i(s(g, "goods_num"));
        if (key != null) return i(s(g.getAsJsonObject("spec_price").getAsJsonObject(key), "store_count"));
        int n = 0;
        for (Map.Entry<String, JsonElement> e : g.getAsJsonObject("spec_price").entrySet()) n += i(s(e.getValue().getAsJsonObject(), "store_count"));
        return n;
    }

    /** 下单扣库存 (sign 1), 取消时退回 (sign -1); 预售不扣 */
    void take(JsonObject l, int sign) {
        JsonObject g = goods.get(s(l, "goods_id"));
        int n = sign * i(s(l, "goods_num"));
        if (s(l, "type").equals("3")) g.addProperty("goods_num", "" + (i(s(g, "goods_num")) - n));
        else if (!s(l, "type").equals("1")) {
            JsonObject sp = g.getAsJsonObject("spec_price").getAsJsonObject(s(l, "spec_key"));
            sp.addProperty("store_count", "" + (i(s(sp, "store_count")) - n));
        }
    }

    /** 单价: 规格价按数量阶梯 (num1-3/price1-3) 优惠; 秒杀用秒杀价, 试吃免费 */
    static String price(JsonObject g, String key, int n, String t) {
        double base = d(s(g, "shop_price")), spec = d(s(g.getAsJsonObject("spec_price").getAsJsonObject(key), "price")) - base;
        if (t.equals("3")) return "0.00";
        if (t.equals("2")) return money(d(s(g, "flash_price")) + spec);
        for (int k = 1; k <= 3; k++) if (!s(g, "num" + k).isEmpty() && n >= i(s(g, "num" + k))) base = d(s(g, "price" + k));
        return money(base + spec);
    }

    /** [商品金额, 运费, 优惠, 实付]. 满99包邮, 否则收最高的一项运费; 有试吃商品总要付邮费 */
    double[] sum(List<JsonObject> ls, double couponFee) {
        double total = 0, freight = 0;
        boolean taste = false;
        for (JsonObject l : ls) {
            JsonObject g = goods.get(s(l, "goods_id"));
            total += d(l.has("goods_price") ? s(l, "goods_price") : price(g, s(l, "spec_key"), i(s(l, "goods_num")), s(l, "type"))) * i(s(l, "goods_num"));
            freight = Math.max(freight, d(s(g, "freight")));
            taste |= s(l, "type").equals("3");
        }
        double ship = total >= 99 && !taste ? 0 : freight;
        return new double[]{total, ship, couponFee, Math.max(0, total + ship - couponFee)};
    }

    /** 可用的优惠券: 未用、未过期、满足金额条件 */
    JsonObject coupon(JsonObject u, String id, double total) {
        JsonObject c = find(u.getAsJsonArray("coupons"), "id", id);
        return c == null || s(c, "used").equals("1") || expired(c) || d(s(c, "condition")) > total ? null : c;
    }

    static boolean expired(JsonObject c) {
        return s(c, "use_end_time").compareTo(new SimpleDateFormat("yyyy-MM-dd").format(new Date())) < 0;
    }

    /** 订单状态: 过了付款期限的待支付订单即为订单过期 */
    static String desc(JsonObject o) {
        return s(o, "state").equals("待支付") && i(s(o, "end_time")) < now() ? "订单过期" : s(o, "state");
    }

    JsonObject order(JsonObject u, List<JsonObject> ls, JsonObject addr, JsonObject c) {
        JsonObject o = new JsonObject();
        JsonArray gl = new JsonArray();
        String id = "" + (++seq);
        o.addProperty("order_id", id);
        o.addProperty("order_sn", new SimpleDateFormat("yyyyMMdd").format(new Date()) + id);
        o.addProperty("user_id", s(u, "user_id"));
        o.addProperty("state", "待支付");
        o.addProperty("end_time", "" + (now() + 1800));
        o.addProperty("coupon_id", s(c, "id"));
        o.addProperty("invoice_no", "");
        o.addProperty("shipping_code", "");
        for (JsonObject l : ls) {
            JsonObject x = pick(l, "goods_id", "spec_key", "goods_num", "type");
            x.addProperty("goods_price", price(goods.get(s(l, "goods_id")), s(l, "spec_key"), i(s(l, "goods_num")), s(l, "type")));
            take(x, 1);
            gl.add(x);
        }
        o.add("goods", gl);
        if (c != null) c.addProperty("used", "1");
        fill(o, u, addr, c == null ? 0 : d(s(c, "money")));
        orders.add(o);
        return o;
    }

    void fill(JsonObject o, JsonObject u, JsonObject addr, double couponFee) {
        List<JsonObject> ls = new ArrayList<>();
        for (JsonElement e : o.getAsJsonArray("goods")) {
            JsonObject l = e.getAsJsonObject();
            if (!l.has("goods_price")) l.addProperty("goods_price", price(goods.get(s(l, "goods_id")), s(l, "spec_key"), i(s(l, "goods_num")), s(l, "type")));
            if (!l.has("is_comment")) l.addProperty("is_comment", "0");
            ls.add(l);
        }
        double[] m = sum(ls, couponFee);
        o.addProperty("consignee", s(addr, "consignee"));
        o.addProperty("mobile", s(addr, "mobile"));
        o.addProperty("address", addr(addr));
        o.addProperty("goods_price", money(m[0]));
        o.addProperty("shipping_price", money(m[1]));
        o.addProperty("coupon_price", money(m[2]));
        o.addProperty("total_fee", money(m[3]));
    }

    static String newPassword(String p, String p2) {
        if (p.length() < 6) return "密码不能少于6位";
        return p.equals(p2) ? null : "两次输入的密码不一致";
    }

    JsonObject newUser(String mobile, String nickname, String headPic) {
        JsonObject x = new JsonObject();
        x.addProperty("user_id", "" + (++seq));
        x.addProperty("mobile", mobile);
        x.addProperty("nickname", nickname);
        x.addProperty("head_pic", headPic);
        x.addProperty("sex", "0");
        for (String k : new String[]{"addresses", "collects", "coupons"}) x.add(k, new JsonArray());
        users.add(x);
        return x;
    }

    // ---- 查找与输出 ----

    JsonObject user(String id) {
        return find(users, "user_id", id);
    }

    JsonObject byMobile(String m) {
        return m.isEmpty() ? null : find(users, "mobile", m);
    }

    JsonObject region(String id) {
        return find(seed.getAsJsonArray("regions"), "id", id);
    }

    JsonObject order(JsonObject u, String id) {
        JsonObject o = find(orders, "order_id", id);
        return o != null && s(o, "user_id").equals(s(u, "user_id")) ? o : null;
    }

    /** 用户的购物车行 (selected: 只要勾选的) */
    List<JsonObject> cart(JsonObject u, boolean selected) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonElement e : carts) {
            JsonObject l = e.getAsJsonObject();
            if (s(l, "user_id").equals(s(u, "user_id")) && (!selected || s(l, "selected").equals("1"))) r.add(l);
        }
        return r;
    }

    List<JsonObject> buyNow(JsonObject u, JsonObject g, String t) {
        JsonObject l = new JsonObject();
        l.addProperty("goods_id", a("goods_id"));
        l.addProperty("spec_key", specKey(g, a("goods_spec")));
        l.addProperty("goods_num", a("goods_num"));
        l.addProperty("type", t);
        return new ArrayList<>(Arrays.asList(l));
    }

    /** "[11,21]" 或 "11,21" -> 按规格顺序的 "11_21"; 每组规格须选一项 */
    static String specKey(JsonObject g, String spec) {
        if (g == null) return null;
        List<String> ids = Arrays.asList(spec.replaceAll("[\\[\\] ]", "").split(","));
        StringBuilder key = new StringBuilder();
        for (JsonElement e : g.getAsJsonArray("spec"))
            if (ids.contains(s(e.getAsJsonObject(), "item_id"))) key.append(key.length() > 0 ? "_" : "").append(s(e.getAsJsonObject(), "item_id"));
        return g.getAsJsonObject("spec_price").has(key.toString()) ? key.toString() : null;
    }

    static String specName(JsonObject g, String key) {
        StringBuilder r = new StringBuilder();
        List<String> ids = Arrays.asList(key.split("_"));
        for (JsonElement e : g.getAsJsonArray("spec")) {
            JsonObject x = e.getAsJsonObject();
            if (ids.contains(s(x, "item_id"))) r.append(r.length() > 0 ? " " : "").append(s(x, "spec_name")).append(":").append(s(x, "item"));
        }
        return r.toString();
    }

    List<JsonElement> inCategory(String cat, boolean presell) {
        List<JsonElement> r = new ArrayList<>();
        for (JsonObject g : goods.values()) if (s(g, "cat_id").equals(cat) && (!presell || g.has("min_order"))) r.add(brief(g));
        return r;
    }

    static JsonArray page(List<JsonElement> all, String p) {
        JsonArray r = new JsonArray();
        int n = Math.max(1, i(p));
        for (int k = (n - 1) * PAGE; k < all.size() && k < n * PAGE; k++) r.add(all.get(k));
        return r;
    }

    /** 列表里的商品 (分类、首页、收藏、秒杀、试吃、预售共用) */
    static JsonObject brief(JsonObject g) {
        JsonObject r = pick(g, "goods_id", "goods_name", "goods_remark", "shop_price", "original_img", "freight", "goods_num", "price1");
        r.addProperty("end_time", g.has("end_time") ? s(g, "end_time") : "0");
        return r;
    }

    JsonObject detail(JsonObject g, String t) {
        JsonObject r = pick(g, "goods_id", "goods_name", "goods_remark", "product_unit", "freight", "num1", "num2", "num3", "price1", "price2", "price3");
        for (String k : new String[]{"presal_time", "buy_limit", "goods_num"}) if (g.has(k)) r.addProperty(k, s(g, k));
        r.addProperty("min_order", g.has("min_order") ? s(g, "min_order") : "1");
        r.addProperty("end_time", g.has("end_time") ? s(g, "end_time") : "0");
        r.addProperty("store_count", "" + stock(g, null, t));
        r.addProperty("comment_count", "" + comments(s(g, "goods_id")).size());
        r.addProperty("price", t.equals("1") ? s(g, "price1") : t.equals("2") ? s(g, "flash_price") : t.equals("3") ? "0.00" : s(g, "shop_price"));
        JsonArray spec = new JsonArray();
        for (JsonElement e : g.getAsJsonArray("spec")) spec.add(e);
        r.add("goods_spec_list", spec);
        return r;
    }

    JsonArray comments(String goodsId) {
        JsonArray r = new JsonArray();
        for (int k = comments.size() - 1; k >= 0; k--) {
            JsonObject c = comments.get(k).getAsJsonObject(), u = user(s(c, "user_id"));
            if (!s(c, "goods_id").equals(goodsId)) continue;
            JsonObject x = pick(c, "content", "add_time", "img");
            x.addProperty("username", s(u, "nickname"));
            x.addProperty("head_pic", s(u, "head_pic"));
            r.add(x);
        }
        return r;
    }

    /** 订单、购物车、确认订单里的一行商品 */
    JsonObject lineOut(JsonObject l) {
        JsonObject g = goods.get(s(l, "goods_id")), r = pick(l, "goods_id", "goods_num", "is_comment");
        r.addProperty("goods_name", s(g, "goods_name"));
        r.addProperty("spec_key_name", specName(g, s(l, "spec_key")));
        r.addProperty("original_img", s(g, "original_img"));
        r.addProperty("goods_price", l.has("goods_price") ? s(l, "goods_price") : price(g, s(l, "spec_key"), i(s(l, "goods_num")), s(l, "type")));
        return r;
    }

    JsonObject orderOut(JsonObject o) {
        JsonObject r = pick(o, "order_id", "order_sn", "end_time", "invoice_no", "shipping_code", "consignee", "mobile", "address",
                "goods_price", "coupon_price", "shipping_price", "total_fee");
        r.addProperty("order_amount", s(o, "total_fee"));
        r.addProperty("order_status_desc", desc(o));
        JsonArray gl = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("goods")) {
            JsonObject x = lineOut(e.getAsJsonObject());
            x.addProperty("order_id", s(o, "order_id"));
            gl.add(x);
        }
        r.add("goods_list", gl);
        return r;
    }

    JsonObject userOut(JsonObject u) {
        JsonObject r = pick(u, "user_id", "nickname", "head_pic", "sex", "mobile");
        JsonObject a = find(u.getAsJsonArray("addresses"), "is_default", "1");
        r.addProperty("address_id", s(a, "address_id"));
        return r;
    }

    /** 默认地址在前 */
    JsonArray addresses(JsonObject u) {
        JsonArray r = new JsonArray();
        for (String def : new String[]{"1", "0"})
            for (JsonElement e : u.getAsJsonArray("addresses")) {
                JsonObject x = e.getAsJsonObject();
                if (!s(x, "is_default").equals(def)) continue;
                JsonObject y = pick(x, "address_id", "consignee", "mobile", "address", "province", "city", "district", "is_default");
                y.addProperty("addr", addr(x));
                r.add(y);
            }
        return r;
    }

    String addr(JsonObject a) {
        return s(region(s(a, "province")), "name") + s(region(s(a, "city")), "name") + s(region(s(a, "district")), "name") + s(a, "address");
    }

    // ---- 小工具 ----

    String a(String k) {
        return f.containsKey(k) ? f.get(k) : "";
    }

    static JsonObject find(JsonArray list, String k, String v) {
        for (JsonElement e : list) if (s(e.getAsJsonObject(), k).equals(v)) return e.getAsJsonObject();
        return null;
    }

    static JsonObject pick(JsonObject o, String... keys) {
        JsonObject r = new JsonObject();
        for (String k : keys) r.addProperty(k, s(o, k));
        return r;
    }

    static String s(JsonObject o, String k) {
        return o == null || !o.has(k) || o.get(k).isJsonNull() ? "" : o.get(k).getAsString();
    }

    static int i(String v) {
        try {
            return (int) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double d(String v) {
        return v.isEmpty() ? 0 : Double.parseDouble(v);
    }

    static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String md5(String text) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    static JsonObject ok(JsonElement result, String msg) {
        return status(1, msg.isEmpty() ? "请求成功" : msg, result);
    }

    static JsonObject err(String msg) {
        return status(-1, msg, null);
    }

    static JsonObject status(int status, String msg) {
        return status(status, msg, null);
    }

    static JsonObject status(int status, String msg, JsonElement result) {
        JsonObject r = new JsonObject();
        r.addProperty("status", status);
        r.addProperty("msg", msg);
        if (result != null) r.add("result", result);
        return r;
    }
}
