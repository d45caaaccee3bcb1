package com.ixvera.yingepin.base;

public class BaseAppConfig {

    /** 微信开放平台 AppID */
    public static final String WX_APP_ID = "wx_yingepin";

    public static final int PAGE_LIMIT = 10;

    public static final int LOG_SUCCESS = 1001;
    public static final int FINISH_LOGIN_ACTIVITY = 1002;
}
