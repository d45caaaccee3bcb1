/*
 * Static wrappers around server endpoints. Each builds a BaseOkHttpClient request with a
 * NetUrlUtils url (or a caller-given url in getMyPost and delPos) and named params, then enqueues
 * it. startCountDown is the one purely local helper. Every call is asynchronous and reports back
 * through the given BaseCallBack on the main thread, with data as JSON text on success. Java
 * parameter names are mapped to the server's keys here, so the key string is what the server sees.
 * Passing null for a String argument drops its key from the JSON.
 */
package com.ixvera.yingepin.http;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.ixvera.yingepin.api.NetUrlUtils;

import java.io.File;

/**
 * 各页面共用的接口请求
 */
public class RequestUtils {

    /**
     * 获取短信验证码
     */
    public static void getCode(Context context, String mobile, int type, String code, BaseCallBack<String> callBack) {
        // mobile, type and code go under keys of the same names; type is an int, so it is sent as
        // a JSON number, not text.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GET_CODE)
                .addParam("mobile", mobile)
                .addParam("type", type)
                .addParam("code", code)
                .post()
                .json()
                .build().enqueue(context, callBack);
    }

    /**
     * 验证码按钮倒计时 60 秒
     */
    public static CountDownTimer startCountDown(Context context, final TextView textView) {
        // Disabled first, so the view can't be tapped again while the timer runs.
        textView.setEnabled(false);
        // Runs for 60,000 ms with a 1,000 ms tick. The timer is returned so the caller can cancel
        // it.
        CountDownTimer timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 59,990 ms left shows "59s".
                textView.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                // onFinish is the only place in this method that re-enables the view, and cancel()
                // does not call onFinish, so a cancelled timer leaves the view disabled with its
                // last text.
                textView.setEnabled(true);
                textView.setText("重新获取");
            }
        };
        timer.start();
        return timer;
    }

    /**
     * 求职者个人资料
     */
    public static void getUserInfo(Context context, BaseCallBack<String> callBack) {
        // Sends no params, so the body is {}; the only user-specific data in the request is the
        // token header.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.USER_INFO)
                .post()
                .json()
                .build().enqueue(context, callBack);
    }

    /**
     * 企业资料
     */
    public static void getComInfo(Context context, BaseCallBack<String> callBack) {
        // Same shape as getUserInfo: an empty {} body plus the token header, sent to COM_INFO.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.COM_INFO)
                .post()
                .json()
                .build().enqueue(context, callBack);
    }

    /**
     * 微信：用 code 换 access_token 与 openid
     */
    public static void getThirdAuth(Context context, String code, BaseCallBack<String> callBack) {
        // Sends the authorization code under key code; the token header is attached as on every
        // call.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.THIRD_AUTH)
                .addParam("code", code)
                .post()
                .json()
                .build().enqueue(context, callBack);
    }

    /**
     * 微信：用户昵称与头像
     */
    public static void getThirdUserInfo(Context context, String accessToken, String openid, BaseCallBack<String> callBack) {
        // accessToken is sent as access_token and openid as openid.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.THIRD_USER_INFO)
                .addParam("access_token", accessToken)
                .addParam("openid", openid)
                .post()
                .json()
                .build().enqueue(context, callBack);
    }

    /**
     * 微信：是否已绑定手机，code 1000 为未绑定
     */
    public static void checkWx(Context context, String nickName, String openid, String headImgUrl, BaseCallBack<String> callBack) {
        // nickName and headImgUrl are sent under the lowercase keys nickname and headimgurl.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.CHECK_WX)
                .addParam("nickname", nickName)
                .addParam("openid", openid)
                .addParam("headimgurl", headImgUrl)
                .post()
                .json()
                .build().enqueue(context, callBack);
    }

    /**
     * 上传一张图片，返回 [{id, path}]
     */
    public static void uploadImg(Context context, String path, BaseCallBack<String> callBack) {
        // Sends a multipart body with one part named file, the filename from File.getName, and
        // type application/octet-stream; no JSON params are sent. A path that doesn't exist fails
        // only when the body is written, and the error arrives through onFailure.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.UPLOAD_IMG)
                .addFile(new File(path))
                .post()
                .build().enqueue(context, callBack);
    }

    /**
     * 多图逐张上传时的一张，返回同 uploadImg
     */
    public static void uploadImgs(Context context, String path, BaseCallBack<String> callBack) {
        // Delegates unchanged, so each call still carries one file; several images mean several
        // calls, each with its own callback.
        uploadImg(context, path, callBack);
    }

    /**
     * 配置选项：学历、经验、企业性质、规模、融资阶段、福利标签
     */
    public static void getConfig(Context context, BaseCallBack<String> callBack) {
        // Empty-body POST; the callback receives all option groups as one JSON text to parse.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.CONFIG)
                .post()
                .json()
                .build().enqueue(context, callBack);
    }

    /**
     * 简历详情
     */
    public static void getResumeDetail(Context context, String id, BaseCallBack<String> callBack) {
        // The resume id goes under key id.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.RESUME_DETAIL)
                .addParam("id", id)
                .post()
                .json()
                .build().enqueue(context, callBack);
    }

    /**
     * 修改简历的基本信息
     */
    public static void updateResumeMsg(Context context, String id, String userPhoto, String realName, String mobile,
                                       String education, String description, String experience, String sex,
                                       String birth, String title, String infoStatus, String certImgs,
                                       BaseCallBack<String> callBack) {
        // Each of the twelve strings maps to a snake_case key (userPhoto to user_photo, infoStatus
        // to info_status, certImgs to cert_imgs); a null argument drops its key.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.UPDATE_RESUME)
                .addParam("id", id)
                .addParam("user_photo", userPhoto)
                .addParam("real_name", realName)
                .addParam("mobile", mobile)
                .addParam("education", education)
                .addParam("description", description)
                .addParam("experience", experience)
                .addParam("sex", sex)
                .addParam("birth", birth)
                .addParam("title", title)
                .addParam("info_status", infoStatus)
                .addParam("cert_imgs", certImgs)
                .post()
                .json()
                .build().enqueue(context, callBack);
    }

    /**
     * 热门搜索、热门公司
     */
    public static void getHotWord(Context context, BaseCallBack<String> callBack) {
        // Empty-body POST; no paging or filter is sent.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.HOT_WORD)
                .post()
                .json()
                .build().enqueue(context, callBack);
    }

    /**
     * 兼职分类：岗位类别、结算周期、薪资单位
     */
    public static void getHalfClasses(Context context, BaseCallBack<String> callBack) {
        // Empty-body POST to HALF_CLASSES.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.HALF_CLASSES)
                .post()
                .json()
                .build().enqueue(context, callBack);
    }

    /**
     * 待编辑的全职岗位
     */
    public static void GET_WORK_DETAIL(Context context, String id, BaseCallBack<String> callBack) {
        // The job id goes under key id to WORK_DETAIL.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.WORK_DETAIL)
                .addParam("id", id)
                .post()
                .json()
                .build().enqueue(context, callBack);
    }

    /**
     * 待编辑的兼职岗位
     */
    public static void GET_WORK_HALF_DETAIL(Context context, String id, BaseCallBack<String> callBack) {
        // Same as GET_WORK_DETAIL, but sent to WORK_HALF_DETAIL.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.WORK_HALF_DETAIL)
                .addParam("id", id)
                .post()
                .json()
                .build().enqueue(context, callBack);
    }

    /**
     * 全职岗位上线 enable、下线 disable、删除 delete
     */
    public static void changePosStatus(Context context, String id, BaseCallBack<String> callBack, String operation) {
        // Note the argument order: callBack comes before operation. operation is sent verbatim
        // under key operation.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.POS_STATUS)
                .addParam("id", id)
                .addParam("operation", operation)
                .post()
                .json()
                .build().enqueue(context, callBack);
    }

    /**
     * 兼职岗位上线 enable、下线 disable、删除 delete
     */
    public static void changeHalfPosStatus(Context context, String id, BaseCallBack<String> callBack, String operation) {
        // Mirrors changePosStatus, including callBack before operation, but sent to
        // HALF_POS_STATUS.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.HALF_POS_STATUS)
                .addParam("id", id)
                .addParam("operation", operation)
                .post()
                .json()
                .build().enqueue(context, callBack);
    }

    /**
     * 收藏简历，再次调用取消收藏
     */
    public static void addResumeCollect(Context context, String resume_id, BaseCallBack<String> callBack) {
        // The id goes under resume_id, not id.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.RESUME_COLLECT)
                .addParam("resume_id", resume_id)
                .post()
                .json()
                .build().enqueue(context, callBack);
    }

    /**
     * 与某人的会话：关联的职位、兼职与简历
     */
    public static void getConversationList(Activity activity, int page, String id, BaseCallBack<String> callBack) {
        // Takes an Activity, so the reply is dropped once that Activity is destroyed. The other
        // person's id is sent under uid, and page as a JSON number.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.CONVERSATION_LIST)
                .addParam("page", page)
                .addParam("uid", id)
                .post()
                .json()
                .build().enqueue(activity, callBack);
    }

    /**
     * 聊天中投递简历
     */
    public static void sendResume(Activity activity, String resumeId, String jobId, BaseCallBack<String> callBack) {
        // resumeId and jobId go as resume_id and job_id. The Activity context ties delivery to
        // that screen's lifetime.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.SEND_RESUME)
                .addParam("resume_id", resumeId)
                .addParam("job_id", jobId)
                .post()
                .json()
                .build().enqueue(activity, callBack);
    }

    /**
     * 聊天中发送面试邀请
     */
    public static void sendConfirm(Activity activity, String uid, String name, String jobId, String time, String address, BaseCallBack<String> callBack) {
        // time is sent under intertime. All five values are strings, so the time's format is
        // whatever the caller builds.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.SEND_CONFIRM)
                .addParam("uid", uid)
                .addParam("name", name)
                .addParam("job_id", jobId)
                .addParam("intertime", time)
                .addParam("address", address)
                .post()
                .json()
                .build().enqueue(activity, callBack);
    }

    /**
     * 我的简历列表
     */
    public static void getResumeList(Context context, BaseCallBack<String> callBack) {
        // Empty-body POST; only the token header differs between users.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.RESUME_LIST)
                .post()
                .json()
                .build().enqueue(context, callBack);
    }

    /**
     * 职位详情
     */
    public static void getJobDetail(Context context, String id, BaseCallBack<String> callBack) {
        // The job id goes under key id; most detail and toggle calls below use the same key and
        // differ only in url.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.JOB_DETAIL)
                .addParam("id", id)
                .post()
                .json()
                .build().enqueue(context, callBack);
    }

    /**
     * 收藏或取消收藏职位
     */
    public static void collectJob(Context context, String id, BaseCallBack<String> callBack) {
        // Sends only the id; the client does not choose which direction the toggle goes.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.JOB_COLLECT)
                .addParam("id", id)
                .post()
                .json()
                .build().enqueue(context, callBack);
    }

    /**
     * 发起沟通：记下这条消息，返回 send（此前是否已发过）
     */
    public static void chatKey(Context context, String uid, String content, int type, String jobId, String partjobId, BaseCallBack<String> callBack) {
        // type is an int sent as a number. jobId and partjobId are both sent, and a null one is
        // dropped from the JSON.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.CHAT_KEY)
                .addParam("uid", uid)
                .addParam("content", content)
                .addParam("type", type)
                .addParam("job_id", jobId)
                .addParam("partjob_id", partjobId)
                .post()
                .json()
                .build().enqueue(context, callBack);
    }

    /**
     * 兼职详情
     */
    public static void getHalfJobDetail(Context context, String id, BaseCallBack<String> callBack) {
        // The part-time job id goes under key id to HALF_JOB_DETAIL.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.HALF_JOB_DETAIL)
                .addParam("id", id)
                .post()
                .json()
                .build().enqueue(context, callBack);
    }

    /**
     * 收藏或取消收藏兼职
     */
    public static void collectHalfJob(Context context, String id, BaseCallBack<String> callBack) {
        // Same shape as collectJob, but sent to HALF_JOB_COLLECT.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.HALF_JOB_COLLECT)
                .addParam("id", id)
                .post()
                .json()
                .build().enqueue(context, callBack);
    }

    /**
     * 报名兼职
     */
    public static void signHalfJob(Context context, String id, BaseCallBack<String> callBack) {
        // The part-time job id itself, not an apply id, goes under key id.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.HALF_JOB_SIGN)
                .addParam("id", id)
                .post()
                .json()
                .build().enqueue(context, callBack);
    }

    /**
     * 取消兼职报名
     */
    public static void delHalfJobSign(Context context, String applyId, BaseCallBack<String> callBack) {
        // Here the key id carries the apply id, not the job id that signHalfJob sends.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.HALF_JOB_SIGN_DEL)
                .addParam("id", applyId)
                .post()
                .json()
                .build().enqueue(context, callBack);
    }

    /**
     * 公司详情，id 为公司 uid
     */
    public static void getComDetail(Context context, String id, BaseCallBack<String> callBack) {
        // Sends one param, id, to COM_DETAIL.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.COM_DETAIL)
                .addParam("id", id)
                .post()
                .json()
                .build().enqueue(context, callBack);
    }

    /**
     * 关注或取消关注公司
     */
    public static void collectCom(Context context, String id, BaseCallBack<String> callBack) {
        // Same shape as getComDetail, but sent to COM_COLLECT.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.COM_COLLECT)
                .addParam("id", id)
                .post()
                .json()
                .build().enqueue(context, callBack);
    }

    /**
     * 公司的面试评价
     */
    public static void getInterviewComments(Context context, String id, int page, BaseCallBack<String> callBack) {
        // The company id goes under id, and page as a JSON number.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.COM_COMMENTS)
                .addParam("id", id)
                .addParam("page", page)
                .post()
                .json()
                .build().enqueue(context, callBack);
    }

    /**
     * 评价点赞或取消
     */
    public static void commentAgree(Context context, String id, BaseCallBack<String> callBack) {
        // Sends the comment id under key id.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.COMMENT_AGREE)
                .addParam("id", id)
                .post()
                .json()
                .build().enqueue(context, callBack);
    }

    /**
     * 公司在招的全职职位
     */
    public static void getAllPos(Context context, String id, int page, BaseCallBack<String> callBack) {
        // This is the four-argument overload. Java picks it when the second argument is a String,
        // e.g. getAllPos(ctx, uid, 1, cb), while an int second argument selects the home-page
        // version below.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.COM_ALL_POS)
                .addParam("id", id)
                .addParam("page", page)
                .post()
                .json()
                .build().enqueue(context, callBack);
    }

    /**
     * 公司在招的兼职职位
     */
    public static void getHalfPos(Context context, String id, int page, BaseCallBack<String> callBack) {
        // This is the four-argument overload of getHalfPos. A String second argument selects it
        // over the home-page version.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.COM_HALF_POS)
                .addParam("id", id)
                .addParam("page", page)
                .post()
                .json()
                .build().enqueue(context, callBack);
    }

    /**
     * 举报与反馈类型
     */
    public static void getReportType(Context context, BaseCallBack<String> callBack) {
        // Empty-body POST to REPORT_TYPE.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.REPORT_TYPE)
                .post()
                .json()
                .build().enqueue(context, callBack);
    }

    /**
     * 提交举报或反馈，toUid 为空时是反馈
     */
    public static void submitReport(Context context, String type, String content, String thumb, String toUid, BaseCallBack<String> callBack) {
        // type and thumb are strings passed verbatim; a null toUid drops to_uid from the JSON.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.SUBMIT_REPORT)
                .addParam("type", type)
                .addParam("content", content)
                .addParam("thumb", thumb)
                .addParam("to_uid", toUid)
                .post()
                .json()
                .build().enqueue(context, callBack);
    }

    /**
     * 修改个人资料
     */
    public static void updatePersonalMsg(Context context, String userPhoto, String realName, String sex, String birth, BaseCallBack<String> callBack) {
        // Sends four profile fields under user_photo, real_name, sex and birth; unlike
        // updateResumeMsg, no id is sent.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.UPDATE_PERSONAL)
                .addParam("user_photo", userPhoto)
                .addParam("real_name", realName)
                .addParam("sex", sex)
                .addParam("birth", birth)
                .post()
                .json()
                .build().enqueue(context, callBack);
    }

    /**
     * Generic paged list call: the caller supplies the url, and only page is sent, as a JSON
     * number.
     */
    public static void getMyPost(Context context, String url, int page, BaseCallBack<String> callBack) {
        BaseOkHttpClient.newBuilder()
                .url(url)
                .addParam("page", page)
                .post()
                .json()
                .build().enqueue(context, callBack);
    }

    /**
     * Named shortcut for getMyPost with ACCEPT_RESUME.
     */
    public static void getAcceptResume(Context context, int page, BaseCallBack<String> callBack) {
        getMyPost(context, NetUrlUtils.ACCEPT_RESUME, page, callBack);
    }

    /**
     * Sends one id under key id to ACCEPT_RESUME_DEL.
     */
    public static void delAcceptResume(Context context, String id, BaseCallBack<String> callBack) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.ACCEPT_RESUME_DEL)
                .addParam("id", id)
                .post()
                .json()
                .build().enqueue(context, callBack);
    }

    /**
     * Sends the id under key id to INTERVIEW_DETAIL.
     */
    public static void getConfirmInter(Context context, String id, BaseCallBack<String> callBack) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.INTERVIEW_DETAIL)
                .addParam("id", id)
                .post()
                .json()
                .build().enqueue(context, callBack);
    }

    /**
     * Sends id, an int status as a JSON number, and a remark to INTERVIEW_STATE; a null remark is
     * omitted.
     */
    public static void changeInterviewState(Context context, String id, int status, String remark, BaseCallBack<String> callBack) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.INTERVIEW_STATE)
                .addParam("id", id)
                .addParam("status", status)
                .addParam("remark", remark)
                .post()
                .json()
                .build().enqueue(context, callBack);
    }

    /**
     * score is an int sent as a number; nothing here limits its range.
     */
    public static void commentInterview(Context context, String id, int score, String content, BaseCallBack<String> callBack) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.INTERVIEW_COMMENT)
                .addParam("id", id)
                .addParam("score", score)
                .addParam("content", content)
                .post()
                .json()
                .build().enqueue(context, callBack);
    }

    /**
     * 轮播图，type 区分所在页面
     */
    public static void getBanner(Context context, int type, BaseCallBack<String> callBack) {
        // type is an int sent as a JSON number.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.BANNER)
                .addParam("type", type)
                .post()
                .json()
                .build().enqueue(context, callBack);
    }

    /**
     * 文章详情
     */
    public static void getNewsDetail(Context context, String id, BaseCallBack<String> callBack) {
        // The article id goes under key id.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.NEWS_DETAIL)
                .addParam("id", id)
                .post()
                .json()
                .build().enqueue(context, callBack);
    }

    /**
     * 同类的相关文章
     */
    public static void getLikeNewsList(Context context, String id, String cateId, BaseCallBack<String> callBack) {
        // Sends the current article id and its cateId under cate_id.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.NEWS_LIKE_LIST)
                .addParam("id", id)
                .addParam("cate_id", cateId)
                .post()
                .json()
                .build().enqueue(context, callBack);
    }

    /**
     * 资讯分类
     */
    public static void getMenu(Context context, BaseCallBack<String> callBack) {
        // Empty-body POST to NEWS_CLASSES.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.NEWS_CLASSES)
                .post()
                .json()
                .build().enqueue(context, callBack);
    }

    /**
     * 资讯列表：分类（"0" 为热门）、搜索词、分页
     */
    public static void getNewsList(Context context, String cateId, String search, int page, BaseCallBack<String> callBack) {
        // cateId goes under cate_id and page as a number; a null search drops its key.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.NEWS_LIST)
                .addParam("cate_id", cateId)
                .addParam("search", search)
                .addParam("page", page)
                .post()
                .json()
                .build().enqueue(context, callBack);
    }

    /**
     * versionCode is sent as a JSON string, not a number, alongside type.
     */
    public static void getAndroidUpdate(Context context, String versionCode, String type, BaseCallBack<String> callBack) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.APP_UPDATE)
                .addParam("version_code", versionCode)
                .addParam("type", type)
                .post()
                .json()
                .build().enqueue(context, callBack);
    }

    /**
     * Empty-body POST to RESUME_MINE.
     */
    public static void getResume(Context context, BaseCallBack<String> callBack) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.RESUME_MINE)
                .post()
                .json()
                .build().enqueue(context, callBack);
    }

    /**
     * id and type are both sent as strings to RESUME_STATUS.
     */
    public static void setResumeStatus(Context context, String id, String type, BaseCallBack<String> callBack) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.RESUME_STATUS)
                .addParam("id", id)
                .addParam("type", type)
                .post()
                .json()
                .build().enqueue(context, callBack);
    }

    /**
     * Sends the page number plus size from BaseAppConfig.PAGE_LIMIT, so the page size is set in
     * one place.
     */
    public static void collectJobList(Context context, int page, BaseCallBack<String> callBack) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.COLLECT_JOB_LIST)
                .addParam("page", page)
                .addParam("size", com.ixvera.yingepin.base.BaseAppConfig.PAGE_LIMIT)
                .post()
                .json()
                .build().enqueue(context, callBack);
    }

    /**
     * Same as collectJobList, but sent to COLLECT_HALF_JOB_LIST.
     */
    public static void collectHalfJobList(Context context, int page, BaseCallBack<String> callBack) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.COLLECT_HALF_JOB_LIST)
                .addParam("page", page)
                .addParam("size", com.ixvera.yingepin.base.BaseAppConfig.PAGE_LIMIT)
                .post()
                .json()
                .build().enqueue(context, callBack);
    }

    /**
     * Generic single-key call: the caller chooses both url and key, e.g. delPos(ctx, "5", "id",
     * url, cb) sends {"id":"5"}.
     */
    public static void delPos(Context context, String id, String key, String url, BaseCallBack<String> callBack) {
        BaseOkHttpClient.newBuilder()
                .url(url)
                .addParam(key, id)
                .post()
                .json()
                .build().enqueue(context, callBack);
    }

    /**
     * Sends four strings under ident, ident_img, ident_img_font and ident_img_head to SUBMIT_AUTH.
     * The wildcard callback type is accepted because enqueue takes the raw BaseCallBack and passes
     * data as a String.
     */
    public static void setUserInfo(Context context, String ident, String identImg, String identImgFont, String identImgHead, BaseCallBack<?> callBack) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.SUBMIT_AUTH)
                .addParam("ident", ident)
                .addParam("ident_img", identImg)
                .addParam("ident_img_font", identImgFont)
                .addParam("ident_img_head", identImgHead)
                .post()
                .json()
                .build().enqueue(context, callBack);
    }

    /**
     * 招聘方搜索简历（关键字、学历、经验、城市、分页）
     */
    public static void getAllResume(Context context, String type, String edu, String exp, String key, int page,
                                    String cityId, String uid, String jobId, BaseCallBack<String> callBack) {
        // Parameter names are remapped: edu to education, exp to experience, key to keyword,
        // cityId to city_classid. page is a number; the rest are strings.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GET_ALL_RESUME)
                .addParam("type", type)
                .addParam("education", edu)
                .addParam("experience", exp)
                .addParam("keyword", key)
                .addParam("page", page)
                .addParam("city_classid", cityId)
                .addParam("uid", uid)
                .addParam("job_id", jobId)
                .post()
                .json()
                .build().enqueue(context, callBack);
    }

    /**
     * 首页全职职位列表（筛选、城市区县、排序、分页）
     */
    public static void getAllPos(Context context, int page, int isRec, String key, String financing, String amount,
                                 String report, String companyType, String scale, String edu, String isGradute,
                                 String lang, String exp, String uid, String age, String jobcid, String postid,
                                 String sex, String provid, String cityid, String district, String minwage,
                                 String maxwage, String salaryType, String timeLimit, String order, String lat,
                                 String lng, BaseCallBack<String> callBack) {
        // Sends twenty-seven keys in the order added. page and isRec are numbers and the rest are
        // strings, and any null filter is simply not sent. Renamed keys include edu to education,
        // exp to experience, companyType to company_type, salaryType to salary_type and timeLimit
        // to time_limit.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.HOME_ALL_POS)
                .addParam("page", page)
                .addParam("is_rec", isRec)
                .addParam("key", key)
                .addParam("financing", financing)
                .addParam("amount", amount)
                .addParam("report", report)
                .addParam("company_type", companyType)
                .addParam("scale", scale)
                .addParam("education", edu)
                .addParam("is_gradute", isGradute)
                .addParam("lang", lang)
                .addParam("experience", exp)
                .addParam("uid", uid)
                .addParam("age", age)
                .addParam("jobcid", jobcid)
                .addParam("postid", postid)
                .addParam("sex", sex)
                .addParam("provid", provid)
                .addParam("cityid", cityid)
                .addParam("district", district)
                .addParam("minwage", minwage)
                .addParam("maxwage", maxwage)
                .addParam("salary_type", salaryType)
                .addParam("time_limit", timeLimit)
                .addParam("order", order)
                .addParam("lat", lat)
                .addParam("lng", lng)
                .post()
                .json()
                .build().enqueue(context, callBack);
    }

    /**
     * 首页兼职职位列表
     */
    public static void getHalfPos(Context context, int page, int isRec, String key, String category, String settlement,
                                  String provid, String cityid, String district, String order, String lat, String lng,
                                  BaseCallBack<String> callBack) {
        // Sends eleven keys. Location uses the same provid, cityid, district, lat and lng keys as
        // the full-time list, while category and settlement replace its many filters.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.HOME_HALF_POS)
                .addParam("page", page)
                .addParam("is_rec", isRec)
                .addParam("key", key)
                .addParam("category", category)
                .addParam("settlement", settlement)
                .addParam("provid", provid)
                .addParam("cityid", cityid)
                .addParam("district", district)
                .addParam("order", order)
                .addParam("lat", lat)
                .addParam("lng", lng)
                .post()
                .json()
                .build().enqueue(context, callBack);
    }
}
