/*
 * Reply wrapper whose data carries only a videoId string.
 */
package com.lantarel.app.bean;

import com.lantarel.app.base.BaseBean;

public class CompareFaceResult extends BaseBean {
    public DataBean data;

    public static class DataBean {
        public String videoId;
    }
}
