/*
 * Shared constants: an app id, a page size, and int codes for GeneralMessageEvent.
 */
package com.ixvera.yingepin.base;

public class BaseAppConfig {

    /** 微信开放平台 AppID */
    public static final String WX_APP_ID = "wx_yingepin";

    public static final int PAGE_LIMIT = 10;

    /**
     * Codes must stay distinct from each other and from GeneralMessageEvent.SEND_MESSAGE (1042),
     * because an event carries nothing but its code and data.
     */
    public static final int LOG_SUCCESS = 1001;
    public static final int FINISH_LOGIN_ACTIVITY = 1002;

    public static final int REFRESH_COLLECTION_SUCCESS = 1003;
    public static final int REFRESH_COLLECTION_HALF_SUCCESS = 1004;
    public static final int REFRESH_COLLECTION_COMPANY = 1005;
    public static final int LIKE_SUCCESS = 1006;

    public static final int DELETER_INTERVIEW_SUCCESS = 1040;
    public static final int DELETER_INTERVIEW_SUCCESS2 = 1041;
}
