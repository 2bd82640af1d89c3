/*
 * Follows the path from the home banner to an ad page and on to a goods detail. The banner page on
 * screen is tapped, and the AdActivity it starts is built with that intent and loads the ad's web
 * page. The page's own detail.getinfo call is then replayed through the JavaScript interface the
 * activity registered on its WebView.
 */
package com.nornerel.well.view.ad;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.nornerel.well.AppTestBase;
import com.nornerel.well.R;
import com.nornerel.well.view.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.nornerel.well.view.recommend.RecommendFragmentTest.openedDetail;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AdActivityTest extends AppTestBase {

    @Test
    public void bannerTapOpensAdPageWhoseGoodsLinkOpensDetail() throws Exception {
        MainActivity main = startMain();
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.convenientBanner)).getChildAt(0);
        View shown = null;
        for (int i = 0; i < banner.getChildCount(); i++) {
            // The page on screen is the child whose left edge equals the pager's scroll offset.
            // The last match is kept, and shown stays null if no child matches.
            if (banner.getChildAt(i).getLeft() == banner.getScrollX()) {
                shown = banner.getChildAt(i);
            }
        }
        shown.performClick(); // the first ad, 春季水果节 (goods 101)
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(AdActivity.class.getName(), next.getComponent().getClassName());

        AdActivity ad = Robolectric.buildActivity(AdActivity.class, next).setup().get();
        assertTrue(texts(ad).contains("春季水果节"));
        WebView web = (WebView) ad.findViewById(R.id.webview);
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals(server.baseUrl() + "index.php/Mobile/Index/ad/id/101.html", url);

        // the page's link runs detail.getinfo(id) through the bridge the activity registered
        String page;
        try (InputStream in = new URL(url).openStream()) {
            // The \A delimiter makes the Scanner return the whole stream as one token, which is
            // the full HTML of the page.
            page = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        }
        // The first detail.getinfo('<id>') call in the page gives the id the link would pass.
        Matcher call = Pattern.compile("detail\\.getinfo\\('(\\w+)'\\)").matcher(page);
        assertTrue(page, call.find());
        ((AdActivity) shadowOf(web).getJavascriptInterface("detail")).getinfo(call.group(1));
        assertEquals("101/0", openedDetail(ad));
    }
}
