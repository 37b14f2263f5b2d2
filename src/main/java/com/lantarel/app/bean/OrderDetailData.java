/*
 * Reply whose data holds one sign-up in detail: mostly strings, a few int flags, and a track list
 * of label and name pairs. RecordVideoBean carries this ModuleBean as its detail.
 */
package com.lantarel.app.bean;

import com.lantarel.app.base.BaseBean;

import java.util.List;

public class OrderDetailData extends BaseBean {
    public ModuleBean data;

    public static class ModuleBean {
        /**
         * The int fields here read as 0 when the reply omits them.
         */
        public int video_rate;
        public int video_record;
        public String oss_video;
        public int score_flag;
        public String exam_number;
        public String user_name;
        public String sign_time;
        public String pay_price;
        public String id_number;
        public String sex;
        public String addressee;
        public String telephone;
        public String address_province;
        public String address_city;
        public String address_area;
        public String address_detail;
        public String photo;
        public String teacher_name;
        public String teacher_telephone;
        public String specialty_name;
        public String specialty_class;
        public String grade_name;
        public String basic_exercise;
        public String tune_1;
        public String tune_2;
        public String user_type;
        public String last_institution;
        public String last_grade;
        public String last_score;
        /**
         * Null when absent; each TrackBean pairs a label with a name.
         */
        public List<TrackBean> track;
    }

    public static class TrackBean {
        public String label;
        public String name;
    }
}
