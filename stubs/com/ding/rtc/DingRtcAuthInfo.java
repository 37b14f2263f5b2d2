// Stand-in for the DingRtc SDK's channel credentials (not served by Maven Central).
package com.ding.rtc;

public class DingRtcAuthInfo {
    public String userId;
    public String token;
    public String appId;
    public String channelId;
    public String gslbServer;
}
