/*
 * Shows an about page inside a WebView. initUIandListener sets the title, turns JavaScript on and
 * saved passwords, saved form data and zoom off, installs AlertWebChromeClient and loads a path
 * under Constants.baseUrl. start opens the screen with a slide-in-from-right pair of animations,
 * and the back click closes it with the mirror pair.
 */
package com.nornerel.well.view.mine;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.nornerel.well.R;
import com.nornerel.well.model.Constants;
import com.nornerel.well.widget.swipeback.BaseSwipeBackActivity;

public class AboutUsActivity extends BaseSwipeBackActivity{

    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.right_img)
    CheckBox rightImg;
    @Bind(R.id.webview)
    WebView webview;

    @Override
    public int initContentView() {
        // Every id bound to this activity must exist in this layout, because each lookup in the
        // binder is required.
        return R.layout.activity_about_us;
    }

    @Override
    public void initInject() {

    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initUIandListener() {
        textTitle.setText("关于我们");
        WebSettings webSettings = webview.getSettings();
        //设置WebView属性，能够执行Javascript脚本
        webSettings.setSavePassword(false);
        webSettings.setSaveFormData(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
        webview.setWebChromeClient(new AlertWebChromeClient());
        webview.loadUrl(Constants.baseUrl + "index.php/home/index/aboutus");
    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
        // Called right after finish so that this exit uses the left-to-right slide instead of the
        // default transition.
        this.overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
    }

    public static void start(Activity activity){
        activity.startActivity(new Intent(activity,AboutUsActivity.class));
        activity.overridePendingTransition(R.anim.in_from_right,R.anim.out_to_left);
    }

    /**
     * Shows no JavaScript alert: it loads the URL of the page that raised the alert again and
     * returns true, so the WebView does not show a dialog of its own.
     */
    final class AlertWebChromeClient extends WebChromeClient {

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            webview.loadUrl(url);
            return true;
        }

    }
}
