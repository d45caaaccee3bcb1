/*
 * Binds the user-info screen's views into the fields of a UserInfoActivity and sends clicks on the
 * header row, gender row, birthday row and save button to its setClick method. The constructor
 * looks up each view by id under a root view and stores it on the target. For each clickable view
 * it also keeps a private reference of its own. unbind later clears the target's fields and
 * detaches those listeners. A binding is single-use: construct it once, unbind it once.
 */
package com.ixvera.yingepin.ui.mine.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.yingepin.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets this to null, and that is how a second
     * unbind is detected.
     */
    private UserInfoActivity target;

    /**
     * The clickable views are kept here, apart from the target's fields, so unbind can still
     * remove their listeners after the target has been cleared.
     */
    private View llHeaderClick;
    private View llChooseSexClick;
    private View llChooseBirthClick;
    private View btnSaveClick;

    /**
     * Uses the activity window's decor view as the lookup root, so the content view must already
     * be set or the required lookups below fail.
     */
    public UserInfoActivity_ViewBinding(UserInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing from the layout or the view is of
        // another class. The quoted text names the field in that error.
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
        target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
        target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.rivHeader = Utils.findRequiredViewAsType(source, R.id.riv_header, "field 'rivHeader'", CircleImageView.class);
        // This view is both a field and a click source. It is found once as a plain View, then
        // cast for the field and kept for the listener.
        View view = Utils.findRequiredView(source, R.id.ll_header, "field 'llHeader' and method 'setClick'");
        target.llHeader = Utils.castView(view, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
        llHeaderClick = view;
        // ButterKnife's debouncing listener ignores further taps until it re-arms, so a quick
        // double tap calls setClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All four clickable views call the same setClick, which has to tell them apart by
                // the view passed in.
                target.setClick(v);
            }
        });
        target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_choose_sex, "field 'llChooseSex' and method 'setClick'");
        target.llChooseSex = Utils.castView(view, R.id.ll_choose_sex, "field 'llChooseSex'", LinearLayout.class);
        llChooseSexClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setClick(v);
            }
        });
        target.tv_Id = Utils.findRequiredViewAsType(source, R.id.tv_Id, "field 'tv_Id'", TextView.class);
        target.tv_birthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_choose_birth, "field 'll_choose_birth' and method 'setClick'");
        target.ll_choose_birth = Utils.castView(view, R.id.ll_choose_birth, "field 'll_choose_birth'", LinearLayout.class);
        llChooseBirthClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'setClick'");
        target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", TextView.class);
        btnSaveClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Read into a local first so the field can be nulled before clearing; a second call then
        // hits the exception below.
        UserInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBack = null;
        target.rlBack = null;
        target.centerTitle = null;
        target.ivShare = null;
        target.rightTitle = null;
        target.viewLine = null;
        target.rivHeader = null;
        target.llHeader = null;
        target.edtName = null;
        target.tvSex = null;
        target.llChooseSex = null;
        target.tv_Id = null;
        target.tv_birthday = null;
        target.ll_choose_birth = null;
        target.btnSave = null;

        // Removing the anonymous listeners, each of which captures the activity, means these views
        // no longer keep a path back to it.
        llHeaderClick.setOnClickListener(null);
        llHeaderClick = null;
        llChooseSexClick.setOnClickListener(null);
        llChooseSexClick = null;
        llChooseBirthClick.setOnClickListener(null);
        llChooseBirthClick = null;
        btnSaveClick.setOnClickListener(null);
        btnSaveClick = null;
    }
}
