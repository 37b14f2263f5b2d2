/*
 * A plain pair of strings, not wrapped in BaseBean.
 */
package com.lantarel.app.bean;

public class ExamKaoDianRes {
    public String channel_name;
    public String mobile;
}
