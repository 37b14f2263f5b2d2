package com.lantarel.app.utils.dingRtc;

import com.ding.rtc.DingRtcEngine;
import com.ding.rtc.DingRtcEngineEventListener;
import com.lantarel.app.utils.LogUtils;

/**
 * Engine-wide RTC listener set by AppApplication; the screens publish after their own join call,
 * so it only logs the channel results.
 */
public class DingEngineCallback extends DingRtcEngineEventListener {

    @Override
    public void onJoinChannelResult(int result, String channel, String userId, int elapsed) {
        // Every result, success or not, is only logged; nothing here retries, publishes or leaves
        // the channel.
        LogUtils.e("DingEngineCallback", "onJoinChannelResult result=" + result + " channel=" + channel + " userId=" + userId);
    }

    @Override
    public void onLeaveChannelResult(int result, DingRtcEngine.DingRtcStats stats) {
        LogUtils.e("DingEngineCallback", "onLeaveChannelResult result=" + result);
    }
}
