/*
 * Reply holding a list of modules, each with an int type and display strings.
 */
package com.lantarel.app.bean;

import java.util.ArrayList;
import java.util.List;

public class ExaminationResult {
    /**
     * Starts as an empty list rather than null.
     */
    public List<ModuleBean> data = new ArrayList<>();

    public static class ModuleBean {
        public int type;
        public String image;
        public String title;
        public String subtitle;
        public String lable_icon;
        public String goText;
    }
}
