/*
 * Shows one system message in detail. It reads the body, title and time from intent extras, writes
 * title and time into text views, and renders the body as HTML in a WebView after passing it
 * through Utils.setSystemHtml.
 */
package com.ixvera.yingepin.ui.message;

import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixvera.yingepin.R;
import com.ixvera.yingepin.base.BaseActivity;
import com.ixvera.yingepin.utils.Utils;

public class SysMsgDetActivity extends BaseActivity {
    @BindView(R.id.mWeb)
    WebView mWeb;
    @BindView(R.id.center_title)
    TextView center_title;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_date)
    TextView tv_date;
    private String content;
    private String title;
    private String time;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sysmsgdet;
    }

    @Override
    protected void initData() {
        center_title.setText("详情");
        // A missing extra yields null here, which the text views show as empty text.
        content = getIntent().getStringExtra("content");
        title = getIntent().getStringExtra("titleMessage");
        time = getIntent().getStringExtra("messageTime");
        tv_title.setText(title);
        tv_date.setText(time);
        // A null base URL and null history URL are passed, so the markup is loaded as a standalone
        // UTF-8 HTML document.
        mWeb.loadDataWithBaseURL(null, Utils.setSystemHtml(content), "text/html", "utf-8", null);
    }
}
