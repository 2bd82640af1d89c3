/*
 * Shows the help page from the app's server in a WebView with a back button. initUIandListener
 * configures the view before loading the page: JavaScript on, saving of passwords and form data
 * off, zoom off, and every followed link loaded in the same view.
 */
package com.nornerel.well.view.mine;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.nornerel.well.R;
import com.nornerel.well.model.Constants;
import com.nornerel.well.widget.swipeback.BaseSwipeBackActivity;

public class HelpCenterActivity extends BaseSwipeBackActivity {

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
        return R.layout.activity_help_center;
    }

    @Override
    public void initInject() {

    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initUIandListener() {
        textTitle.setText("帮助中心");
        WebSettings settings = webview.getSettings();
        settings.setSavePassword(false);
        settings.setSaveFormData(false);
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(false);
        // Loading the url itself and returning true keeps every followed link inside this view
        // instead of handing it to another app.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, final String url) {
                view.loadUrl(url);
                return true;
            }
        });
        // From API 17 the activity is exposed to page scripts as "detail"; on API 11 to 16 three
        // named built-in interfaces are removed instead, and below 11 neither step runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webview.addJavascriptInterface(this, "detail");
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            webview.removeJavascriptInterface("searchBoxJavaBridge_");
            webview.removeJavascriptInterface("accessibility");
            webview.removeJavascriptInterface("accessibilityTraversal");
        }
        webview.loadUrl(Constants.baseUrl + "index.php/home/index/help");
    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
        overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, HelpCenterActivity.class));
        activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

}
