/*
 * Reply whose data lists specialties, each only a name; RecordVideoBean holds one as its
 * specialty.
 */
package com.lantarel.app.bean;

import com.lantarel.app.base.BaseBean;

import java.util.List;

public class SpecialtyResult extends BaseBean {
    public DataBean data;

    public static class DataBean {
        public List<SpecialtyBean> specialty;
    }

    public static class SpecialtyBean {
        public String specialty_name;
    }
}
