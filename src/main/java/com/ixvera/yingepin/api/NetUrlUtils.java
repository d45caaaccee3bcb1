package com.ixvera.yingepin.api;

/**
 * 接口地址，全部由一个基础地址拼出；基础地址取系统设置 yingepin.server
 */
public class NetUrlUtils {

    public static final String BASE_URL = System.getProperty("yingepin.server", "http://127.0.0.1:8080/");

    public static final String GET_CODE = BASE_URL + "api/sms/code";
    public static final String REGISTER = BASE_URL + "api/user/register";
    public static final String LOGIN = BASE_URL + "api/user/login";
    public static final String LOGIN_CODE = BASE_URL + "api/user/login_code";
    public static final String FORGET_PWD = BASE_URL + "api/user/forget_pwd";
    public static final String USER_INFO = BASE_URL + "api/user/info";
    public static final String COM_INFO = BASE_URL + "api/company/info";
    public static final String COMPLETE_COM_INFO = BASE_URL + "api/company/complete";
    public static final String INDUSTRY_THIRD_LEVEL = BASE_URL + "api/industry/third_level";
    public static final String UPLOAD_IMG = BASE_URL + "api/upload/img";
    public static final String CONFIG = BASE_URL + "api/config";
    public static final String ADD_RESUME = BASE_URL + "api/resume/add";
    public static final String RESUME_DETAIL = BASE_URL + "api/resume/detail";
    public static final String UPDATE_RESUME = BASE_URL + "api/resume/update";
    public static final String RESUME_EXPECT_SAVE = BASE_URL + "api/resume/expect_save";
    public static final String RESUME_WORK_SAVE = BASE_URL + "api/resume/work_save";
    public static final String RESUME_EDU_SAVE = BASE_URL + "api/resume/edu_save";
    public static final String THIRD_AUTH = BASE_URL + "api/wx/access_token";
    public static final String THIRD_USER_INFO = BASE_URL + "api/wx/userinfo";
    public static final String CHECK_WX = BASE_URL + "api/wx/check";
    public static final String BIND_PHONE = BASE_URL + "api/wx/bind_phone";
    public static final String AGREEMENT = BASE_URL + "api/agreement";
    public static final String HALF_CLASSES = BASE_URL + "api/half/classes";
    public static final String ADDRESS_CODE = BASE_URL + "api/area/code";
    public static final String RELEASE_POS = BASE_URL + "api/company/release_pos";
    public static final String RELEASE_HALF_POS = BASE_URL + "api/company/release_half_pos";
    public static final String GET_POS = BASE_URL + "api/company/pos_list";
    public static final String GET_HALF_POS = BASE_URL + "api/company/half_pos_list";
    public static final String WORK_DETAIL = BASE_URL + "api/company/pos_detail";
    public static final String WORK_HALF_DETAIL = BASE_URL + "api/company/half_pos_detail";
    public static final String POS_STATUS = BASE_URL + "api/company/pos_status";
    public static final String HALF_POS_STATUS = BASE_URL + "api/company/half_pos_status";
    public static final String RESUME_COLLECT = BASE_URL + "api/company/resume_collect";
    public static final String COMP_VIP_INFO = BASE_URL + "api/company/vip_info";
    public static final String ADD_ORDER = BASE_URL + "api/order/add";
    public static final String USER_SIG = BASE_URL + "api/chat/sig";
    public static final String CHAT_KEY = BASE_URL + "api/chat/key";
    public static final String CONVERSATION_LIST = BASE_URL + "api/chat/conversation";
    public static final String SEND_RESUME = BASE_URL + "api/chat/send_resume";
    public static final String SEND_CONFIRM = BASE_URL + "api/chat/send_confirm";
    public static final String GET_MY_ALL_FUSHU = BASE_URL + "api/chat/fushu";
    public static final String RESUME_LIST = BASE_URL + "api/resume/list";
    public static final String SYS_MSG = BASE_URL + "api/sys/msg";
    public static final String URL_CANCEL_REASON = BASE_URL + "api/user/cancel_reason";
    public static final String URL_CANCEL = BASE_URL + "api/user/cancel";
    public static final String CHECK_CODE = BASE_URL + "api/sms/check_code";
    public static final String CHANGE_PAY_PASS = BASE_URL + "api/user/pay_password";
    public static final String URL_MONEY_INFO = BASE_URL + "api/wallet/money_info";
    public static final String URL_WITHDROW = BASE_URL + "api/wallet/withdraw";
    public static final String URL_WITHDROW_DET = BASE_URL + "api/wallet/withdraw_list";
    public static final String USER_BINDACCOUNT = BASE_URL + "api/wallet/bind_account";
    public static final String USER_BINDACCOUNT_INFO = BASE_URL + "api/wallet/bind_account_info";
    public static final String DELETE_BIND_ACCOUNT = BASE_URL + "api/wallet/delete_bind_account";
    public static final String HELP_LIST = BASE_URL + "api/help/list";

