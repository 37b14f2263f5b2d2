/*
 * Loading the class reads the default LoggerM value, and log returns without using its message.
 */
package com.lantarel.app.network.support;

public final class LoggerSupport {
    static {
        LoggingInterceptor.LoggerM logger = LoggingInterceptor.LoggerM.DEFAULT;
    }

    public static void log(String message) {
    }
}
