// Stand-in for the Aliyun short-video SDK's AlivcSdkCore (license registration; not served by Maven Central).
package com.aliyun.svideosdk;

import android.content.Context;

public class AlivcSdkCore {
    public static boolean register(Context context) {
        return true;
    }
}
