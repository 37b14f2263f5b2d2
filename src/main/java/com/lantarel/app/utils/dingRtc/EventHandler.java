package com.lantarel.app.utils.dingRtc;

import com.ding.rtc.DingRtcEngine;

/**
 * 频道消息回调
 */

public interface EventHandler {

    /**
     * 加入频道结果
     *
     * @param result    返回码
     * @param channel   channel名字
     * @param userId    用户uid
     * @param elapsed   消耗时间，单位：毫秒
     */
    void onJoinChannelResult(int result, String channel, String userId, int elapsed);

    /**
     * 离开频道结果
     *
     * @param result    结果
     * @param stats     频道内信息
     */
    void onLeaveChannelResult(int result,  DingRtcEngine.DingRtcStats stats);

    /**
     * 远端用户上线
     *
     * @param uid           uid
     * @param elapsed       上线时长
     */
    void onRemoteUserOnLineNotify(String  uid, int elapsed);

    /**
     * 远端用户下线
     *
     * @param uid       uid
     * @param reason    用户下线原因
     */
    void onRemoteUserOffLineNotify(String  uid,  DingRtcEngine.DingRtcUserOfflineReason reason);

    /**
     * 流变化通知
     *
     * @param uid        uid
     * @param audioTrack 用户音频流信息
     * @param videoTrack 用户视频流信息
     */
    void onRemoteTrackAvailableNotify(String  uid, DingRtcEngine.DingRtcAudioTrack audioTrack, DingRtcEngine.DingRtcVideoTrack videoTrack);
}
