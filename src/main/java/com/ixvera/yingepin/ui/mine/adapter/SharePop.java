/*
 * A popup that shows the invite title and acts on the bean's link in one of three ways. It can
 * send the link to WeChat as a webpage message, either to a chat (session scene) or to the
 * timeline, or it can copy the URL to the clipboard. The constructor wires every button. Each
 * action, cancel included, dismisses the popup, except a share tried without WeChat installed,
 * which only shows a toast and leaves the popup open. Sharing uses the static
 * MyApplication.wx_Api, which must be non-null when a share button is clicked.
 */
package com.ixvera.yingepin.ui.mine.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.yingepin.MyApplication;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.ui.mine.bean.InviteShareBean;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import razerdp.basepopup.BasePopupWindow;

/**
 * 分享：微信好友、朋友圈，或复制链接
 */
public class SharePop extends BasePopupWindow {

    /**
     * Kept so the click handlers read the URL, title and content when clicked.
     */
    private final InviteShareBean bean;

    public SharePop(Context context, InviteShareBean bean) {
        super(context);
        this.bean = bean;
        // The content view must be set before the findViewById calls below, because those look up
        // ids inside it.
        setContentView(createPopupById(R.layout.pop_share));
        ((TextView) findViewById(R.id.tv_share_title)).setText(bean.getTitle());
        findViewById(R.id.ll_wechat).setOnClickListener(v -> share(SendMessageToWX.Req.WXSceneSession));
        findViewById(R.id.ll_moments).setOnClickListener(v -> share(SendMessageToWX.Req.WXSceneTimeline));
        findViewById(R.id.ll_copy).setOnClickListener(v -> {
            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // Only the URL goes to the clipboard, under the label "share"; the title and content
            // are not copied.
            cm.setPrimaryClip(ClipData.newPlainText("share", bean.getUrl()));
            ToastUtils.show(context, "链接已复制");
            dismiss();
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }

    /**
     * scene is one of the two WXScene constants the buttons pass. The message is built from the
     * bean's url, title and content.
     */
    private void share(int scene) {
        if (!MyApplication.wx_Api.isWXAppInstalled()) {
            ToastUtils.show(getContext(), "请先安装微信");
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = bean.getUrl();
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = bean.getTitle();
        msg.description = bean.getContent();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The tag is "share" followed by the current epoch milliseconds, so shares made in
        // different milliseconds get different tags.
        req.transaction = "share" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        MyApplication.wx_Api.sendReq(req);
        // Dismisses as soon as sendReq returns, without waiting for WeChat's result.
        dismiss();
    }
}
