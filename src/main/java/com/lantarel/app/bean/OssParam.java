/*
 * Plain holder with no logic: bucket, object and endpoint, three credential strings, and a nested
 * callback description.
 */
package com.lantarel.app.bean;

/**
 * Temporary OSS credentials, target object and upload callback for one exam.
 */
public class OssParam {
    public String bucketName;
    public String object;
    public String endPoint;
    public String accessKeyId;
    public String accessKeySecret;
    public String securityToken;
    /**
     * Null when absent; its callbackVars carry exam_id and data_type.
     */
    public CallBack callBack;

    public static class CallBack {
        public String callbackUrl;
        public String callbackHost;
        public String callbackBodyType;
        public CallbackVars callbackVars;
    }

    public static class CallbackVars {
        public String exam_id;
        public String data_type;
    }
}
