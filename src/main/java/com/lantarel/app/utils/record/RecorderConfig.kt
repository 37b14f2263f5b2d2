package com.lantarel.app.utils.record

import com.aliyun.svideosdk.common.struct.encoder.VideoCodecs

/**
 * Local recorder defaults, used when the server sends no android video settings.
 */
class RecorderConfig private constructor() {
    val codec = VideoCodecs.H264_HARDWARE
    val bitRate = 2000
    val fps = 25
    val gop = 5

    companion object {
        /**
         * There is one shared instance with fixed values, so every caller sees the same defaults.
         */
        private val sInstance = RecorderConfig()

        fun getInstance(): RecorderConfig = sInstance
    }
}
