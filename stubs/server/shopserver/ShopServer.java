// Stands in for the shop's back end (HTTP side): the API under index.php/Api/ and api/, the goods pages,
// placeholder images and the update file, on the JDK's com.sun.net.httpserver. State and rules are in Shop.
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class ShopServer {
    private static final Pattern GOODS_PAGE = Pattern.compile("index\\.php/Mobile/Goods/goodsInfo(_down)?/id/(\\w+)\\.html");
    private static final Pattern AD_PAGE = Pattern.compile("index\\.php/Mobile/Index/ad/id/(\\w+)\\.html");
    private static final Pattern PART = Pattern.compile("name=\"([^\"]*)\"(; filename=\"([^\"]*)\")?");

    private volatile Shop shop = new Shop();
    private volatile boolean down;
    private final Set<String> images = new HashSet<>();
    private final HttpServer http;

    private ShopServer(int port) throws IOException {
        collectImages(shop.seed);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** port 0 = 任一空闲端口 */
    public static ShopServer start(int port) throws IOException {
        return new ShopServer(port);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** 回到种子数据的状态 */
    public void reset() {
        shop = new Shop();
        down = false;
    }

    /** 服务中断: 为 true 时每个请求都得到 HTTP 503, 直到 down(false) 或 reset() */
    public void down(boolean down) {
        this.down = down;
    }

    public void stop() {
        http.stop(0);
    }

    /** 短信网关: 最近发给这个手机号的验证码 */
    public String lastSmsCode(String mobile) {
        synchronized (shop) {
            return shop.codes.get(mobile);
        }
    }

    /** 支付网关的异步通知: 订单已付款 (待支付 -> 待发货) */
    public boolean paid(String orderSn) {
        synchronized (shop) {
            return shop.paid(orderSn);
        }
    }

    public static void main(String[] args) throws IOException {
        ShopServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("shop server at " + server.baseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("/+", "/").replaceFirst("^/", "");
        byte[] body = read(ex.getRequestBody());
        if (down) {
            ex.sendResponseHeaders(503, -1);
            ex.close();
            return;
        }
        String type = "application/json; charset=utf-8";
        byte[] out;
        synchronized (shop) {
            shop.q = form(ex.getRequestURI().getRawQuery());
            shop.files = new HashMap<>();
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            shop.f = ct != null && ct.startsWith("multipart/") ? multipart(body, ct, shop.files) : form(new String(body, StandardCharsets.UTF_8));
            Matcher goodsPage = GOODS_PAGE.matcher(path), adPage = AD_PAGE.matcher(path);
            String api = path.startsWith("index.php/Api/") ? path.substring(14) : path.startsWith("api/") ? path.substring(4) : null;
            if (api != null) {
                JsonObject r;
                try {
                    r = shop.api(api, "http://" + ex.getRequestHeaders().getFirst("Host") + "/");
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    r = Shop.err("服务器错误: " + e);
                }
                out = r.toString().getBytes(StandardCharsets.UTF_8);
            } else if (goodsPage.matches() || adPage.matches()) {
                JsonObject g = shop.goods.get(goodsPage.matches() ? goodsPage.group(2) : adPage.group(1));
                StringBuilder b = new StringBuilder("<h3>").append(Shop.s(g, "goods_name")).append("</h3>");
                if (adPage.matches()) b.append("<p><a href=\"javascript:detail.getinfo('").append(Shop.s(g, "goods_id")).append("')\">查看商品</a></p>");
                else if (goodsPage.group(1) == null) b.append("<p>¥").append(Shop.s(g, "shop_price")).append("</p>");
                b.append("<p>").append(Shop.s(g, "goods_remark")).append("</p>");
                if (g != null) for (JsonElement e : g.getAsJsonArray("gallery")) b.append("<img style=\"width:100%\" src=\"/").append(e.getAsString()).append("\">");
                out = html(g == null ? "商品不存在" : b.toString());
                type = "text/html; charset=utf-8";
            } else if (path.equals("index.php/home/index/help") || path.equals("index.php/home/index/aboutus")) {
                out = html(path.endsWith("help") ? "<h3>帮助中心</h3><p>下单、支付、配送与售后的常见问题。</p>" : "<h3>关于我们</h3><p>新鲜食材, 产地直供。</p>");
                type = "text/html; charset=utf-8";
            } else if (shop.uploads.containsKey(path)) {
                out = shop.uploads.get(path);
                type = "image/jpeg";
            } else if (images.contains(path)) {
                out = png(path);
                type = "image/png";
            } else if (path.equals(Shop.s(shop.seed.getAsJsonObject("version"), "path"))) {
                out = shop.update;
                type = "application/vnd.android.package-archive";
            } else {
                out = null;
            }
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(out == null ? 404 : 200, out == null ? -1 : out.length);
        if (out != null) try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
        ex.close();
    }

    /** 种子数据里的每个图片路径 */
    private void collectImages(JsonElement e) {
        if (e.isJsonObject()) for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) collectImages(m.getValue());
        else if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) collectImages(x);
        else if (e.isJsonPrimitive() && e.getAsString().matches("(?i).+\\.(png|jpe?g|gif)")) images.add(e.getAsString());
    }

    /** 占位图: 64x64 纯色 PNG, 颜色由路径决定 */
    private static byte[] png(String path) throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = java.awt.Color.HSBtoRGB((path.hashCode() & 0xffff) / 65536f, 0.45f, 0.9f);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static byte[] html(String body) {
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"></head><body>"
                + body + "</body></html>").getBytes(StandardCharsets.UTF_8);
    }

    private static Map<String, String> form(String s) throws UnsupportedEncodingException {
        Map<String, String> r = new HashMap<>();
        if (s != null && !s.isEmpty()) for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            r.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
        return r;
    }

    /** multipart/form-data: 文字段放进返回的表, 文件段的内容放进 files (段名 -> 字节), 文件名作为字段值 */
    private static Map<String, String> multipart(byte[] body, String ct, Map<String, byte[]> files) {
        Map<String, String> r = new HashMap<>();
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(Pattern.quote("--" + ct.substring(ct.indexOf("boundary=") + 9)))) {
            int h = part.indexOf("\r\n\r\n");
            Matcher m = PART.matcher(h < 0 ? "" : part.substring(0, h));
            if (!m.find()) continue;
            byte[] value = part.substring(h + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            if (m.group(3) != null) files.put(m.group(1), value);
            r.put(m.group(1), m.group(3) != null ? m.group(3) : new String(value, StandardCharsets.UTF_8));
        }
        return r;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
