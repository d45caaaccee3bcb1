/*
 * Binds the views of the MineFragment layout to the fragment's fields and routes clicks on twenty
 * layout regions to the fragment's single onClick method, using ButterKnife's Utils and
 * DebouncingOnClickListener. The constructor does every lookup against the source view in one
 * pass, and each lookup throws if its id is missing from the layout, so a layout lacking any of
 * these ids stops construction with an exception. Each view that gets a listener is also kept in a
 * field of this class so unbind can detach it later. unbind undoes the work: it nulls the
 * seventeen fragment fields, clears the twenty listeners and drops its own references, and it may
 * run only once.
 */
package com.ixvera.yingepin.ui.mine.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.yingepin.R;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are written and whose onClick receives clicks; unbind sets it to null,
     * and that null is what marks the binding as already cleared.
     */
    private MineFragment target;

    /**
     * These twenty fields hold each view that gets a click listener, so unbind can call
     * setOnClickListener(null) on it; six of them are also stored on the fragment, while the other
     * fourteen are reachable only from here.
     */
    private View view11b6;
    private View view18b2;
    private View view18f7;
    private View view140f;
    private View view1704;
    private View view102d;
    private View view11c4;
    private View view1451;
    private View view1017;
    private View view1391;
    private View view12db;
    private View view192b;
    private View view1270;
    private View view1751;
    private View view15ba;
    private View view15d3;
    private View view165b;
    private View view116c;
    private View view1c4a;
    private View view1e09;

    /**
     * Lookup order follows the statements below; if one throws, the fields assigned before it stay
     * set on the fragment and no later listener is attached.
     */
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws IllegalStateException when the id is absent or the view
        // has another type, and the quoted description is what that message names.
        target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", CircleImageView.class);
        target.llytTop= Utils.findRequiredViewAsType(source, R.id.llyt_top, "field 'llytTop'", LinearLayout.class);
        target.tv_my_postCounts= Utils.findRequiredViewAsType(source, R.id.tv_my_postCounts, "field 'tv_my_postCounts'", TextView.class);
        target.tv_my_interviewCounts= Utils.findRequiredViewAsType(source, R.id.tv_my_interviewCounts, "field 'tv_my_interviewCounts'", TextView.class);
        target.tv_pos_collectCounts= Utils.findRequiredViewAsType(source, R.id.tv_pos_collectCounts, "field 'tv_pos_collectCounts'", TextView.class);
        target.tv_my_hasChat= Utils.findRequiredViewAsType(source, R.id.tv_my_hasChat, "field 'tv_my_hasChat'", TextView.class);
        target.tvRealNameStatus = Utils.findRequiredViewAsType(source, R.id.tvRealNameStatus, "field 'tvRealNameStatus'", TextView.class);
        target.tv_nick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tv_nick'", TextView.class);
        target.iv_vip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'iv_vip'", ImageView.class);


        // The view is found untyped first so the same reference can both be cast into the fragment
        // field and keep its listener; the description names the field and the method so a failed
        // lookup reports both.
        view11b6 = Utils.findRequiredView(source, R.id.lyPost, "field 'lyPost' and method 'onClick'");
        target.lyPost = Utils.castView(view11b6, R.id.lyPost, "field 'lyPost'", LinearLayout.class);
        // DebouncingOnClickListener drops further clicks that arrive before the current one has
        // finished being handled, so a fast double tap reaches onClick only once.
        view11b6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every region forwards the clicked view itself, so the fragment's onClick must
                // tell the regions apart by the view's id.
                target.onClick(p0);
            }
        });

        view18b2 = Utils.findRequiredView(source, R.id.lyMyInterView, "field 'lyMyInterView' and method 'onClick'");
        target.lyMyInterView = Utils.castView(view18b2, R.id.lyMyInterView, "field 'lyMyInterView'", LinearLayout.class);
        view18b2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view18f7 = Utils.findRequiredView(source, R.id.ly_pos_collect, "field 'ly_pos_collect' and method 'onClick'");
        target.ly_pos_collect = Utils.castView(view18f7, R.id.ly_pos_collect, "field 'ly_pos_collect'", LinearLayout.class);
        view18f7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view140f = Utils.findRequiredView(source, R.id.lyhasChat, "field 'lyhasChat' and method 'onClick'");
        target.lyhasChat = Utils.castView(view140f, R.id.lyhasChat, "field 'lyhasChat'", LinearLayout.class);
        view140f.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view1704 = Utils.findRequiredView(source, R.id.ly_fead_back, "field 'ly_fead_back' and method 'onClick'");
        target.ly_fead_back = Utils.castView(view1704, R.id.ly_fead_back, "field 'ly_fead_back'", LinearLayout.class);
        view1704.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });


        view102d = Utils.findRequiredView(source, R.id.lyVip, "field 'lyVip' and method 'onClick'");
        target.lyVip = Utils.castView(view102d, R.id.lyVip, "field 'lyVip'", LinearLayout.class);
        view102d.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // Display-only views such as this status text and the swipe-refresh layout below get a
        // field but no listener, so unbind only has to null them.
        target.tvVipStatus = Utils.findRequiredViewAsType(source, R.id.tvVipStatus, "field 'tvVipStatus'", TextView.class);

        target.sml= Utils.findRequiredViewAsType(source, R.id.sml, "field 'sml'", SwipeRefreshLayout.class);

        //猎聘意向
        view11c4 = Utils.findRequiredView(source, R.id.ly_hunter_intention, "method 'onClick'");
        view11c4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        //收藏公司
        view1451 = Utils.findRequiredView(source, R.id.ly_collect_com, "method 'onClick'");
        view1451.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        //隐私与保密
        view1017 = Utils.findRequiredView(source, R.id.ly_privacyComp, "method 'onClick'");
        view1017.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        //帮助与反馈
        view1391 = Utils.findRequiredView(source, R.id.ly_help, "method 'onClick'");
        view1391.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        //设置
        view12db = Utils.findRequiredView(source, R.id.ly_setting, "method 'onClick'");
        view12db.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        //邀请注册
        view192b = Utils.findRequiredView(source, R.id.ly_invite_reg, "method 'onClick'");
        view192b.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });


        //实名认证
        view1270 = Utils.findRequiredView(source, R.id.rl_auth, "method 'onClick'");
        view1270.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        //在线简历
        view1751 = Utils.findRequiredView(source, R.id.ly_online_resume, "method 'onClick'");
        view1751.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });


        //用户信息
        view15ba = Utils.findRequiredView(source, R.id.rl_user_info, "method 'onClick'");
        view15ba.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        //关于我们
        view15d3 = Utils.findRequiredView(source, R.id.ly_us, "method 'onClick'");
        view15d3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // Same click-only pattern as above; adding a region here also needs a matching view field,
        // a setOnClickListener(null) in unbind and a case for its id in the fragment's onClick.
        view165b = Utils.findRequiredView(source, R.id.lyTeamMake, "method 'onClick'");
        view165b.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view116c = Utils.findRequiredView(source, R.id.lySmaple, "method 'onClick'");
        view116c.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view1c4a = Utils.findRequiredView(source, R.id.ly_service, "method 'onClick'");
        view1c4a.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // Last binding in the constructor; because the listeners are independent, their order
        // matters only for which fields are already set if an earlier lookup throws.
        view1e09 = Utils.findRequiredView(source, R.id.ly_Wallet, "method 'onClick'");
        view1e09.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });


    }

    @Override
    public void unbind() {
        // Reads the field into a local first so the fragment fields can still be cleared after
        // this.target is set to null.
        MineFragment target = this.target;
        // A second unbind, or one after the target was cleared, fails here instead of calling
        // methods on null view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the remaining work so the binding counts as released even if a later step
        // throws.
        this.target = null;

        // Nulls all seventeen fragment fields set in the constructor so the fragment no longer
        // holds the destroyed view tree; code in the fragment that touches them after this sees
        // null.
        target.ivHeader = null;
        target.llytTop=null;
        target.tv_my_postCounts=null;
        target.tv_my_interviewCounts=null;
        target.tv_pos_collectCounts=null;
        target.tv_my_hasChat=null;
        target.tvRealNameStatus = null;
        target.tv_nick = null;
        target.iv_vip = null;
        target.lyPost = null;
        target.lyMyInterView = null;
        target.ly_pos_collect = null;
        target.lyhasChat = null;
        target.ly_fead_back = null;
        target.lyVip = null;
        target.tvVipStatus = null;
        target.sml =null;

        // Each listener is removed before its reference is dropped, because the anonymous listener
        // holds the fragment and would otherwise keep it reachable from the view.
        view11b6.setOnClickListener(null);
        view11b6 = null;
        view18b2.setOnClickListener(null);
        view18b2 = null;
        view18f7.setOnClickListener(null);
        view18f7 = null;
        view140f.setOnClickListener(null);
        view140f = null;
        view1704.setOnClickListener(null);
        view1704 = null;
        view102d.setOnClickListener(null);
        view102d = null;
        view11c4.setOnClickListener(null);
        view11c4 = null;
        view1451.setOnClickListener(null);
        view1451 = null;
        view1017.setOnClickListener(null);
        view1017 = null;
        view1391.setOnClickListener(null);
        view1391 = null;
        view12db.setOnClickListener(null);
        view12db = null;
        view192b.setOnClickListener(null);
        view192b = null;
        view1270.setOnClickListener(null);
        view1270 = null;
        view1751.setOnClickListener(null);
        view1751 = null;
        view15ba.setOnClickListener(null);
        view15ba = null;
        view15d3.setOnClickListener(null);
        view15d3 = null;
        view165b.setOnClickListener(null);
        view165b = null;
        view116c.setOnClickListener(null);
        view116c = null;
        view1c4a.setOnClickListener(null);
        view1c4a = null;
        // The twentieth and last listener; the count here must match the view fields declared at
        // the top.
        view1e09.setOnClickListener(null);
        view1e09 = null;
    }
}
