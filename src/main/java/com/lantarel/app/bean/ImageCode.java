/*
 * Reply wrapper whose data carries two strings, url and key.
 */
package com.lantarel.app.bean;

import com.lantarel.app.base.BaseBean;

public class ImageCode extends BaseBean {
    public DataBean data;

    public static class DataBean {
        public String url;
        public String key;
    }
}
