/*
 * Reply wrapper whose data carries the register and forget int flags.
 */
package com.lantarel.app.bean;

import com.lantarel.app.base.BaseBean;

public class CheckRegData extends BaseBean {
    public DataBean data;

    public static class DataBean {
        public int register;
        public int forget;
    }
}
