package com.rennorio.base;

/**
 * SharedPreferences keys, read and written with blankj SPStaticUtils.
 */
public class BaseConstant {
    /** boolean: someone is logged in. */
    public static final String LoginState = "LoginState";
    /** boolean: the real-name check is done (user state 2). */
    public static final String isRealName = "isRealName";
    public static final String LOGIN_PHONE = "LOGIN_PHONE";
    public static final String LOGIN_PWD = "LOGIN_PWD";
    public static final String USER_ID = "USER_ID";
    public static final String REFRESH_TOKEN = "REFRESH_TOKEN";
    /** String: sent as the "token" header of every request. */
    public static final String USER_TOKEN = "USER_TOKEN";
    public static final String userphone = "userphone";
}
