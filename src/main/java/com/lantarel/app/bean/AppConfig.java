package com.lantarel.app.bean;

import com.lantarel.app.base.BaseBean;

/**
 * Bootstrap config: only points at the address of the full app config.
 */
public class AppConfig extends BaseBean {
    public DataBean data;

    /**
     * Holds only config_url; everything else comes from AppConfigData.
     */
    public static class DataBean {
        public String config_url;
    }
}
