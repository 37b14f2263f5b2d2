package com.lantarel.app.bean;

import com.lantarel.app.base.BaseBean;

/**
 * Login reply; kept whole in preferences, with basicInfo filled in from the profile request.
 */
public class UserData extends BaseBean {
    public DataBean data;

    public static class DataBean {
        public String id_number;
        public String token;
        public String tys_token;
        public String user_type;
        public String api_type;
        /**
         * Null until the profile request fills it in, so check it before use.
         */
        public UserBaicInfo.DataBean basicInfo;
    }
}
