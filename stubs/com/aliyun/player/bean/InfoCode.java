// Stand-in for the Aliyun player's InfoCode (not served by Maven Central).
package com.aliyun.player.bean;

public enum InfoCode {
    CurrentPosition
}
