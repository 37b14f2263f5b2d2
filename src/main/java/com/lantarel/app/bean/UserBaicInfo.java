/*
 * Reply with a user's id_number, user_name, sex and mobile; UserData embeds the same DataBean as
 * basicInfo.
 */
package com.lantarel.app.bean;

import com.lantarel.app.base.BaseBean;

public class UserBaicInfo extends BaseBean {
    public DataBean data;

    public static class DataBean {
        public String id_number;
        public String user_name;
        public String sex;
        public String mobile;
    }
}
