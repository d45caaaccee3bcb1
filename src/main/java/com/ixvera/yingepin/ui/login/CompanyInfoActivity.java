/*
 * Collects and submits a company's profile: name, industry, type, scale, financing stage, region,
 * map position, contact details, welfare tags, logo, licence and publicity pictures. initData
 * starts two independent requests, one for the selectable options (config) and, only for an
 * existing company, one for the saved profile; whichever answers second applies the saved welfare
 * tags, so either order works. Pop-ups, picked activities and uploads each write both a display
 * text and an id field, and submit reads only those id fields. Publicity pictures are uploaded one
 * at a time through a chain of callbacks, and mSelectList and mPicIds are kept index-aligned
 * throughout.
 */
package com.ixvera.yingepin.ui.login;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.yingepin.CompanyMainActivity;
import com.ixvera.yingepin.MyApplication;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.adapter.MyTagAdapter;
import com.ixvera.yingepin.api.NetUrlUtils;
import com.ixvera.yingepin.base.BaseActivity;
import com.ixvera.yingepin.base.BaseAppConfig;
import com.ixvera.yingepin.base.GeneralMessageEvent;
import com.ixvera.yingepin.bean.AreaBean;
import com.ixvera.yingepin.bean.CompanyInfoBean;
import com.ixvera.yingepin.bean.ConfigSelectBean;
import com.ixvera.yingepin.bean.UploadImgBean;
import com.ixvera.yingepin.http.BaseCallBack;
import com.ixvera.yingepin.http.BaseOkHttpClient;
import com.ixvera.yingepin.http.RequestUtils;
import com.ixvera.yingepin.manager.AccountManger;
import com.ixvera.yingepin.pop.AreaPop;
import com.ixvera.yingepin.pop.ComScaleTypePop;
import com.ixvera.yingepin.pop.CompanyTypePop;
import com.ixvera.yingepin.pop.HistoryDeletePop;
import com.ixvera.yingepin.pop.MoneyPop;
import com.ixvera.yingepin.ui.mine.activity.MapLocationActivity;
import com.ixvera.yingepin.utils.DialogUtils;
import com.ixvera.yingepin.utils.GridImageAdapter;
import com.ixvera.yingepin.utils.PhotoSelectUtils;
import com.ixvera.yingepin.utils.PhotoUtils;
import com.ixvera.yingepin.utils.Util;
import com.ixvera.yingepin.utils.Utils;
import com.ixvera.yingepin.widget.FullyGridLayoutManager;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.qcloud.tim.uikit.adapter.AFinalRecyclerViewAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class CompanyInfoActivity extends BaseActivity {
    private static final String TAG = CompanyInfoActivity.class.getName();
    /**
     * Request codes for startActivityForResult; HEAD_IMG and LICENSE_IMG are also handed to the
     * upload dialog and come back as request codes in onActivityResult.
     */
    private static final int CHOOSE_INDUSTRY = 3;
    private static final int REPORT_IMG = 6;
    public static final int HEAD_IMG = 1;
    public static final int LICENSE_IMG = 2;
    private static final int MAP_CHOOSE_POS = 4;
    @BindView(R.id.edt_company_short_name)
    EditText edt_company_short_name;
    @BindView(R.id.rv_tag)
    RecyclerView rv_tag;
    @BindView(R.id.rv_pic)
    RecyclerView rvPic;
    @BindView(R.id.riv_license)
    RoundedImageView riv_license;
    @BindView(R.id.riv_header)
    RoundedImageView riv_header;
    @BindView(R.id.tv_company_type)
    TextView tv_company_type;
    @BindView(R.id.tv_industry)
    TextView tv_industry;
    @BindView(R.id.tv_company_scale)
    TextView tv_company_scale;
    @BindView(R.id.tv_company_stage)
    TextView tv_company_stage;
    @BindView(R.id.tv_choose_pos)
    TextView tv_choose_pos;
    @BindView(R.id.edt_company_name)
    EditText edt_company_name;
    @BindView(R.id.edt_company_code)
    EditText edt_company_code;
    @BindView(R.id.edt_company_abbr)
    EditText edt_company_abbr;
    @BindView(R.id.edt_web)
    EditText edt_web;
    @BindView(R.id.edt_contact)
    EditText edtContact;
    @BindView(R.id.edt_contact_mobile)
    EditText edtContactMobile;
    @BindView(R.id.edt_contact_wechat)
    EditText edt_contact_wechat;
    @BindView(R.id.edt_contact_email)
    EditText edtEmail;

    @BindView(R.id.edt_address)
    TextView edt_address;
    @BindView(R.id.edt_input_detailsAdd)
    EditText edt_input_detailsAdd;
    @BindView(R.id.edt_com_intro)
    EditText edt_com_intro;
    @BindView(R.id.edt_contact_pos)
    EditText edt_contact_pos;
    @BindView(R.id.tvIng)
    TextView tvIng;
    @BindView(R.id.right_title)
    TextView right_title;
    private AreaPop areaPop;
    /**
     * Logo value sent to the server: the saved logo on load, then replaced by the uploaded image
     * id after a new upload; submit refuses to send while it is empty.
     */
    private String headImgUrl = "";
    /**
     * Licence image value for submit; set from the saved profile or from the id of a new upload.
     */
    private String certificate_img = "";
    /**
     * Region ids for submit, filled either by the region pop-up or by getCode resolving names
     * against areaList.
     */
    private String provinceId, districtId, cityId;
    private String companyType;
    private String industryId;
    private String scaleType;
    private String moneyType;
    /**
     * Map position; a value of exactly 0 counts as not chosen, and submit stops on it.
     */
    private double lat, lon;
    private int type;
    private ConfigSelectBean configBean;
    private String comp_audit;
    private String comp_state;
    /**
     * Welfare tags shown in the grid; each item's check flag is the selection state read by
     * getWelfareTag.
     */
    private List<ConfigSelectBean.QSJobtagBean.ListBeanXXXXXX> tagList = new ArrayList<>();
    private CompanyInfoBean companyInfoBean;
    private List<AreaBean> areaList;
    private GridImageAdapter mPhotoAdapter;
    /**
     * Pictures shown in the publicity grid; entry i is paired with mPicIds entry i once uploaded,
     * and uploads still in progress sit past the end of mPicIds.
     */
    private List<LocalMedia> mSelectList = new ArrayList<>();
    private MyTagAdapter myTagAdapter;
    /**
     * Position in images of the publicity picture currently being uploaded.
     */
    private int index = 0;
    /**
     * Local URIs of the publicity pictures picked in the current batch, uploaded in order.
     */
    ArrayList<String> images;
    /**
     * Server ids of uploaded publicity pictures, joined by getPublicImgId for submit.
     */
    private List<String> mPicIds = new ArrayList<>();
    /**
     * A non-empty value marks the profile-completion flow: the title and button read as submit and
     * success opens the main company screen.
     */
    private String from = "";
    private String ifSubmit = "0";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_info_company;
    }

    @Override
    protected void initData() {
        right_title.setTextColor(0xff333333);
        filterAllData();
        initPicAdapter();
        // Region tree from the bundled JSON, used by the region pop-up and by getCode.
        areaList = JSONUtils.jsonString2Beans(Util.getJson(ctx), AreaBean.class);
        type = Integer.valueOf(AccountManger.getInstance().getUserType());
        comp_state = getIntent().getStringExtra("comp_state");
        comp_audit = getIntent().getStringExtra("comp_audit");
        from = getIntent().getStringExtra("from");
        if (!Utils.isEmpty(from)) {
            initTitle("完善资料");
            right_title.setText("提交");
        } else {
            initTitle("公司资料");
            right_title.setText("保存");
        }
        // Tells the login screen to close once this screen is open.
        EventBus.getDefault().post(new GeneralMessageEvent(BaseAppConfig.FINISH_LOGIN_ACTIVITY));
        // Only a comp_state of exactly "1" loads the saved profile; a null state becomes the text
        // "null", is not "1", and returns here, leaving an empty form.
        if (Utils.isEmpty("" + comp_state) || !"1".equals(comp_state)) {
            return;
        }
        getInfo();
    }

    private void filterAllData() {
        RequestUtils.getConfig(ctx, new BaseCallBack<String>() {
            @Override
            public void onError(int code, String msg) {

            }

            @Override
            public void onSuccess(String content, String msg) {
                // The parsed config is stored on the application and then read back from there, so
                // configBean is whatever the application holds.
                ConfigSelectBean bean = JSONUtils.jsonString2Bean(content, ConfigSelectBean.class);
                ((MyApplication) MyApplication.getContext()).setConfigBean(bean);

                MyApplication app = ((MyApplication) MyApplication.getContext());
                if (app == null) return;
                configBean = app.getConfigBean();
                if (configBean == null) return;

                if (configBean.getQS_jobtag() != null && Util.noEmpty(configBean.getQS_jobtag().getList())) {
                    tagList.addAll(configBean.getQS_jobtag().getList());
                    // Three-column grid of welfare tags with 10-unit gaps.
                    rv_tag.setLayoutManager(new GridLayoutManager(ctx, 3));
                    Util.addGrid(ctx, rv_tag, R.color.transparent, 10, 10);
                    rv_tag.setAdapter(myTagAdapter = new MyTagAdapter(ctx));
                    // Every flag is cleared first, so the grid starts unchecked whatever state the
                    // items carried.
                    for (ConfigSelectBean.QSJobtagBean.ListBeanXXXXXX item : tagList) {
                        item.setCheck(false);
                    }
                    myTagAdapter.refreshList(tagList);
                    myTagAdapter.setOnItemClickListener(new TagItemClickListener());
                    // Covers the case where the profile arrived before the config: the saved tags
                    // are applied now. In the other order, initUI's own setTag call does it.
                    if (companyInfoBean != null) setTag(companyInfoBean.getWelfare_value());
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    private void getInfo() {
        RequestUtils.getComInfo(ctx, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                companyInfoBean = JSONUtils.jsonString2Bean(data, CompanyInfoBean.class);
                initUI(companyInfoBean);
            }

            @Override
            public void onError(int code, String msg) {
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    private void initUI(CompanyInfoBean bean) {
        if (bean == null) return;
        // An audit state of "0" hides the save button and shows the in-progress label, so a
        // profile under review cannot be resubmitted from here.
        if (comp_audit.equals("0")) {
            right_title.setVisibility(View.GONE);
            tvIng.setVisibility(View.VISIBLE);
        } else {
            tvIng.setVisibility(View.GONE);
            right_title.setVisibility(View.VISIBLE);
        }
        edt_company_short_name.setText(bean.getShortname());
        edtContactMobile.setText("" + bean.getTelephone());
        edt_contact_wechat.setText("" + bean.getWechat());
        edt_company_name.setText(bean.getComp_name());
        edt_company_abbr.setText(bean.getShortname());
        edt_company_code.setText(bean.getCertificate_no());
        // Each pick field gets its display text and, separately, the id that submit sends.
        tv_industry.setText(bean.getTrade_value());
        industryId = bean.getTrade();
        tv_company_type.setText(bean.getComptype_value());
        companyType = bean.getComptype();
        tv_company_scale.setText(bean.getScale_value());
        scaleType = bean.getScale();
        tv_company_stage.setText(bean.getFinancing_value());
        moneyType = bean.getFinancing();
        edt_web.setText(bean.getWebsite());
        setTag(bean.getWelfare_value());
        edt_com_intro.setText(bean.getContents());
        edt_contact_pos.setText(bean.getLinkjob());
        edtEmail.setText(bean.getEmail());
        headImgUrl = bean.getLogo();
        if (TextUtils.isEmpty(headImgUrl)) {
            riv_header.setImageResource(R.mipmap.default_add_img);
        } else {
            ImageUtils.getPic(headImgUrl, riv_header, ctx, R.mipmap.default_add_img);
        }
        // Calls isEmpty on the contact directly, so a profile without a contact value (null) fails
        // here.
        if (!bean.getContact().isEmpty()) {
            edtContact.setText(bean.getContact());
        }
        certificate_img = bean.getCertificate_img();
        ImageUtils.getPic(bean.getCertificate_img(), riv_license, ctx, R.mipmap.default_add_img);
        setPublicImg(bean);

        // Shows the saved names at once; getCode below resolves them to ids and rewrites this
        // label if a district matches.
        edt_address.setText(bean.getProvince() + " " + bean.getCity() + " " + bean.getDistrict());
        edt_input_detailsAdd.setText(bean.getAddress());
        // Double.valueOf needs map_x and map_y to be numeric text.
        lat = Double.valueOf(bean.getMap_x());
        lon = Double.valueOf(bean.getMap_y());

        getCode(bean.getProvince(), bean.getCity(), bean.getDistrict());
        // Lets the intro box scroll its own text by stopping the parent from taking the touch
        // stream.
        edt_com_intro.setOnTouchListener((v, event) -> {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            return false;
        });
    }

    /**
     * Loads saved publicity pictures into the grid, adding each path to mSelectList and its id to
     * mPicIds at the same index so later deletions and submits stay paired.
     */
    private void setPublicImg(CompanyInfoBean bean) {
        List<CompanyInfoBean.PublicityImgBean> publicityImgBeans = bean.getPublicity_img();
        if (Util.isEmpty(publicityImgBeans)) return;
        for (CompanyInfoBean.PublicityImgBean img : publicityImgBeans) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(img.getPath());
            mSelectList.add(localMedia);
            mPicIds.add(img.getId());
        }
        mPhotoAdapter.setList(mSelectList);
        mPhotoAdapter.notifyDataSetChanged();
    }

    /**
     * Checks every tag whose c_name equals one of the comma-separated names; for example "A,B"
     * checks the tags named A and B and leaves the rest as they are. Nothing happens until the
     * config has filled tagList.
     */
    private void setTag(String value) {
        if (TextUtils.isEmpty(value)) return;
        String[] split = value.split(",");
        if (Util.isEmpty(tagList)) return;
        for (ConfigSelectBean.QSJobtagBean.ListBeanXXXXXX tag : tagList) {
            for (int i = 0; i < split.length; i++) {
                if (split[i].equals(tag.getC_name())) {
                    tag.setCheck(true);
                }
            }
        }
        myTagAdapter.refreshList(tagList);
    }

    private void initPicAdapter() {
        // Four columns, with vertical scrolling turned off so the grid grows inside the page
        // instead of scrolling on its own.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(ctx, 4, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvPic.setLayoutManager(manager);
        (mPhotoAdapter = new GridImageAdapter(CompanyInfoActivity.this, 2, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                // Storage and camera are all needed; if any is refused the picker is not opened.
                String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                XXPermissions.with(CompanyInfoActivity.this)
                        .permission(permissions)
                        .request((granted, allGranted) -> {
                            if (!allGranted) {
                                toast("拒绝该权限则功能不可用");
                                return;
                            }
                            // The remaining room is recomputed on each click: for example, with 3
                            // uploaded pictures at most 5 more can be picked.
                            PhotoSelectUtils.selectPhoto(CompanyInfoActivity.this, mSelectList, 8 - mPicIds.size());
                        });
            }

            @Override
            public void onPicClick(int position) {
            }
        })).setSelectMax(8 - mPicIds.size());
        mPhotoAdapter.setOnIvDelClick((view, position) -> {
            // Removes the same position from both lists so the pairing between shown pictures and
            // uploaded ids holds.
            if (position < mSelectList.size()) {
                mSelectList.remove(position);
                mPicIds.remove(position);
            }
            mPhotoAdapter.notifyDataSetChanged();
        });
        rvPic.setAdapter(mPhotoAdapter);
    }

    @OnClick({R.id.riv_header, R.id.tv_company_type, R.id.tv_company_scale, R.id.tv_company_stage, R.id.tv_industry,
            R.id.riv_license, R.id.ll_choose, R.id.right_title, R.id.edt_address})
    public void setClick(View view) {
        switch (view.getId()) {
            case R.id.riv_header:
                DialogUtils.showDialogUpload(ctx, new DialogUtils.MyOnSelectListener(ctx, HEAD_IMG));
                break;
            case R.id.tv_company_type:
                showComTypePop();
                break;
            case R.id.tv_company_scale:
                showScaleTypePop();
                break;
            case R.id.tv_company_stage:
                showMoneyPop();
                break;
            case R.id.tv_industry:
                MyApplication.openActivityForResult(ctx, ChooseIndustryActivity.class, CHOOSE_INDUSTRY);
                break;
            case R.id.riv_license:
                DialogUtils.showDialogUpload(ctx, new DialogUtils.MyOnSelectListener(ctx, LICENSE_IMG));
                break;
            case R.id.ll_choose:
                MyApplication.openActivityForResult(ctx, MapLocationActivity.class, MAP_CHOOSE_POS);
                break;
            case R.id.edt_address:
                showCity();
                break;
            case R.id.right_title:
                // An existing company is warned that changes need a new review and must confirm; a
                // new company submits directly.
                if (companyInfoBean != null) {
                    HistoryDeletePop pop = new HistoryDeletePop(CompanyInfoActivity.this, "修改资料需重新审核,请谨慎修改!", "2");
                    pop.dialog();
                    pop.setOnAlertListener(new HistoryDeletePop.AlertListener() {
                        @Override
                        public void ok() {
                            submit();
                        }

                        @Override
                        public void cancel() {
                        }
                    });
                } else {
                    submit();
                }

                break;
        }
    }

    /**
     * The region pop-up is built on the first call and reused, so it keeps its scroll position
     * between openings; it does nothing while areaList is empty.
     */
    private void showCity() {
        if (Util.isEmpty(areaList)) return;
        if (areaPop == null) {
            areaPop = new AreaPop(ctx, areaList, new MyOnCitySelectListener());
            areaPop.setPopupGravity(Gravity.BOTTOM);
            areaPop.setAdjustInputMethod(true);
        }
        areaPop.showPopupWindow();
    }

    /**
     * The option pop-ups need the config; until it has arrived a tap does nothing.
     */
    private void showComTypePop() {
        if (configBean == null) return;
        CompanyTypePop typePop = new CompanyTypePop(ctx, configBean.getQS_company_type(), new MyOnSelectListener());
        typePop.setAdjustInputMethod(true);
        typePop.setPopupGravity(Gravity.BOTTOM);
        typePop.showPopupWindow();
    }

    private void showScaleTypePop() {
        if (configBean == null) return;
        ComScaleTypePop typePop = new ComScaleTypePop(ctx, configBean.getQS_scale(), new MyScaleOnSelectListener());
        typePop.setAdjustInputMethod(true);
        typePop.setPopupGravity(Gravity.BOTTOM);
        typePop.showPopupWindow();
    }

    private void showMoneyPop() {
        if (configBean == null) return;
        MoneyPop typePop = new MoneyPop(ctx, configBean.getQS_financing(), new MyMoneyOnSelectListener());
        typePop.setAdjustInputMethod(true);
        typePop.setPopupGravity(Gravity.BOTTOM);
        typePop.showPopupWindow();
    }

    private void showPosPop() {
        if (configBean == null) return;
        MoneyPop typePop = new MoneyPop(ctx, configBean.getQS_financing(), new MyMoneyOnSelectListener());
        typePop.setAdjustInputMethod(true);
        typePop.setPopupGravity(Gravity.BOTTOM);
        typePop.showPopupWindow();
    }

    /**
     * 完善公司资料
     */
    private void submit() {
        // Fields are checked in a fixed order and the first missing required value shows its
        // message and returns, so no request is sent. Parameters already added to the builder are
        // simply dropped.
        String companyName = edt_company_name.getText().toString().trim();
        String short_name = edt_company_short_name.getText().toString().trim();
        String web = edt_web.getText().toString().trim();
        String address = edt_input_detailsAdd.getText().toString().trim();
        String contents = edt_com_intro.getText().toString().trim();
        String contact = edtContact.getText().toString().trim();
        String contactMobile = edtContactMobile.getText().toString().trim();
        String email = edtEmail.getText().toString().trim();
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        if (TextUtils.isEmpty(companyName)) {
            toast("请输入公司名称");
            return;
        }
        builder.addParam("comp_name", companyName);
        builder.addParam("shortname", short_name);
        if (TextUtils.isEmpty(industryId)) {
            toast("请选择从事行业");
            return;
        }
        builder.addParam("trade", industryId);
        if (TextUtils.isEmpty(companyType)) {
            toast("请选择企业性质");
            return;
        }
        builder.addParam("comptype", companyType);
        if (TextUtils.isEmpty(scaleType)) {
            toast("请选择企业规模");
            return;
        }
        builder.addParam("scale", scaleType);
        if (TextUtils.isEmpty(moneyType)) {
            toast("请选择融资阶段");
            return;
        }
        builder.addParam("financing", moneyType);
        if (TextUtils.isEmpty(provinceId)) {
            toast("请选择企业所在地区");
            return;
        }
        if (!TextUtils.isEmpty(provinceId)) {
            builder.addParam("province", provinceId);
        }
        if (!TextUtils.isEmpty(districtId)) {
            builder.addParam("district", districtId);
        }
        if (!TextUtils.isEmpty(cityId)) {
            builder.addParam("city", cityId);
        }
        // The map zoom is always sent as 17.
        builder.addParam("map_zoom", 17);
        if (TextUtils.isEmpty(contact)) {
            toast("请输入联系人");
            return;
        }
        builder.addParam("contact", contact);
        builder.addParam("telephone", contactMobile);
        builder.addParam("linkjob", edt_contact_pos.getText().toString());
        // headImgUrl is checked here, but the logo parameter is only added later, after the config
        // check.
        if (Utils.isEmpty(headImgUrl)) {
            toast("请上传公司LOGO");
            return;
        }
        builder.addParam("website", web.trim());
        builder.addParam("wechat", edt_contact_wechat.getText().toString());
        builder.addParam("email", email);
        builder.addParam("contents", contents);
        // Without the config the welfare ids are unknown, and sending none would erase the saved
        // tags, so nothing is sent until it arrives.
        if (configBean == null) return;
        builder.addParam("welfare", getWelfareTag());
        builder.addParam("logo", headImgUrl);
        builder.addParam("publicity_img", getPublicImgId());
        builder.addParam("certificate_img", certificate_img);
        if (TextUtils.isEmpty(address)) {
            toast("请选择公司地址");
            return;
        }
        builder.addParam("address", address);
        // A latitude or longitude of exactly 0 means no map position was chosen, so the map picker
        // must have been used or a saved position loaded.
        if (lat == 0) {
            toast("请选择公司地址");
            return;
        }
        builder.addParam("map_x", lat + "");
        if (lon == 0) {
            toast("请选择公司地址");
            return;
        }
        builder.addParam("map_y", lon + "");
        // Sent as a JSON POST; StringBaseCallBack decides where to go next.
        builder.url(NetUrlUtils.COMPLETE_COM_INFO).post().json().build().enqueue(ctx, new StringBaseCallBack());
    }

    /**
     * Returns the c_id values of the checked tags joined by commas, for example ids 3 and 7 give
     * "3,7" and no checked tags give "". tagList's items were added by reference from the config's
     * tag list, which is how grid clicks show up here.
     */
    private String getWelfareTag() {
        if (configBean.getQS_jobtag() == null) return "";
        List<ConfigSelectBean.QSJobtagBean.ListBeanXXXXXX> list = configBean.getQS_jobtag().getList();
        if (Util.isEmpty(list)) return "";
        StringBuilder builder = new StringBuilder();
        List<ConfigSelectBean.QSJobtagBean.ListBeanXXXXXX> tagBeans = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isCheck()) {
                tagBeans.add(list.get(i));
            }
        }
        for (int i = 0; i < tagBeans.size(); i++) {
            if (i == tagBeans.size() - 1) {
                builder.append(tagBeans.get(i).getC_id());
            } else {
                builder.append(tagBeans.get(i).getC_id() + ",");
            }
        }

        return builder.toString();
    }

    /**
     * Joins the publicity picture ids in grid order, for example ids 11 and 12 give "11,12"; no
     * pictures give "".
     */
    private String getPublicImgId() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < mPicIds.size(); i++) {
            if (i == mPicIds.size() - 1) {
                builder.append(mPicIds.get(i));
            } else {
                builder.append(mPicIds.get(i) + ",");
            }
        }
        return builder.toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled child screen returns no data, and nothing is changed.
        if (null == data) {
            return;
        }
        if (requestCode == CHOOSE_INDUSTRY) {
            //选择从事行业
            String industryName = data.getStringExtra("industry_name");
            tv_industry.setText(industryName);
            industryId = data.getStringExtra("industry_id");
        }
        if (requestCode == HEAD_IMG) {
            //选择图片好
            List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
            // Only the first picked image is used; the compressed file is uploaded when one
            // exists.
            LocalMedia mediaData = localMedias.get(0);
            Log.d(TAG, mediaData.getPath() + ":" + mediaData.getCompressPath());
            if (mediaData.isCompressed()) {
                RequestUtils.uploadImg(ctx, mediaData.getCompressPath(), new StringUploadBaseCallBack(HEAD_IMG));
            } else {
                RequestUtils.uploadImg(ctx, mediaData.getPath(), new StringUploadBaseCallBack(HEAD_IMG));
            }
        }
        if (requestCode == LICENSE_IMG) {
            //上传营业执照
            List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
            LocalMedia mediaData = localMedias.get(0);
            Log.d(TAG, mediaData.getPath() + ":" + mediaData.getCompressPath());
            if (mediaData.isCompressed()) {
                RequestUtils.uploadImg(ctx, mediaData.getCompressPath(), new StringUploadBaseCallBack(LICENSE_IMG));
            } else {
                RequestUtils.uploadImg(ctx, mediaData.getPath(), new StringUploadBaseCallBack(LICENSE_IMG));
            }
        }
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            // The loading dialog stays up until the upload chain in StringUploadBaseCallBack ends
            // or fails.
            StyledDialogUtils.getInstance().loading(this);
            // New picks are appended after the existing entries, and only those from start onward
            // are queued. For example, with 2 pictures already shown and 3 picked, entries 2 to 4
            // are queued.
            int start = mSelectList.size();
            mSelectList.addAll(PictureSelector.obtainMultipleResult(data));
            images = new ArrayList<>();
            index = 0;
            for (int i = start; i < mSelectList.size(); i++) {
                String path;
                if (mSelectList.get(i).isCompressed()) {
                    path = mSelectList.get(i).getCompressPath();
                    // Paths containing "http" are already remote and are not queued for upload.
                    if (!path.contains("http")) {
                        path = PhotoUtils.getSinglePhotoUri(this, mSelectList.get(i));
                        images.add(path);
                    }

                } else {
                    path = mSelectList.get(i).getPath();
                    if (!path.contains("http")) {
                        path = PhotoUtils.getSinglePhotoUri(this, mSelectList.get(i));
                        images.add(path);
                    }
                }
            }
            // Only the first picture is sent here; each success callback sends the next one.
            RequestUtils.uploadImgs(ctx, images.get(index), new StringUploadBaseCallBack(PictureConfig.CHOOSE_REQUEST));
        }
        if (requestCode == MAP_CHOOSE_POS) {
            lat = data.getDoubleExtra("lat", 0.0);
            lon = data.getDoubleExtra("long", 0.0);
            String province = data.getStringExtra("province");
            String city = data.getStringExtra("city");
            // A missing city becomes empty text so "null" does not appear in the address.
            if (Utils.isEmpty(city)) {
                city = "";
            }
            String district = data.getStringExtra("district");
            String street = data.getStringExtra("street");
            getCode(province, city, district);
            // The detail address is built from the city, district and street names; province is
            // left out.
            edt_input_detailsAdd.setText(city + district + street);
        }
    }

    /**
     * Finds region ids by district name alone: the first district whose name is contained in the
     * given district text sets all three ids and the label. The province and city arguments do not
     * take part in the match, and if no district matches, the ids and label are left unchanged.
     */
    private void getCode(String province, String city, String district) {
        if (Util.isEmpty(areaList)) return;
        for (AreaBean areaBean : areaList) {
            List<AreaBean.ChildBeanX> list = areaBean.getChild();
            for (AreaBean.ChildBeanX childBeanX : list) {
                List<AreaBean.ChildBeanX.ChildBean> districts = childBeanX.getChild();
                // a city without districts ends the search in this province
                if (Util.isEmpty(districts)) break;
                for (AreaBean.ChildBeanX.ChildBean childBean : districts) {
                    if (!TextUtils.isEmpty(district) && district.contains(childBean.getCategoryname())) {
                        districtId = childBean.getId();
                        cityId = childBean.getParentid();
                        // The province id is taken from the city's parent id, not from areaBean.
                        provinceId = childBeanX.getParentid();
                        edt_address.setText(areaBean.getCategoryname() + " " + childBeanX.getCategoryname() + " " + childBean.getCategoryname());
                        return;
                    }
                }
            }
        }
    }

    /**
     * Each selection listener stores the display name in its text view and the option id for
     * submit.
     */
    private class MyOnSelectListener implements CompanyTypePop.OnSelectListener {

        @Override
        public void onSelect(ConfigSelectBean.QSCompanyTypeBean.ListBean bean) {
            tv_company_type.setText(bean.getC_name());
            companyType = bean.getC_id();
        }
    }

    private class MyScaleOnSelectListener implements ComScaleTypePop.OnSelectListener {

        @Override
        public void onSelect(ConfigSelectBean.QSScaleBean.ListBeanXXXXX bean) {
            tv_company_scale.setText(bean.getC_name());
            scaleType = bean.getC_id();
        }
    }

    private class MyMoneyOnSelectListener implements MoneyPop.OnSelectListener {

        @Override
        public void onSelect(ConfigSelectBean.QSFinancingBean.ListBean bean) {
            tv_company_stage.setText(bean.getC_name());
            moneyType = bean.getC_id();
        }
    }

    private class TagItemClickListener implements AFinalRecyclerViewAdapter.OnItemClickListener<ConfigSelectBean.QSJobtagBean.ListBeanXXXXXX> {

        @Override
        public void onItemClick(View view, int position, ConfigSelectBean.QSJobtagBean.ListBeanXXXXXX item) {
            // Unchecking is always allowed; checking is refused once 12 tags are checked, so with
            // 12 checked the 13th tap only shows the message.
            if (item.isCheck()) {
                tagList.get(position).setCheck(false);
            } else {
                int checkedCount = 0;
                for (ConfigSelectBean.QSJobtagBean.ListBeanXXXXXX tag : tagList) {
                    if (tag.isCheck()) {
                        checkedCount = checkedCount + 1;
                    }
                }
                if (checkedCount < 12) {
                    tagList.get(position).setCheck(true);
                } else {
                    toast("最多选择12个福利");
                }
            }
            myTagAdapter.refreshList(tagList);
        }

        @Override
        public void onItemLongClick(View view, int position, ConfigSelectBean.QSJobtagBean.ListBeanXXXXXX item) {

        }
    }

    private class MyOnCitySelectListener implements AreaPop.OnSelectListener {

        @Override
        public void onSelect(int provinceIndex, int cityIndex, int districtIndex) {
            // Ids are set only when the chosen province has cities and the chosen city has
            // districts; otherwise the selection is ignored. This label uses "/" between names,
            // while getCode uses spaces.
            if (Util.noEmpty(areaList) && Util.noEmpty(areaList.get(provinceIndex).getChild()) && Util.noEmpty(areaList.get(provinceIndex).getChild().get(cityIndex).getChild())) {
                provinceId = areaList.get(provinceIndex).getId();
                cityId = areaList.get(provinceIndex).getChild().get(cityIndex).getId();
                districtId = areaList.get(provinceIndex).getChild().get(cityIndex).getChild().get(districtIndex).getId();
                edt_address.setText(areaList.get(provinceIndex).getCategoryname() + "/" +
                        areaList.get(provinceIndex).getChild().get(cityIndex).getCategoryname() + "/" +
                        areaList.get(provinceIndex).getChild().get(cityIndex).getChild().get(districtIndex).getCategoryname());
            }
        }
    }

    private class StringBaseCallBack extends BaseCallBack<String> {

        @Override
        public void onError(int code, String msg) {
            // This one server message for the website is replaced by a friendlier hint; other
            // errors are shown as given.
            if ("website不合法".equals(msg)) {
                toast("请输入正确的公司网站地址");
            } else {
                toast(msg);
            }

        }

        @Override
        public void onSuccess(String data, String msg) {
            // Completion flow goes to the main company screen; editing goes to the result page and
            // posts event 1029. Both close this screen.
            if (!Utils.isEmpty(from)) {
                MyApplication.openActivity(ctx, CompanyMainActivity.class);
                finish();
            } else {
                MyApplication.openActivity(ctx, CommitReasultActivity.class);
                EventBus.getDefault().post(new GeneralMessageEvent(1029));
                finish();
            }
        }

        @Override
        public void onFailure(Call call, IOException e) {

        }
    }

    /**
     * HEAD_IMG is the header, LICENSE_IMG the license, and CHOOSE_REQUEST the publicity batch. For
     * the header and license, the returned image id is stored, not its path, and submit sends that
     * id.
     */
    private class StringUploadBaseCallBack extends BaseCallBack<String> {
        private int requestCode;

        public StringUploadBaseCallBack(int requestCode) {
            this.requestCode = requestCode;
        }

        @Override
        public void onError(int code, String msg) {
            toast(msg);
            // Only a publicity batch needs cleanup on error; a failed header or licence upload
            // leaves the old value.
            if (requestCode == PictureConfig.CHOOSE_REQUEST) dropUnsentPictures();
        }

        /**
         * Ends a failed publicity batch: the pictures that did not upload leave mSelectList, so it
         * stays in line with mPicIds, and the loading dialog closes.
         */
        private void dropUnsentPictures() {
            // Keeps the first mPicIds.size() entries, the pictures that already have ids. For
            // example, 2 saved pictures plus 3 picked with 1 uploaded leaves 3 of 5.
            mSelectList.subList(mPicIds.size(), mSelectList.size()).clear();
            mPhotoAdapter.setList(mSelectList);
            mPhotoAdapter.notifyDataSetChanged();
            StyledDialogUtils.getInstance().dismissLoading();
        }

        @Override
        public void onSuccess(String content, String msg) {
            List<UploadImgBean> uploadImgBeans = JSONUtils.jsonString2Beans(content, UploadImgBean.class);
            // An empty response is treated like a failed upload.
            if (Util.isEmpty(uploadImgBeans)) {
                if (requestCode == PictureConfig.CHOOSE_REQUEST) dropUnsentPictures();
                return;
            }
            UploadImgBean uploadImgBean = uploadImgBeans.get(0);
            if (requestCode == HEAD_IMG) {
                ImageUtils.getPic(uploadImgBean.getPath(), riv_header, ctx, 0);
                headImgUrl = uploadImgBean.getId();
            } else if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // The next upload is started before this id is appended, but its callback comes
                // later, so ids still arrive in picture order.
                index++;
                if (index < images.size()) {
                    RequestUtils.uploadImgs(ctx, images.get(index), new StringUploadBaseCallBack(PictureConfig.CHOOSE_REQUEST));
                } else {
                    // After the last picture the grid is refreshed and the loading dialog closes.
                    mPhotoAdapter.setList(mSelectList);
                    mPhotoAdapter.notifyDataSetChanged();
                    StyledDialogUtils.getInstance().dismissLoading();
                }
                mPicIds.add(uploadImgBean.getId());
            } else if (requestCode == LICENSE_IMG) {
                ImageUtils.getPic(uploadImgBean.getPath(), riv_license, ctx, 0);
                certificate_img = uploadImgBean.getId();
            }
        }

        @Override
        public void onFailure(Call call, IOException e) {
            // A network failure of the publicity chain trims unsent pictures the same way as a
            // server error.
            if (requestCode == PictureConfig.CHOOSE_REQUEST) dropUnsentPictures();
        }
    }
}
