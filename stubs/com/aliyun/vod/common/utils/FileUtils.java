// Stand-in for the Aliyun VOD SDK's FileUtils (not served by Maven Central).
package com.aliyun.vod.common.utils;

import java.net.URLConnection;

public class FileUtils {
    public static String getMimeType(String path) {
        return URLConnection.guessContentTypeFromName(path);
    }
}
