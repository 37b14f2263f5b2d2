// Stand-in for the Aliyun short-video SDK's VideoQuality (not served by Maven Central).
package com.aliyun.svideosdk.common.struct.common;

public enum VideoQuality {
    SSD, HD, SD, LD, PD, EPD
}
