/*
 * Builds a full-screen filter popup for a job list, letting the user pick salary range,
 * experience, education, company type, scale, financing, industries and, for part-time jobs,
 * category and settlement, then report the choice through the MyOnclick callbacks.
 * initViewsAndEvents binds the views and the salary slider; setData fills the single-choice grids
 * and wires the Cancel and Sure buttons; setIndustryData and setLyHalfData fill the multi-choice
 * industry grids and the settlement grid. Every click handler writes into shared string fields
 * (minwage, experience, jobcid and the like), and the buttons read those fields. The job nature
 * chosen in the first grid (choseJobType) decides which sections are visible and which callback
 * pair Sure and Cancel use.
 */
package com.ixvera.yingepin.pop.homefilterpop;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.commoncore.popup.BasPop;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.bean.ConfigSelectBean;
import com.ixvera.yingepin.bean.HalfClassesBean;
import com.ixvera.yingepin.bean.IndustryListBean;
import com.ixvera.yingepin.ui.home.adapter.CompTypeapter;
import com.ixvera.yingepin.ui.home.adapter.DateAdapter;
import com.ixvera.yingepin.ui.home.adapter.EductionAdapter;
import com.ixvera.yingepin.ui.home.adapter.EndTypeadapter;
import com.ixvera.yingepin.ui.home.adapter.ExperienceAdapter;
import com.ixvera.yingepin.ui.home.adapter.IndustryHalfadapter;
import com.ixvera.yingepin.ui.home.adapter.Industryadapter;
import com.ixvera.yingepin.ui.home.adapter.Naturedapter;
import com.ixvera.yingepin.ui.home.adapter.ScaleAdapter;
import com.ixvera.yingepin.utils.Utils;
import com.ixvera.yingepin.widget.FullyGridLayoutManager;
import com.ixvera.yingepin.widget.RxSeekBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class HomeFilterPop extends BasPop<HomeFilterPop, String> {
    TextView tvSure;
    TextView tvCancel;
    RecyclerView rvEducation;
    RxSeekBar rx_seek_bar;
    TextView tvRange;
    RecyclerView rvExperience;
    RecyclerView rvScale;
    RecyclerView rvDate;
    RecyclerView rvNature;
    RecyclerView rvCompType;
    RecyclerView rvEndType;
    RecyclerView rvIndustryHalf;
    RecyclerView rvIndustry;
    /**
     * Adapters without an initializer stay null until setData runs, and the Cancel handler uses
     * them, which is safe only because that handler is itself registered inside setData.
     */
    private Naturedapter naturedapter;
    private EductionAdapter eductionAdapter;
    private ExperienceAdapter experienceAdapter;
    private ScaleAdapter scaleAdapter;
    private DateAdapter dateAdapter;
    private CompTypeapter compTypeapter;
    /**
     * These three adapters start as empty instances so the Cancel handler can loop over them even
     * if setIndustryData or setLyHalfData has not yet been called; those methods replace them with
     * new instances.
     */
    private EndTypeadapter endTypeadapter = new EndTypeadapter();
    private Industryadapter industryadapter = new Industryadapter();
    IndustryHalfadapter industryHalfadapter = new IndustryHalfadapter();
    private LinearLayout lyEdu, lyJobType, lySalary, lyJobExp, lyCompanyInfo,lyHalf;
    /**
     * Holds the c_name of the checked job nature, written by switchType; it starts as the
     * full-time name, so Sure follows the full-time path before any nature is clicked.
     */
    private String choseJobType = "全职";

    public HomeFilterPop(Activity context) {
        super(context);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.pop_homefilter;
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
        rvIndustryHalf = getContentView().findViewById(R.id.rvIndustryHalf);

        lyJobType = getContentView().findViewById(R.id.lyJobType);
        lySalary = getContentView().findViewById(R.id.lySalary);
        lyJobExp = getContentView().findViewById(R.id.lyJobExp);
        lyEdu = getContentView().findViewById(R.id.lyEdu);
        lyCompanyInfo = getContentView().findViewById(R.id.lyCompanyInfo);
        lyHalf = getContentView().findViewById(R.id.lyHalf);
        // The slider runs from 0 to 50 in thousands; the listener truncates both thumbs to int, so
        // thumbs at 8.6 and 20.3 show "8~20k" and store minwage "8" and maxwage "20".
        rx_seek_bar.setRange(0, 50);
        rx_seek_bar.setOnRangeChangedListener(new RxSeekBar.OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RxSeekBar view, float leftValue, float rightValue) {
                tvRange.setText(((int) leftValue) + "~" + (int) rightValue + "k");
                minwage = (int) leftValue + "";
                maxwage = (int) rightValue + "";

            }
        });


    }


    /**
     * Must run after initViewsAndEvents, because it uses the views bound there, and it is also
     * what attaches the Cancel and Sure listeners, so those buttons do nothing before the first
     * call. Each call builds fresh adapters from the bean, replacing earlier check state in the
     * grids, but leaves the selected filter strings untouched.
     */
    public void setData(ConfigSelectBean bean) {
        //性质
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(mContext, 3, RecyclerView.VERTICAL, false);
        rvNature.setLayoutManager(layoutManager);
        // The decoration is added only once, so calling setData again does not stack extra spacing
        // onto the grid.
        if (rvNature.getItemDecorationCount() == 0) {
            rvNature.addItemDecoration(new GridSpacingItemDecoration(3, 15, false));
        }
        // Strips the internship entry from the bean's own nature list before it reaches the
        // adapter, so it is never offered as a nature.
        for (int i = 0; i < bean.getQS_jobs_nature().getList().size(); i++) {
            if (bean.getQS_jobs_nature().getList().get(i).getC_name().equals("实习")) {
                bean.getQS_jobs_nature().getList().remove(i);
            }
        }
        naturedapter = new Naturedapter();
        rvNature.setAdapter(naturedapter);

        naturedapter.addNewData(bean.getQS_jobs_nature().getList());

        // Only the check flag of the first item is set here; switchType is not called, so section
        // visibility stays as the layout defines it until a nature is clicked or Cancel runs.
        if ("全职".equals(choseJobType)){
            if(naturedapter.getData().size()>0){
                naturedapter.getData().get(0).setCheck(true);
            }
        }

        naturedapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                switchType(position);
            }
        });



        //经验
        FullyGridLayoutManager experienceLayoutManager = new FullyGridLayoutManager(mContext, 3, RecyclerView.VERTICAL, false);
        rvExperience.setLayoutManager(experienceLayoutManager);
        if (rvExperience.getItemDecorationCount() == 0) {
            rvExperience.addItemDecoration(new GridSpacingItemDecoration(3, 15, false));
        }
        experienceAdapter = new ExperienceAdapter();
        rvExperience.setAdapter(experienceAdapter);
        experienceAdapter.addNewData(bean.getQS_experience().getList());
        experienceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Single-choice toggle shared by the experience, education, company type, scale
                // and financing grids: tapping the checked item clears it and empties its filter
                // string; tapping any other item unchecks all, checks that one and stores its
                // c_id.
                if (experienceAdapter.getData().get(position).isCheck()) {
                    experienceAdapter.getData().get(position).setCheck(false);
                    experience = "";
                } else {
                    for (int i = 0; i < experienceAdapter.getData().size(); i++) {
                        experienceAdapter.getData().get(i).setCheck(false);
                    }
                    experienceAdapter.getData().get(position).setCheck(true);
                    experience = experienceAdapter.getData().get(position).getC_id();
                }
                experienceAdapter.notifyDataSetChanged();
            }
        });

        //学历
        FullyGridLayoutManager educationLayoutManager = new FullyGridLayoutManager(mContext, 3, RecyclerView.VERTICAL, false);
        rvEducation.setLayoutManager(educationLayoutManager);
        if (rvEducation.getItemDecorationCount() == 0) {
            rvEducation.addItemDecoration(new GridSpacingItemDecoration(3, 15, false));
        }
        eductionAdapter = new EductionAdapter();
        rvEducation.setAdapter(eductionAdapter);
        eductionAdapter.addNewData(bean.getQS_education().getList());
        eductionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (eductionAdapter.getData().get(position).isCheck()) {
                    eductionAdapter.getData().get(position).setCheck(false);
                    education = "";
                } else {
                    for (int i = 0; i < eductionAdapter.getData().size(); i++) {
                        eductionAdapter.getData().get(i).setCheck(false);
                    }
                    eductionAdapter.getData().get(position).setCheck(true);
                    education = eductionAdapter.getData().get(position).getC_id();
                }
                eductionAdapter.notifyDataSetChanged();

            }
        });

        //公司类型
        FullyGridLayoutManager comptypeLayoutManager = new FullyGridLayoutManager(mContext, 3, RecyclerView.VERTICAL, false);
        rvCompType.setLayoutManager(comptypeLayoutManager);
        if (rvCompType.getItemDecorationCount() == 0) {
            rvCompType.addItemDecoration(new GridSpacingItemDecoration(3, 15, false));
        }
        compTypeapter = new CompTypeapter();
        rvCompType.setAdapter(compTypeapter);
        compTypeapter.addNewData(bean.getQS_company_type().getList());
        compTypeapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (compTypeapter.getData().get(position).isCheck()) {
                    compTypeapter.getData().get(position).setCheck(false);
                    company_type = "";
                } else {
                    for (int i = 0; i < compTypeapter.getData().size(); i++) {
                        compTypeapter.getData().get(i).setCheck(false);
                    }
                    compTypeapter.getData().get(position).setCheck(true);
                    company_type = compTypeapter.getData().get(position).getC_id();
                }
                compTypeapter.notifyDataSetChanged();
            }
        });

        //人数规模
        FullyGridLayoutManager scaleLayoutManager = new FullyGridLayoutManager(mContext, 3, RecyclerView.VERTICAL, false);
        rvScale.setLayoutManager(scaleLayoutManager);
        if (rvScale.getItemDecorationCount() == 0) {
            rvScale.addItemDecoration(new GridSpacingItemDecoration(3, 15, false));
        }
        scaleAdapter = new ScaleAdapter();
        rvScale.setAdapter(scaleAdapter);
        scaleAdapter.addNewData(bean.getQS_scale().getList());
        scaleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (scaleAdapter.getData().get(position).isCheck()) {
                    scaleAdapter.getData().get(position).setCheck(false);
                    scale = "";
                } else {
                    for (int i = 0; i < scaleAdapter.getData().size(); i++) {
                        scaleAdapter.getData().get(i).setCheck(false);
                    }
                    scaleAdapter.getData().get(position).setCheck(true);
                    scale = scaleAdapter.getData().get(position).getC_id();
                }
                scaleAdapter.notifyDataSetChanged();
            }
        });

        //融资
        FullyGridLayoutManager dateLayoutManager = new FullyGridLayoutManager(mContext, 3, RecyclerView.VERTICAL, false);
        rvDate.setLayoutManager(dateLayoutManager);
        if (rvDate.getItemDecorationCount() == 0) {
            rvDate.addItemDecoration(new GridSpacingItemDecoration(3, 15, false));
        }
        dateAdapter = new DateAdapter();
        rvDate.setAdapter(dateAdapter);
        List<ConfigSelectBean.QSFinancingBean.ListBean> financingList = new ArrayList<>();
        // The financing beans are unchecked in place before being copied into a new list, so a
        // bean reused from an earlier call does not show a stale selection.
        for (int i = 0; i < bean.getQS_financing().getList().size(); i++) {
            bean.getQS_financing().getList().get(i).setCheck(false);
        }
        financingList.addAll(bean.getQS_financing().getList());
        dateAdapter.addNewData(financingList);
        dateAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (dateAdapter.getData().get(position).isCheck()) {
                    dateAdapter.getData().get(position).setCheck(false);
                    financing = "";
                } else {
                    for (int i = 0; i < dateAdapter.getData().size(); i++) {
                        dateAdapter.getData().get(i).setCheck(false);
                    }
                    dateAdapter.getData().get(position).setCheck(true);
                    financing = dateAdapter.getData().get(position).getC_id();
                }
                dateAdapter.notifyDataSetChanged();
            }
        });
        tvCancel.setOnClickListener(view -> {
            // The nature is kept before it is cleared, to pick the cancel callback below.
            String clearedType = choseJobType;
            // The slider is moved before the wage strings are cleared, so if the slider reports
            // the move through its listener, the empty values assigned just below still win.
            rx_seek_bar.setValue(0, 2);
            tvRange.setText("请选择");

            education = "";
            experience = "";
            maxwage = "";
            minwage = "";
            financing = "";
            jobcid = "";
            company_type = "";
            scale = "";
            settlement = "";
            choseJobType = "";
            for (int i = 0; i < eductionAdapter.getData().size(); i++) {
                eductionAdapter.getData().get(i).setCheck(false);
            }
            eductionAdapter.notifyDataSetChanged();
            for (int i = 0; i < experienceAdapter.getData().size(); i++) {
                experienceAdapter.getData().get(i).setCheck(false);
            }
            experienceAdapter.notifyDataSetChanged();
            for (int i = 0; i < scaleAdapter.getData().size(); i++) {
                scaleAdapter.getData().get(i).setCheck(false);
            }
            scaleAdapter.notifyDataSetChanged();
            for (int i = 0; i < dateAdapter.getData().size(); i++) {
                dateAdapter.getData().get(i).setCheck(false);
            }
            dateAdapter.notifyDataSetChanged();
            for (int i = 0; i < naturedapter.getData().size(); i++) {
                naturedapter.getData().get(i).setCheck(false);
            }
            naturedapter.notifyDataSetChanged();
            // Cancel touches the industry, part-time category and settlement adapters as well. Until
            // setIndustryData and setLyHalfData have run, these are empty adapters.
            for (int i = 0; i < industryadapter.getData().size(); i++) {
                industryadapter.getData().get(i).setCheck(false);
            }
            industryadapter.notifyDataSetChanged();
            for (int i = 0; i < industryHalfadapter.getData().size(); i++) {
                industryHalfadapter.getData().get(i).setCheck(false);
            }
            industryHalfadapter.notifyDataSetChanged();
            for (int i = 0; i < endTypeadapter.getData().size(); i++) {
                endTypeadapter.getData().get(i).setCheck(false);
            }
            endTypeadapter.notifyDataSetChanged();
            for (int i = 0; i < compTypeapter.getData().size(); i++) {
                compTypeapter.getData().get(i).setCheck(false);
            }
            compTypeapter.notifyDataSetChanged();

            // The cancel callbacks fire only on API 24 and above, and by this point every filter
            // string is empty, so the callback receives only empty values; reset runs on every
            // version.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (clearedType.equals("全职")){
                    myOnclick.cancel(minwage, maxwage, experience, education, company_type, scale, financing, jobcid);
                }else {
                    myOnclick.halfCancel(settlement,jobcid);
                }

            }

            myOnclick.reset();

            // Puts the first nature back as checked and reapplies its section visibility, which
            // also sets choseJobType again after it was emptied above; this needs the nature list
            // to hold at least one item.
            switchType(0);
        });
        // Sure reports filters only on API 24 and above and only for the full-time or part-time
        // nature; with any other nature name, or below API 24, the popup simply closes without a
        // callback.
        tvSure.setOnClickListener(view -> {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (choseJobType.equals("全职")){
                    String mwage = "";
                    String mxwage = "";

                    // 滑块单位为k，提交时换算成元
                    if (!Utils.isEmpty(minwage)) {
                        // Converts the thousands shown on the slider into the submitted unit: a
                        // range of "5" to "20" is sent as "5000" and "20000"; an empty string
                        // stays empty so no wage bound is sent.
                        mwage = "" + (Integer.valueOf(minwage) * 1000);
                    }
                    if (!Utils.isEmpty(maxwage)) {
                        mxwage = "" + (Integer.valueOf(maxwage) * 1000);
                    }

                    myOnclick.sure(mwage, mxwage, experience, education, company_type, scale, financing, jobcid);
                }


                if (choseJobType.equals("兼职")){
                    myOnclick.halfSure(settlement,jobcid);
                }
            }
            dismiss();
        });
    }

    /**
     * 切换全职和兼职
     */
    private void switchType(int position) {
        for (int i = 0; i < naturedapter.getData().size(); i++) {
            naturedapter.getData().get(i).setCheck(false);
        }
        naturedapter.getData().get(position).setCheck(true);
        naturedapter.notifyDataSetChanged();
        choseJobType = naturedapter.getData().get(position).getC_name();
        if("兼职".equals(naturedapter.getData().get(position).getC_name())){
            lyHalf.setVisibility(View.VISIBLE);
            lyJobType.setVisibility(View.VISIBLE);
            lySalary.setVisibility(View.GONE);
            lyJobExp.setVisibility(View.GONE);
            lyEdu.setVisibility(View.GONE);
            lyCompanyInfo.setVisibility(View.GONE);
            rvIndustryHalf.setVisibility(View.VISIBLE);
            rvIndustry.setVisibility(View.GONE);
        }else{
            lyHalf.setVisibility(View.GONE);
            lyJobType.setVisibility(View.VISIBLE);
            lySalary.setVisibility(View.VISIBLE);
            lyJobExp.setVisibility(View.VISIBLE);
            lyEdu.setVisibility(View.VISIBLE);
            lyCompanyInfo.setVisibility(View.VISIBLE);
            rvIndustryHalf.setVisibility(View.GONE);
            rvIndustry.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the job type, salary, experience and education sections for "pos" and hides them for
     * "comp"; any other value only stores fromType and leaves visibility as it is. Call it after
     * initViewsAndEvents, since it uses the bound layouts.
     */
    public void setFromType(String fromType) {
        this.fromType = fromType;
        if ("pos".equals(fromType)) {
            lyJobType.setVisibility(View.VISIBLE);
            lySalary.setVisibility(View.VISIBLE);
            lyJobExp.setVisibility(View.VISIBLE);
            lyEdu.setVisibility(View.VISIBLE);
        } else if ("comp".equals(this.fromType)) {
            lyJobType.setVisibility(View.GONE);
            lySalary.setVisibility(View.GONE);
            lyJobExp.setVisibility(View.GONE);
            lyEdu.setVisibility(View.GONE);
        }
    }


    /**
     * Current filter values shared by the click handlers and the two buttons; an empty string
     * means no value is chosen for that filter.
     */
    private String minwage = "";
    private String maxwage = "";
    private String experience = "";
    private String education = "";
    private String company_type = "";
    private String scale = "";
    private String financing = "";
    private String jobcid = "";
    private String fromType = "";

    /**
     * 初始化行业
     */
    public void setIndustryData(List<IndustryListBean> industryListBeans) {
        FullyGridLayoutManager industryLayoutManager = new FullyGridLayoutManager(mContext, 3, RecyclerView.VERTICAL, false);
        rvIndustry.setLayoutManager(industryLayoutManager);
        if (rvIndustry.getItemDecorationCount() == 0) {
            rvIndustry.addItemDecoration(new GridSpacingItemDecoration(3, 15, false));
        }

        industryadapter = new Industryadapter();
        rvIndustry.setAdapter(industryadapter);
        List<IndustryListBean.ChildBeanX> industryBeanList = new ArrayList<>();
        for (int i = 0; i < industryListBeans.size(); i++) {
            if (!Utils.isEmpty(industryListBeans.get(i) + "")) {
                industryBeanList.addAll(industryListBeans.get(i).getChild());
            }
        }
        for (int i = 0; i < industryBeanList.size(); i++) {
            industryBeanList.get(i).setCheck(false);
        }
        industryadapter.addNewData(industryBeanList);

        industryadapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (industryadapter.getData().get(position).isCheck()) {
                    industryadapter.getData().get(position).setCheck(false);
                } else {
                    // Multi-choice with a limit: when three items are already checked, a fourth
                    // tap shows a toast and returns before jobcid is rebuilt, so the stored
                    // selection is unchanged.
                    int checkedCount = 0;
                    for (int index = 0; index < industryadapter.getData().size(); index++) {
                        if (industryadapter.getData().get(index).isCheck()) {
                            checkedCount++;
                        }
                    }
                    if (checkedCount >= 3) {
                        toast("最多选择三个");
                        return;
                    }
                    industryadapter.getData().get(position).setCheck(true);
                }

                // Rebuilds jobcid from scratch on every accepted tap by joining the ids of all
                // checked items with commas and trimming the last comma: checked ids 4 and 9 give
                // "4,9," and then "4,9", while no checked item gives an empty jobcid.
                String jobcids = "";
                for (int i = 0; i < industryadapter.getData().size(); i++) {

                    if (industryadapter.getData().get(i).isCheck()) {
                        jobcids = jobcids + industryadapter.getData().get(i).getId() + ",";
                    }
                }

                industryadapter.notifyDataSetChanged();
                if (!TextUtils.isEmpty(jobcids)) {
                    jobcid = jobcids.substring(0, jobcids.length() - 1);
                } else {
                    jobcid = "";
                }
            }
        });

    }

    /**
     * 初始化兼职半部分的jobcat和结算方式
     */
    public void setLyHalfData(HalfClassesBean halfClassesBean) {
        industryHalfadapter = new IndustryHalfadapter();
        FullyGridLayoutManager industryHalfLayoutManager = new FullyGridLayoutManager(mContext, 3, RecyclerView.VERTICAL, false);
        rvIndustryHalf.setLayoutManager(industryHalfLayoutManager);
        if (rvIndustryHalf.getItemDecorationCount() == 0) {
            rvIndustryHalf.addItemDecoration(new GridSpacingItemDecoration(3, 15, false));
        }
        rvIndustryHalf.setAdapter(industryHalfadapter);
        industryHalfadapter.addNewData(halfClassesBean.getJobcat());
        industryHalfadapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (industryHalfadapter.getData().get(position).isCheck()) {
                    industryHalfadapter.getData().get(position).setCheck(false);
                } else {
                    int checkedCount = 0;
                    for (int index = 0; index < industryHalfadapter.getData().size(); index++) {
                        if (industryHalfadapter.getData().get(index).isCheck()) {
                            checkedCount++;
                        }
                    }
                    if (checkedCount >= 3) {
                        toast("最多选择三个");
                        return;
                    }
                    industryHalfadapter.getData().get(position).setCheck(true);
                }

                String jobcids = "";
                for (int i = 0; i < industryHalfadapter.getData().size(); i++) {

                    if (industryHalfadapter.getData().get(i).isCheck()) {
                        jobcids = jobcids + industryHalfadapter.getData().get(i).getId() + ",";
                    }
                }

                industryHalfadapter.notifyDataSetChanged();
                if (!TextUtils.isEmpty(jobcids)) {
                    jobcid = jobcids.substring(0, jobcids.length() - 1);
                } else {
                    jobcid = "";
                }
            }
        });

        //结算方式
        FullyGridLayoutManager endTypeLayoutManager = new FullyGridLayoutManager(mContext, 3, RecyclerView.VERTICAL, false);
        rvEndType.setLayoutManager(endTypeLayoutManager);
        if (rvEndType.getItemDecorationCount() == 0) {
            rvEndType.addItemDecoration(new GridSpacingItemDecoration(3, 15, false));
        }

        endTypeadapter = new EndTypeadapter();
        rvEndType.setAdapter(endTypeadapter);

        // Settlement beans are unchecked in place before display, so a reused bean starts without
        // a selection, but the settlement field itself keeps its last value.
        for (int i = 0; i < halfClassesBean.getSettlement().size(); i++) {
            halfClassesBean.getSettlement().get(i).setCheck(false);
        }

        endTypeadapter.addNewData(halfClassesBean.getSettlement());
        endTypeadapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Single-choice toggle like the other filters, except the stored value is the
                // item's id rather than a c_id.
                if (endTypeadapter.getData().get(position).isCheck()) {
                    endTypeadapter.getData().get(position).setCheck(false);
                    settlement = "";
                } else {

                    for (int i = 0; i < endTypeadapter.getData().size(); i++) {
                        endTypeadapter.getData().get(i).setCheck(false);
                    }
                    endTypeadapter.getData().get(position).setCheck(true);
                    settlement = endTypeadapter.getData().get(position).getId();
                }
                endTypeadapter.notifyDataSetChanged();
            }
        });

    }
    /**
     * Starts as null, unlike the empty-string filter fields, so halfSure passes null for
     * settlement until a settlement is tapped or Cancel clears it to an empty string.
     */
    private String settlement;

    /**
     * Must be set before Cancel or Sure is tapped, since both buttons call it without a null
     * check.
     */
    private MyOnclick myOnclick;

    public void setOnclicks(MyOnclick myOnclick) {
        this.myOnclick = myOnclick;
    }

    /**
     * sure and cancel receive the full-time filters, while halfSure and halfCancel receive only
     * settlement and jobcid; Sure sends wages already multiplied by 1000, whereas the strings
     * given to cancel are all empty at call time.
     */
    public interface MyOnclick {
        void sure(String minwage, String maxwage, String experience, String education, String company_type, String scale, String financing, String jobcid);
        void halfSure(String settlement,String jobcid);
        void cancel(String minwage, String maxwage, String experience, String education, String company_type, String scale, String financing, String jobcid);
        void halfCancel(String settlement,String jobcid);
        /**
         * Called by Cancel after the matching cancel callback on every API level; the default does
         * nothing, so implementers only override it when they need a reset step.
         */
        default void reset() {

        }
    }


    /**
     * Answers true to the base popup's query about whether the content view matches the available
     * width.
     */
    @Override
    protected boolean isContentWidthViewMatch() {
        return true;
    }

}
