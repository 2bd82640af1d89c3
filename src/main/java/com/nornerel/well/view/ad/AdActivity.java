/*
 * Shows a titled web page inside a swipe-back activity. startActivity puts the URL and title in
 * static fields and then launches the activity, and initUIandListener reads those fields, so
 * callers must launch it through startActivity. The web view runs JavaScript with password saving,
 * form saving and zoom turned off. It cancels every navigation the page tries. Page script can
 * call getinfo under the name "detail", which opens a shop detail page.
 */
package com.nornerel.well.view.ad;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.nornerel.well.R;
import com.nornerel.well.view.shopdetail.ShopDetailActivity;
import com.nornerel.well.widget.swipeback.BaseSwipeBackActivity;

public class AdActivity extends BaseSwipeBackActivity {

    @Bind(R.id.back)
    ImageView         back;
    @Bind(R.id.right_img)
    CheckBox          rightImg;
    @Bind(R.id.webview)
    WebView           webview;
    /**
     * Static rather than Intent extras, so each startActivity call replaces the values that the
     * next instance reads.
     */
    private static String       ad_url;
    private static String       titlename;
    @Bind(R.id.text_title)
    TextView          textTitle;

    @Override
    public int initContentView() {
        return R.layout.activity_ad;
    }

    @Override
    public void initInject() {
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initUIandListener() {
        textTitle.setText(titlename);
        WebSettings settings = webview.getSettings();
        settings.setSavePassword(false);
        settings.setSaveFormData(false);// 禁止保存表单数据
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(false);// 禁止变焦
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true cancels the navigation, so links in the page go nowhere and only
                // the loadUrl below loads content.
                return true; // 禁交互动作
            }
        });
        // Page script reaches getinfo as detail.getinfo(id), since it is the only
        // @JavascriptInterface method on this activity.
        webview.addJavascriptInterface(this, "detail");
        webview.loadUrl(ad_url);
    }


    public static void startActivity(Activity activity, String ad_url, String titlename) {

        AdActivity.ad_url = ad_url;
        AdActivity.titlename = titlename;
        activity.startActivity(new Intent(activity, AdActivity.class));
        // Slides in from the right; onClick plays the reverse pair when leaving.
        activity.overridePendingTransition(R.anim.in_from_right,
                R.anim.out_to_left);

    }

    @JavascriptInterface
    public void getinfo(String id) {
        // WebView calls JavaScript interface methods off the UI thread, so the activity launch is
        // posted to the UI thread.
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                ShopDetailActivity.launch(AdActivity.this, id, 0);
            }
        });
    }

    final class MyWebChromeClient extends WebChromeClient {
        @Override
        public boolean onJsAlert(WebView view, String url, String message,
                                 JsResult result) {
            return true;
        }
    }


    @OnClick(R.id.back)
    public void onClick() {
        finish();
        overridePendingTransition(R.anim.in_from_left,
                R.anim.out_to_right);
    }
}
