// Stand-in for the UMeng social SDK's UMShareAPI (not served by any registry). No network: every
// platform counts as installed, and sign-in completes at once with an identity made from the platform.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {

    private static final UMShareAPI instance = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return instance;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return true;
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onComplete(platform, 0, identity(platform));
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onComplete(platform, 2, identity(platform));
    }

    /**
     * Does nothing here, while the SDK passes platform results back to their listeners.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private static Map<String, String> identity(SHARE_MEDIA platform) {
        String id = platform.name().toLowerCase() + "-openid";
        Map<String, String> map = new HashMap<>();
        map.put("openid", id);
        map.put("uid", id);
        map.put("screen_name", platform.name() + "用户");
        map.put("profile_image_url", "");
        return map;
    }
}
