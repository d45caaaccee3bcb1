/*
 * Runs a filter popup for job listings: setData fills three three-column grids (job nature,
 * experience, education) from a ConfigSelectBean, and a range seek bar supplies a salary range in
 * thousands. Each pick is held in string fields rather than read back from the adapters, and the
 * Sure and Cancel buttons hand those fields to the MyOnclick callback given through setOnclicks.
 * The chosen job nature decides which callback pair is used: only "全职" gets the variant that
 * carries wages. initViewsAndEvents must have bound the views before setData or setFromType touch
 * them.
 */
package com.ixvera.yingepin.pop;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.commoncore.popup.BasPop;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.bean.ConfigSelectBean;
import com.ixvera.yingepin.ui.home.adapter.EductionAdapter;
import com.ixvera.yingepin.ui.home.adapter.ExperienceAdapter;
import com.ixvera.yingepin.ui.home.adapter.Naturedapter;
import com.ixvera.yingepin.utils.Utils;
import com.ixvera.yingepin.widget.FullyGridLayoutManager;
import com.ixvera.yingepin.widget.RxSeekBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;

public class CompHomeFilterPop extends BasPop<CompHomeFilterPop, String> {
    TextView tvCancel, tvSure, tvRange;
    RxSeekBar rx_seek_bar;
    RecyclerView rvEducation, rvExperience, rvScale, rvDate, rvNature, rvCompType, rvIndustry, rvEndType;
    private Naturedapter naturedapter;
    private EductionAdapter eductionAdapter;
    private ExperienceAdapter experienceAdapter;
    private LinearLayout lyJobType,lySalary,lyJobExp,lyEdu;
    private MyOnclick myOnclick;
    /**
     * Current selections: choseJobType holds the chosen nature's c_name and starts as "全职";
     * experience and education hold the c_id of the checked item, or "" when none is checked;
     * minwage and maxwage hold whole thousands from the seek bar until Sure scales them.
     */
    private String choseJobType = "全职", minwage = "", maxwage = "", experience = "", education = "",fromType="",settlement;

    public CompHomeFilterPop(Activity activity) {
        super(activity);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.pop_comphomefilter;
    }

