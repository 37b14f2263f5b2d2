package com.lantarel.app.utils.webview;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

public class WebTools {

    /**
     * Web links stay in the WebView; any other scheme (tel:, weixin:, alipays: …) goes to the app
     * that handles it, and is swallowed when there is none.
     *
     * @return true when the WebView must not load the url
     */
    public static boolean handleThirdApp(Activity activity, String url) {
        // Covers both http and https. A scheme with no handling app still returns true, so nothing
        // loads.
        if (url.startsWith("http")) {
            return false;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        return true;
    }
}
