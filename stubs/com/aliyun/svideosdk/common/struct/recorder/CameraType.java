// Stand-in for the Aliyun short-video SDK's CameraType (not served by Maven Central).
package com.aliyun.svideosdk.common.struct.recorder;

public enum CameraType {
    BACK, FRONT
}
