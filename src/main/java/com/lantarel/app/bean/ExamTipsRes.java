/*
 * A tip's text and icon strings, not wrapped in BaseBean.
 */
package com.lantarel.app.bean;

public class ExamTipsRes {
    public String text;
    public String icon;
}
