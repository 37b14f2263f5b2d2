package com.lantarel.app.bean;

import java.util.List;

/**
 * Local recordings found on the device; built on the client, never sent.
 */
public class HistoryVideoData {
    /**
     * Built locally, so it does not extend BaseBean.
     */
    public List<ModuleBean> data;

    public static class ModuleBean {
        public String name;
        public long length;
        public long size;
        public String md5;
        public long lastModified;
        public String localPath;
        public String examId;
        public String examNum;
        public boolean canUpload;
        public boolean isChecked;
    }
}
