/*
 * Reply to starting an RTC record; data carries the task_id string.
 */
package com.lantarel.app.bean;

import com.lantarel.app.base.BaseBean;

public class StartRtcRecordResult extends BaseBean {
    public DataBean data;

    public static class DataBean {
        public String task_id;
    }
}
