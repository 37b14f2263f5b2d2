/*
 * One entry of a home block or a banner; ratio is a float.
 */
package com.lantarel.app.bean;

public class HomeItemData {
    public String target;
    public String icon;
    public String link_title;
    public float ratio;
}