    public static final String JOB_DETAIL = BASE_URL + "api/job/detail";
    public static final String JOB_COLLECT = BASE_URL + "api/job/collect";
    public static final String SKIM_LIST = BASE_URL + "api/job/skim_list";
    public static final String HALF_JOB_DETAIL = BASE_URL + "api/partjob/detail";
    public static final String HALF_JOB_COLLECT = BASE_URL + "api/partjob/collect";
    public static final String HALF_JOB_SIGN = BASE_URL + "api/partjob/sign";
    public static final String HALF_JOB_SIGN_DEL = BASE_URL + "api/partjob/sign_cancel";
    public static final String COM_DETAIL = BASE_URL + "api/company/detail";
    public static final String COM_COLLECT = BASE_URL + "api/company/focus";
    public static final String TO_BLACK_COMP = BASE_URL + "api/company/black";
    public static final String REC_COM = BASE_URL + "api/company/rec";
    public static final String COM_ALL_POS = BASE_URL + "api/company/jobs";
    public static final String COM_HALF_POS = BASE_URL + "api/company/partjobs";
    public static final String COM_COMMENTS = BASE_URL + "api/company/comments";
    public static final String COMMENT_AGREE = BASE_URL + "api/comment/agree";
    public static final String INVITE_SHARE = BASE_URL + "api/invite/share";
    public static final String REPORT_TYPE = BASE_URL + "api/report/types";
    public static final String SUBMIT_REPORT = BASE_URL + "api/report/submit";
    public static final String URL_FEEDBACKLIST = BASE_URL + "api/feedback/list";
    public static final String UPDATE_PERSONAL = BASE_URL + "api/user/update_personal";
    public static final String APP_UPDATE = BASE_URL + "api/app/version";
    public static final String PRIVACY_SETTING = BASE_URL + "api/user/privacy";
    public static final String RESUME_MINE = BASE_URL + "api/resume/mine";
    public static final String RESUME_STATUS = BASE_URL + "api/resume/status";
    public static final String MODIFY_PERSONAL_MSG = BASE_URL + "api/user/jobstatus";
    public static final String EXPECT_DELETE = BASE_URL + "api/resume/expect_delete";
    public static final String ALL_JOB_COLLECT = BASE_URL + "api/job/collect_delete";
    public static final String COLLECT_JOB_LIST = BASE_URL + "api/job/collect_list";
    public static final String COLLECT_HALF_JOB_LIST = BASE_URL + "api/partjob/collect_list";
    public static final String SUBMIT_AUTH = BASE_URL + "api/user/real_name";
    public static final String HALF_SIGN_UP_LIST = BASE_URL + "api/partjob/sign_list";
    public static final String HALF_SIGN_UP_CHECK = BASE_URL + "api/partjob/sign_check";
    public static final String INVITE_USERS = BASE_URL + "api/invite/users";
}
