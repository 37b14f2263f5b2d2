package com.lantarel.app.bean;

import java.util.List;

/**
 * One row of the exam list: its labels and its buttons, both rendered by flag.
 */
public class ExamBean {
    public List<Label> label;
    public List<Label> button;

    public static class Label {
        public int flag;
        public String label;
        public String text;
        public String type;
        public String target;
        public String style;
        public boolean bold;
        /**
         * Null when the reply gives no args.
         */
        public Args args;
    }

    public static class Args {
        public String exam_id;
        /**
         * An int here, but kept as a String in ExamUploadInfo.
         */
        public int exam_type;
    }
}