    @Override
    protected boolean isContentWidthViewMatch() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        tvCancel = getContentView().findViewById(R.id.tvCancel);
        tvSure = getContentView().findViewById(R.id.tvSure);
        rvEducation = getContentView().findViewById(R.id.rvEducation);
        rx_seek_bar = getContentView().findViewById(R.id.rx_seek_bar);
        tvRange = getContentView().findViewById(R.id.tvRange);
        rvExperience = getContentView().findViewById(R.id.rvExperience);
        rvScale = getContentView().findViewById(R.id.rvScale);
        rvDate = getContentView().findViewById(R.id.rvDate);
        rvNature = getContentView().findViewById(R.id.rvNature);
        rvCompType = getContentView().findViewById(R.id.rvCompType);
        rvIndustry = getContentView().findViewById(R.id.rvIndustry);
        rvEndType = getContentView().findViewById(R.id.rvEndType);
        lyJobType=getContentView().findViewById(R.id.lyJobType);
        lySalary=getContentView().findViewById(R.id.lySalary);
        lyJobExp=getContentView().findViewById(R.id.lyJobExp);
        lyEdu=getContentView().findViewById(R.id.lyEdu);
        // The seek bar spans 0 to 50, which the label and Sure both read as thousands.
        rx_seek_bar.setRange(0.00f, 50f);
        rx_seek_bar.setOnRangeChangedListener(new RxSeekBar.OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RxSeekBar view, float min, float max) {
                // Values are truncated, not rounded: min 3.8 and max 12.2 show "3~12k" and store
                // "3" and "12".
                tvRange.setText((int) min + "~" + (int) max + "k");

                minwage = "" + (int) min;
                maxwage = "" + (int) max;
            }
        });
    }

    public void setData(ConfigSelectBean configBean) {
        FullyGridLayoutManager natureLayoutManager = new FullyGridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
        rvNature.setLayoutManager(natureLayoutManager);
        // This guard keeps repeated setData calls on the same popup from stacking another spacing
        // decoration and widening the gaps each time; the experience and education grids use the
        // same guard.
        if (rvNature.getItemDecorationCount() == 0) {
            rvNature.addItemDecoration(new GridSpacingItemDecoration(3, 15, false));
        }
        // Entries whose c_name is "实习" are removed from the nature list ahead of addNewData.
        for (int i=0;i<configBean.getQS_jobs_nature().getList().size();i++){
            if (configBean.getQS_jobs_nature().getList().get(i).getC_name().equals("实习")){
                configBean.getQS_jobs_nature().getList().remove(i);
            }
        }
        naturedapter = new Naturedapter();
        rvNature.setAdapter(naturedapter);
        naturedapter.addNewData(configBean.getQS_jobs_nature().getList());
        naturedapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Nature is single-choice and cannot be cleared by tapping it again: every item is
                // unchecked, then the tapped one is checked.
                for (int j = 0; j < naturedapter.getData().size(); j++) {
                    naturedapter.getData().get(j).setCheck(false);
                }
                naturedapter.getData().get(position).setCheck(true);
                naturedapter.notifyDataSetChanged();
                // Stores the display name, not c_id, so the Sure and Cancel branches compare it
                // with "全职" as literal text.
                choseJobType = naturedapter.getData().get(position).getC_name();
                // After any nature pick, the job type, experience and education sections are shown
                // and the salary section stays hidden.
                if ("兼职".equals(naturedapter.getData().get(position).getC_name())) {
                    lyJobType.setVisibility(View.VISIBLE);
                    lyJobExp.setVisibility(View.VISIBLE);
                    lyEdu.setVisibility(View.VISIBLE);
                    lySalary.setVisibility(View.GONE);
                }else{
                    lyJobType.setVisibility(View.VISIBLE);
                    lySalary.setVisibility(View.GONE);
                    lyJobExp.setVisibility(View.VISIBLE);
                    lyEdu.setVisibility(View.VISIBLE);
                }
            }
        });

        FullyGridLayoutManager experienceLayoutManager = new FullyGridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
        rvExperience.setLayoutManager(experienceLayoutManager);
        if (rvExperience.getItemDecorationCount() == 0) {
            rvExperience.addItemDecoration(new GridSpacingItemDecoration(3, 15, false));
        }
        experienceAdapter = new ExperienceAdapter();
        rvExperience.setAdapter(experienceAdapter);
        experienceAdapter.addNewData(configBean.getQS_experience().getList());

        experienceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Experience toggles. Tapping the checked item clears it and resets experience to
                // "". Tapping another item unchecks all first. At most one item is checked, and
                // experience holds its c_id.
                if (experienceAdapter.getData().get(position).isCheck()) {
                    experienceAdapter.getData().get(position).setCheck(false);
                    experience = "";
                } else {
                    for (int j = 0; j < experienceAdapter.getData().size(); j++) {
                        experienceAdapter.getData().get(j).setCheck(false);
                    }
                    experience = experienceAdapter.getData().get(position).getC_id();
                    experienceAdapter.getData().get(position).setCheck(true);

                }
                experienceAdapter.notifyDataSetChanged();
            }
        });

        FullyGridLayoutManager educationLayoutManager = new FullyGridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
        rvEducation.setLayoutManager(educationLayoutManager);
        if (rvEducation.getItemDecorationCount() == 0) {
            rvEducation.addItemDecoration(new GridSpacingItemDecoration(3, 15, false));
        }
        eductionAdapter = new EductionAdapter();
        rvEducation.setAdapter(eductionAdapter);
        eductionAdapter.addNewData(configBean.getQS_education().getList());

        eductionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Education follows the same toggle rule as experience, so education always
                // matches the single checked item or is "".
                if (eductionAdapter.getData().get(position).isCheck()) {
                    eductionAdapter.getData().get(position).setCheck(false);
                    education = "";
                } else {
                    for (int j = 0; j < eductionAdapter.getData().size(); j++) {
                        eductionAdapter.getData().get(j).setCheck(false);
                    }
                    education = eductionAdapter.getData().get(position).getC_id();
                    eductionAdapter.getData().get(position).setCheck(true);
                }
                eductionAdapter.notifyDataSetChanged();
            }
        });


        tvCancel.setOnClickListener(v -> {
            // Moves the seek bar thumbs to 0 and 2 and restores the placeholder label; the fields
            // and all three grids are cleared next, and Cancel leaves the popup open.
            rx_seek_bar.setValue(0f, 2f);
            tvRange.setText("请选择");
            education = "";
            experience = "";
            maxwage = "";
            minwage = "";
            choseJobType = "";
            for (int j = 0; j < eductionAdapter.getData().size(); j++) {
                eductionAdapter.getData().get(j).setCheck(false);
            }
            eductionAdapter.notifyDataSetChanged();
            for (int j = 0; j < experienceAdapter.getData().size(); j++) {
                experienceAdapter.getData().get(j).setCheck(false);
            }
            experienceAdapter.notifyDataSetChanged();
            for (int j = 0; j < naturedapter.getData().size(); j++) {
                naturedapter.getData().get(j).setCheck(false);
            }
            naturedapter.notifyDataSetChanged();

            // Callbacks fire only on Android N (API 24) or later; on older versions the buttons
            // change state without notifying myOnclick.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (choseJobType.equals("全职")) {
                    myOnclick.cancel(choseJobType, minwage, maxwage, experience, education);
                } else {
                    myOnclick.halfCancel(choseJobType, experience, education);
                }
            }
        });
        tvSure.setOnClickListener(v -> {
            // Unless Utils.isEmpty reports the string empty, the thousands figure is scaled to
            // units, so "12" becomes "12000"; the seek bar listener only stores integer text, so
            // Integer.valueOf can parse it.
            if (!Utils.isEmpty("" + minwage)) {
                minwage = "" + Integer.valueOf(minwage) * 1000;
            }
            if (!Utils.isEmpty("" + maxwage)) {
                maxwage = "" + Integer.valueOf(maxwage) * 1000;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Only "全职" reports wages through sure; every other nature name goes to halfSure,
                // which gets experience and education only.
                if (choseJobType.equals("全职")){
                    myOnclick.sure(choseJobType, minwage, maxwage, experience, education);
                }else {
                    myOnclick.halfSure(choseJobType, experience, education);
                }
            }
            // The popup closes after reporting, whether or not a callback ran.
            dismiss();
        });
    }

    /**
     * Adjusts section visibility for the calling screen: "pos" shows job type, experience and
     * education with salary hidden, "comp" hides all four, and any other value leaves visibility
     * as it is.
     */
    public void setFromType(String fromType){
        this.fromType=fromType;
        if ("pos".equals(fromType)){//职位
            lyJobType.setVisibility(View.VISIBLE);
            lySalary.setVisibility(View.GONE);
            lyJobExp.setVisibility(View.VISIBLE);
            lyEdu.setVisibility(View.VISIBLE);
        }else if ("comp".equals(this.fromType)){//公司
            lyJobType.setVisibility(View.GONE);
            lySalary.setVisibility(View.GONE);
            lyJobExp.setVisibility(View.GONE);
            lyEdu.setVisibility(View.GONE);
        }
    }

    /**
     * Must be set before Sure or Cancel is tapped on API 24 and later, since both handlers call
     * myOnclick without a null check.
     */
    public void setOnclicks(MyOnclick myOnclick) {
        this.myOnclick = myOnclick;
    }

    /**
     * Receives the filter result. The sure and cancel pair carries the wage bounds and is used for
     * "全職", while the half pair omits them. Wages passed to sure are in units, and those passed to
     * cancel are "".
     */
    public interface MyOnclick {
        void sure(String jobType, String minwage, String maxwage, String experience, String education);

        void halfSure(String jobType, String experience, String education);

        void cancel(String jobType, String minwage, String maxwage, String experience, String education);

        void halfCancel(String jobType, String experience, String education);
    }
}
