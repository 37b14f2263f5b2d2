/*
 * Reply whose data is a list of sign-up summaries.
 */
package com.lantarel.app.bean;

import com.lantarel.app.base.BaseBean;

import java.io.Serializable;
import java.util.List;

public class OrderHistoryData extends BaseBean {
    public List<ModuleBean> data;

    /**
     * Passed to the detail screen as an Intent extra.
     */
    public static class ModuleBean implements Serializable {
        /**
         * Java serialization needs every field to be serializable; all of them are String or int,
         * so a new field should keep to such types.
         */
        public String exam_number;
        public String exam_id;
        public int exam_type;
        public String id_number;
        public String specialty_name;
        public String specialty_code;
        public String grade_name;
        public String video_remain;
        public int video_rate;
        public int video_flag;
        public int limit_time;
        public String sign_time;
        public int pay_flag;
        public int score_flag;
    }
}
