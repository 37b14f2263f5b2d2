/*
 * Keeps the signed-in user's UserData in memory and persists it as JSON in shared preferences
 * under "user", with the token also saved under "token". getUser lazily reloads the field from
 * that JSON when it is null, and most getters read the field first and fall back to getUser before
 * returning a fixed default. setUser is the single write path: setBasicInfo and setUserPhone edit
 * the loaded object and pass it back through it. logout clears the stored JSON and the field, then
 * posts a LogoutEvent on RxBus.
 */
package com.lantarel.app.utils.mananger;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.lantarel.app.bean.UserBaicInfo;
import com.lantarel.app.bean.UserData;
import com.lantarel.app.utils.SharedPreferencesUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import event.LogoutEvent;

public class AccountManager {


    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static AccountManager mInstance = new AccountManager();
    /**
     * Null until setUser or a successful getUser reload fills it; public, so callers can read or
     * replace it without persisting.
     */
    public UserData user;

    /**
     * Source-only constant holders; each of the three lists the same two values, "xh" and "ss".
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface UserType {
        String XH = "xh";
        String SS = "ss";
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ApiType {
        String XH = "xh";
        String SS = "ss";
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface RegType {
        String XH = "xh";
        String SS = "ss";
    }

    public static AccountManager getInstance() {
        return mInstance;
    }

    private AccountManager() {

    }

    /**
     * Sets the field first, then persists; the token is saved separately only when the whole chain
     * down to it is non-null, while the user JSON is written even for a null user.
     */
    public void setUser(UserData user) {
        this.user = user;
        if (user != null && user.data != null && user.data.token != null) {
            SharedPreferencesUtil.getInstance().putString("token", user.data.token);
        }
        Gson gson = new Gson();
        SharedPreferencesUtil.getInstance().putString("user", gson.toJson(user, UserData.class));
    }

    /**
     * Parses the stored JSON only on a cache miss, so later calls reuse the same object until
     * logout or setUser replaces it.
     */
    public UserData getUser() {

        if (user == null) {
            String userJson = SharedPreferencesUtil.getInstance().getString("user", null);
            if (userJson != null && !TextUtils.isEmpty(userJson)) {
                Gson gson = new Gson();
                user = gson.fromJson(userJson, UserData.class);
            }
        }
        return user;
    }

    /**
     * Does nothing when no user is stored; otherwise replaces the profile with basicInfo.data and
     * re-persists through setUser.
     */
    public void setBasicInfo(UserBaicInfo basicInfo) {
        UserData userData = getUser();
        if (userData != null) {
            userData.data.basicInfo = basicInfo.data;
            setUser(userData);
        }

    }

    public String getUserName() {
        if (user != null) {
            if (user.data != null && user.data.basicInfo != null) {
                return user.data.basicInfo.user_name;
            }
        }
        // getUser() has just refilled the field, so user is read directly here.
        if (getUser() != null) {
            if (user.data != null && user.data.basicInfo != null) {
                return user.data.basicInfo.user_name;
            }
        }
        // Fixed fallback name used when no user or profile is available.
        return "游客";

    }

    public String getUserType() {

        if (user != null) {
            return user.data.user_type;
        }
        if (getUser() != null) {
            return getUser().data.user_type;
        }
        // Default when no user is stored: UserType.SS, that is "ss".
        return UserType.SS;
    }

    public String getTysToken() {

        if (getUser() != null) {
            return getUser().data.tys_token;
        }
        return "";
    }

    public String getApiType() {
        if (user != null) {
            return user.data.api_type;
        }
        if (getUser() != null) {
            return getUser().data.api_type;
        }
        return ApiType.SS;
    }

    public String getToken() {
        if (getUser() != null) {
            return getUser().data.token;
        }
        return "";
    }

    /**
     * Any stored UserData counts as signed in, whatever its token holds.
     */
    public boolean isLogin() {
        return getUser() != null;
    }

    public String getUserPhone() {
        if (user != null && user.data != null && user.data.basicInfo != null) {
            return user.data.basicInfo.mobile;
        }
        if (getUser() != null && getUser().data != null && getUser().data.basicInfo != null) {
            return getUser().data.basicInfo.mobile;
        }
        return "";
    }

    public void setUserPhone(String phoneNo) {
        UserData userData = getUser();
        if (userData != null) {
            // the profile may not have been loaded yet; the number is kept until it is
            if (userData.data.basicInfo == null) {
                userData.data.basicInfo = new UserBaicInfo.DataBean();
            }
            userData.data.basicInfo.mobile = phoneNo;
            setUser(userData);
        }

    }

    /**
     * The cached path returns id_number as stored, even if empty or null; only the reload path
     * checks emptiness before the eleven-zero fallback.
     */
    public String getUserIdNumber() {
        if (user != null && user.data != null) {
            return user.data.id_number;
        }
        if (getUser() != null && getUser().data != null && !TextUtils.isEmpty(getUser().data.id_number)) {
            return getUser().data.id_number;
        }

        return "00000000000";
    }

    /**
     * Clearing the field as well as the stored JSON stops getUser from returning the old object;
     * listeners learn of the sign-out through the posted event.
     */
    public void logout() {
        SharedPreferencesUtil.getInstance().putString("user", null);
        user = null;
        RxBus.get().post(new LogoutEvent());
    }


}
