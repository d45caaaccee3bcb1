/*
 * Shows one company's detail page, given the company id passed in the "id" intent extra. getData
 * asks the server for the company JSON and parses it into the bean field, then setUI fills the
 * header, tags, intro, pictures, contacts and map, and finally loads the comments. Click handlers
 * read bean to follow or unfollow the company, block or unblock it, report it, or open the job and
 * comment screens. The scroll listener fades the title bar in as the page scrolls. The MapView
 * gets each lifecycle call forwarded, and a LIKE_SUCCESS event on EventBus reloads the whole page.
 */
package com.ixvera.yingepin.ui.home;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.ScreenUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.yingepin.MyApplication;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.adapter.ComTagAdapter;
import com.ixvera.yingepin.adapter.CommentAdapter;
import com.ixvera.yingepin.adapter.ImageAdapter;
import com.ixvera.yingepin.adapter.ImgAdapter;
import com.ixvera.yingepin.api.NetUrlUtils;
import com.ixvera.yingepin.base.BaseActivity;
import com.ixvera.yingepin.base.BaseAppConfig;
import com.ixvera.yingepin.base.GeneralMessageEvent;
import com.ixvera.yingepin.bean.BannerBean;
import com.ixvera.yingepin.bean.CommentBean;
import com.ixvera.yingepin.config.Constants;
import com.ixvera.yingepin.http.BaseCallBack;
import com.ixvera.yingepin.http.BaseOkHttpClient;
import com.ixvera.yingepin.http.RequestUtils;
import com.ixvera.yingepin.manager.AccountManger;
import com.ixvera.yingepin.pop.BlackPop;
import com.ixvera.yingepin.ui.home.adapter.GaoDeInfoWindowAdapter;
import com.ixvera.yingepin.ui.mine.activity.EnlargePhotoActivity;
import com.ixvera.yingepin.utils.Util;
import com.ixvera.yingepin.utils.Utils;
import com.ixvera.yingepin.utils.flowlayout.TagFlowLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.qcloud.tim.uikit.adapter.AFinalRecyclerViewAdapter;
import com.tencent.qcloud.tim.uikit.pop.SystemPop;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 公司详情页
 */
public class CompanyDetailActivity extends BaseActivity {


    /**
     * Embedded map of the company's location; its size is set in initData and each activity
     * lifecycle callback below is passed on to it.
     */
    @BindView(R.id.map)
    MapView map;
    @BindView(R.id.tv_email)
    TextView tv_email;
    @BindView(R.id.tv_wechat)
    TextView tv_wechat;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R.id.civ_log)
    RoundedImageView civLog;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_intro)
    TextView tvIntro;
    @BindView(R.id.tv_web)
    TextView tvWeb;
    @BindView(R.id.tv_more_comment)
    TextView tvMoreComment;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.btn_recruiting)
    Button btnRecruiting;
    @BindView(R.id.iv_share)
    ImageView iv_share;
    @BindView(R.id.center_title)
    TextView center_title;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.nsv)
    NestedScrollView nsv;
    @BindView(R.id.ll_title)
    LinearLayout ll_title;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.iv_report)
    ImageView iv_report;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.imgRenzheng)
    ImageView imgRenzheng;
    @BindView(R.id.rv_img)
    RecyclerView rvImg;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.picCounts)
    TextView picCounts;
    @BindView(R.id.ll_comment)
    LinearLayout ll_comment;
    @BindView(R.id.com_tag)
    TagFlowLayout com_tag;

    /**
     * Company id from the intent; it is sent with the detail, comment and follow requests and
     * passed on to the hiring and comment screens.
     */
    private String id;
    private CommentAdapter myAdapter;
    private ImgAdapter myImgAdapter;
    /**
     * Adapter position of the comment last tapped; agree's success handler reads it when the
     * response arrives, so a second tap before then moves the update to the newer row.
     */
    private int doPosition;
    /**
     * Backing list for the comment preview, holding at most the first three comments; it is
     * cleared on every comment load.
     */
    private List<CommentBean> dataList = new ArrayList<>();
    private boolean isMore = false;//显示更多还是收起
    /**
     * Latest vertical scroll offset, written by MyOnScrollChangeListener and read in collect's
     * unfollow branch.
     */
    private int lastScrollY = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_detail_company;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.transparent;
    }


    /**
     * map and nsv are used right after super.onCreate, so the views must already be bound at that
     * point; map.onCreate has to run before any other MapView call.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        map.onCreate(savedInstanceState);
        nsv.setOnScrollChangeListener(new MyOnScrollChangeListener());
        center_title.setText("");
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // The map fills the screen width less 30dp and is half as tall; for example a 1080px
        // screen at 3x density gives 1080 - 90 = 990px wide and 495px high.
        int width = ScreenUtils.getScreenWidth(ctx) - ScreenUtils.dip2px(ctx, 30);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) map.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = width / 2;
        map.setLayoutParams(layoutParams);
        iv_share.setBackgroundResource(R.mipmap.img_heart_white);
        // The id must be read before getData, because the detail request sends it.
        id = getIntent().getStringExtra("id");
        getData();
    }

    /**
     * One handler serves five views, chosen by view id; the follow, block, hiring and comment
     * actions all depend on bean from the detail response.
     */
    @OnClick({R.id.btn_recruiting, R.id.iv_report, R.id.iv_share, R.id.tv_more_comment, R.id.iv_more})
    public void setClick(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.iv_share://收藏
                collect();
                break;
            case R.id.iv_report://举报
                if (Utils.isEmpty("" + bean)) return;
                    BlackPop pop = new BlackPop(this);
                    pop.dialog();
                // The pop's first entry depends on the block flag: "0" offers blocking, and any
                // other value offers unblocking.
                if (bean.getIs_comp_close().equals("0")) {
                    pop.setContent("屏蔽公司");
                } else {
                    pop.setContent("取消屏蔽");
                }

                    pop.setOnAlertListener(new BlackPop.AlertListener() {
                        @Override
                        public void ok() {

                        // Blocking asks for confirmation in a centered SystemPop first, while
                        // unblocking calls toBlack at once; both send the company's uid, and
                        // toBlack's success handler decides which way the flag flips.
                        if (bean.getIs_comp_close().equals("0")) {
                                new SystemPop(ctx)
                                        .setContent("屏蔽公司后，平台将不再向您推荐与该公司相关的职位，也不主动将您推送给对方。")
                                        .setNagtive("我再想想")
                                        .setPositive("确认屏蔽")
                                        .setOnConfirmListener(new SystemPop.OnConfirmListener() {
                                            @Override
                                            public void onConfirm() {
                                                toBlack(bean.getUid() + "");
                                            }
                                        })
                                        .setPopupGravity(Gravity.CENTER)
                                        .showPopupWindow();
                            } else {
                                toBlack(bean.getUid() + "");
                            }
                        }

                        @Override
                        public void report() {
                            // Reporting opens ReportActivity with the company's id, not its uid,
                            // as to_uid.
                            Bundle bundle = new Bundle();
                            bundle.putString("title", "举报");
                            bundle.putString("to_uid","" + bean.getId());
                            MyApplication.openActivity(ctx, ReportActivity.class, bundle);
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                break;
            case R.id.btn_recruiting://在招职位
            if (bean == null) return;
            // While the company is blocked ("1"), its job list stays closed and only a toast is
            // shown.
            if (bean.getIs_comp_close().equals("1")) {
                ToastUtils.show(this, "该公司已被你屏蔽，暂不能查看他所发布的岗位。");
                return;
            }
                bundle = new Bundle();
                bundle.putString("id", id);
                MyApplication.openActivity(ctx, HiringActivity.class, bundle);
                break;
            case R.id.tv_more_comment://更多评论
                if (bean == null) return;
                bundle = new Bundle();
                bundle.putString("id", id);
                // The comments screen gets the company id plus its average score from the loaded
                // details.
                bundle.putFloat("score", bean.getAvg_score());
                MyApplication.openActivity(ctx, CommentsActivity.class, bundle);
                break;
            case R.id.iv_more://公司介绍展开更多与收起
                // isMore is flipped after each tap, so taps alternate between three-line and
                // unlimited intro text, with the arrow icon following.
                if (isMore) {//点击收起
                    tvIntro.setMaxLines(3);
                    ivMore.setImageResource(R.mipmap.arrow_down);
                } else {//点击展开
                    tvIntro.setMaxLines(Integer.MAX_VALUE);
                    ivMore.setImageResource(R.mipmap.arrow_top);
                }
                isMore = !isMore;
                break;
        }
    }

    private ComDetailBean bean;

    /**
     * Loads the company details; an error shows its message and a network failure does nothing. If
     * the response can't be parsed, the current page is left as it is. toRefresh calls this again,
     * which runs all of setUI once more.
     */
    private void getData() {
        RequestUtils.getComDetail(ctx, id, new BaseCallBack<String>() {

            @Override
            public void onError(int code, String msg) {
                toast(msg);
            }

            @Override
            public void onSuccess(String data, String msg) {

                bean = JSONUtils.jsonString2Bean(data, ComDetailBean.class);
                if (bean == null) {
                    return;
                }
                setUI(bean);
            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        });
    }

    private void setUI(ComDetailBean bean) {
        tvName.setText(bean.getComp_name());

        ImageUtils.getPic(bean.getLogo(), civLog, ctx, R.mipmap.default_head);
        // Each non-empty part is followed by " | " and comptype is added last with no separator,
        // e.g. city "Shanghai", no financing, scale "100-499", trade "IT", type "Private" gives
        // "Shanghai | 100-499 | IT | Private".
        String city = TextUtils.isEmpty(bean.getCity()) ? "" : bean.getCity() + " | ";
        String financing = TextUtils.isEmpty(bean.getFinancing()) ? "" : bean.getFinancing() + " | ";
        String scale = TextUtils.isEmpty(bean.getScale()) ? "" : bean.getScale() + " | ";
        String trade = TextUtils.isEmpty(bean.getTrade()) ? "" : bean.getTrade() + " | ";
        String comptype = bean.getComptype();
        tvContent.setText(city + financing + scale + trade + comptype);

        // Welfare is a comma-separated string, so "a,b,c" becomes three tags; an empty value still
        // sets an adapter with no tags, which replaces any earlier ones.
        List<String> tag = new ArrayList<>();
        String welfare = bean.getWelfare();
        if(!TextUtils.isEmpty(welfare)){
            String[] split = welfare.split(",");
            if (split != null && split.length > 0) {
                for (int i = 0; i < split.length; i++) {
                    tag.add(split[i]);
                }
            }
        }
        com_tag.setAdapter(new ComTagAdapter(ctx, tag, false));

        // With no intro text, both the text and its expand arrow are hidden.
        String contents = bean.getContents();
        if (TextUtils.isEmpty(contents)) {
            tvIntro.setVisibility(View.GONE);
            ivMore.setVisibility(View.GONE);
        } else {
            tvIntro.setText(contents);
            tvIntro.setVisibility(View.VISIBLE);
            ivMore.setVisibility(View.VISIBLE);
        }
        // This runs only when there are publicity images. It fills a horizontal thumbnail strip,
        // uses the first image as the header background and feeds every image path into the
        // banner.
        if(Util.noEmpty(bean.getPublicity_img())){
            LinearLayoutManager layoutManager = new LinearLayoutManager(ctx);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvImg.setLayoutManager(layoutManager);
            myImgAdapter = new ImgAdapter(ctx);
            rvImg.setAdapter(myImgAdapter);
            myImgAdapter.refreshList(bean.getPublicity_img());
            myImgAdapter.setOnItemClickListener(new PublicityImgBeanOnItemClickListener());

            ImageUtils.getPic(bean.getPublicity_img().get(0).getPath(),ivBg,ctx,R.mipmap.default_pic);
            List<BannerBean> list = new ArrayList<>();
            for (int i = 0; i < bean.getPublicity_img().size(); i++) {
                BannerBean bannerBean = new BannerBean();
                bannerBean.setThumb(bean.getPublicity_img().get(i).getPath());
                list.add(bannerBean);
            }
            // The counter starts at "1/N" and onPageSelected shows position + 1; with four images,
            // the third page (position 2) reads "3/4".
            picCounts.setText("1/" + bean.getPublicity_img().size());
            ImageAdapter imageAdapter = new ImageAdapter(list,this);
            banner.setAdapter(imageAdapter);
            banner.addOnPageChangeListener(new OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    picCounts.setText(position+1 + "/" + bean.getPublicity_img().size());
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }

        // Each contact field shows the placeholder "暂未录入" when Utils.isEmpty reports its text
        // empty.
        if (!Utils.isEmpty("" + bean.getWechat())) {
            tv_wechat.setText(bean.getWechat());
        } else {
            tv_wechat.setText("暂未录入");
        }
        if (!Utils.isEmpty("" + bean.getEmail())) {
            tv_email.setText(bean.getEmail());
        } else {
            tv_email.setText("暂未录入");
        }
        if (!Utils.isEmpty("" + bean.getWebsite())) {
            tvWeb.setText(bean.getWebsite());
        } else {
            tvWeb.setText("暂未录入");
        }

        // The follow button is hidden when the company's uid equals the signed-in user's uid;
        // otherwise its icon shows whether is_focuscomp is 1.
        String uId = MyApplication.mPreferenceProvider.getUId();
        iv_share.setVisibility(bean.getUid().equals(uId) ? View.GONE : View.VISIBLE);
        iv_share.setBackgroundResource(bean.getIs_focuscomp() == 1 ? R.mipmap.collect : R.mipmap.img_heart_white);
        // The job count adds full-time and part-time jobs, e.g. 5 + 2 gives "在招职位(7)".
        btnRecruiting.setText("在招职位(" + (bean.getJobs() + bean.getPartjobs()) + ")");
        initMap(bean);

        // Comments are requested only after the details are shown, once per detail load.
        getComments();
    }

    /**
     * Sends the company uid as a JSON POST to the block endpoint. On success the local flag flips
     * between "0" and "1" and a REFRESH_COLLECTION_COMPANY event is broadcast. Errors and failures
     * leave the flag unchanged and show nothing.
     */
    private void toBlack(String uid) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.TO_BLACK_COMP)
                .addParam("uid", uid)
                .post()
                .json()
                .build()
                .enqueue(this, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String message) {
                        if (bean.getIs_comp_close().equals("0")) {
                            bean.setIs_comp_close("1");
                            ToastUtils.show(CompanyDetailActivity.this, "已屏蔽");
                        } else {
                            bean.setIs_comp_close("0");
                            ToastUtils.show(CompanyDetailActivity.this, "已取消屏蔽");
                        }
                        EventBus.getDefault().post(new GeneralMessageEvent<>(BaseAppConfig.REFRESH_COLLECTION_COMPANY));
                    }

                    @Override
                    public void onError(int code, String msg) {}

                    @Override
                    public void onFailure(Call call, IOException e) {}
                });
    }

    /**
     * Sets up a fixed map with traffic shown, panning and on-map controls turned off, and one
     * marker at (map_x, map_y) labeled with the address, with its info window opened at once.
     */
    private void initMap(ComDetailBean bean) {
        //初始化地图控制器对象
        AMap aMap = map.getMap();
        // 地图上显示实时交通
        aMap.setTrafficEnabled(true);
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setScrollGesturesEnabled(false);//禁止用户移动地图
        uiSettings.setScaleControlsEnabled(false);
        uiSettings.setZoomControlsEnabled(false);
        //是否显示我的位置按钮
        uiSettings.setMyLocationButtonEnabled(false);
        //公司所在位置
        LatLng latLng = new LatLng(bean.getMap_x(), bean.getMap_y());
        //设置自定义信息窗口
        GaoDeInfoWindowAdapter adapter = new GaoDeInfoWindowAdapter();
        aMap.setInfoWindowAdapter(adapter);
        aMap.addMarker(new MarkerOptions()
                .anchor(0.5f, 0.5f)
                .position(latLng)
                .snippet(bean.getAddress())
                .icon(BitmapDescriptorFactory
                        .fromResource(R.mipmap.img_orange_location)))
                .showInfoWindow();//展示InfoWindow
        // A stored zoom of 0 is treated as unset and replaced by 17.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(bean.getMap_zoom()==0f? 17 : bean.getMap_zoom()));
        // Centers the camera on the marker; getMapCenterPoint takes map_x as latitude and map_y as
        // longitude, matching the marker.
        getMapCenterPoint(aMap, bean.getMap_x(), bean.getMap_y());

        //设置地图点击监听事件 监听唤起第三方地图跳转功能
        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                if(bean == null) return;
                Util.showThirdPop(ctx, bean.getMap_x(), bean.getMap_y(), bean.getComp_name());
            }
        });

    }

    private void getMapCenterPoint(AMap aMap, double latitude, double longitude) {
        CameraUpdate cameraUpdate = CameraUpdateFactory.changeLatLng(new LatLng(latitude, longitude));
        aMap.moveCamera(cameraUpdate);
    }

    /**
     * 获取评论数据
     */
    private void getComments() {
        // Requests page 1 of the comments. Only the first three are shown, but the count shows the
        // whole page, so 8 returned comments display three rows and "(8条)". An empty result clears
        // the list but leaves the section's visibility unchanged.
        RequestUtils.getInterviewComments(ctx, id, 1, new BaseCallBack<String>() {

            @Override
            public void onError(int code, String msg) {
                toast(msg);
            }

            @Override
            public void onSuccess(String data, String msg) {
                List<CommentBean> dataBeans = JSONUtils.jsonString2Beans(data, CommentBean.class);
                dataList.clear();
                if (Util.noEmpty(dataBeans)) {
                    ll_comment.setVisibility(View.VISIBLE);
                    rvComment.setVisibility(View.VISIBLE);
                    if (dataBeans.size() <= 3)
                        dataList.addAll(dataBeans);
                    else
                        dataList.addAll(dataBeans.subList(0, 3));
                    tvCommentNum.setText("(" + dataBeans.size() + "条)");
                }
                myAdapter.refreshList(dataList);
            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        });
    }

    @Override
    protected void initAdapter() {
        // myAdapter is created here, and getComments' success handler needs it, so this must run
        // before the first comment response arrives.
        rvComment.setLayoutManager(new LinearLayoutManager(ctx));
        Util.addVertical(ctx, rvComment, R.color.gray_line, 5);
        myAdapter = new CommentAdapter(ctx);
        rvComment.setAdapter(myAdapter);
        myAdapter.setOnItemClickListener(new CommentBeanOnItemClickListener());
    }

    private class CommentBeanOnItemClickListener implements AFinalRecyclerViewAdapter.OnItemClickListener<CommentBean> {
        @Override
        public void onItemClick(View itemView, int position, CommentBean bean) {
            // The row position is stored before the request, because agree's callback finds the
            // row only through doPosition.
            doPosition = position;
            switch (itemView.getId()) {
                // Users whose type is 2 are guests; their like taps are ignored and no request is
                // sent.
                case R.id.ll_agree://点赞
                    //游客点赞 不允许请求
                    if (Integer.valueOf(AccountManger.getInstance().getUserType()) != 2)
                        agree(bean.getId());
                    break;
            }
        }

        @Override
        public void onItemLongClick(View itemView, int position, CommentBean bean) {

        }
    }

    /**
     * 关注
     */
    private void collect() {
        // The toggle's result is read against the loaded state, so nothing is sent before it.
        if (bean == null) return;
        // The follow endpoint toggles; on success the local is_focuscomp flips, the icon and toast
        // follow it, and REFRESH_COLLECTION_COMPANY is broadcast so other lists reload.
        RequestUtils.collectCom(ctx, id, new BaseCallBack<String>() {

            @Override
            public void onError(int code, String msg) {
                toast(msg);
            }

            @Override
            public void onSuccess(String data, String msg) {
                if (bean.getIs_focuscomp() == 1) {
                    bean.setIs_focuscomp(0);
                    if(lastScrollY == 0){
                        iv_share.setBackgroundResource(R.mipmap.img_heart_white);
                    }else{
                        iv_share.setBackgroundResource(R.mipmap.img_heart_white);
                    }
                    ToastUtils.show(CompanyDetailActivity.this, "已取消关注");
                } else {
                    bean.setIs_focuscomp(1);
                    iv_share.setBackgroundResource(R.mipmap.collect);
                    ToastUtils.show(CompanyDetailActivity.this, "关注成功");
                }
                EventBus.getDefault().post(new GeneralMessageEvent<>(BaseAppConfig.REFRESH_COLLECTION_COMPANY));
            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        });
    }

    /**
     * 点赞
     */
    private void agree(String commentId) {
        // The like endpoint toggles. On success the row's is_star flips and its star count moves
        // by one, e.g. star "12" with is_star 0 becomes "13" with is_star 1. Only that row is then
        // redrawn.
        RequestUtils.commentAgree(ctx, commentId, new BaseCallBack<String>() {
            @Override
            public void onError(int code, String msg) {
                toast(msg);
            }

            @Override
            public void onSuccess(String data, String msg) {
                if (myAdapter.getList().get(doPosition).getIs_star() == 1) {//点过赞了
                    myAdapter.getList().get(doPosition).setIs_star(0);
                    myAdapter.getList().get(doPosition).setStar(Integer.valueOf(myAdapter.getList().get(doPosition).getStar()) - 1 + "");
                } else {
                    myAdapter.getList().get(doPosition).setIs_star(1);
                    myAdapter.getList().get(doPosition).setStar(Integer.valueOf(myAdapter.getList().get(doPosition).getStar()) + 1 + "");
                }
                myAdapter.notifyItemChanged(doPosition);
            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        });
    }

    /**
     * Runs on the main thread; only LIKE_SUCCESS triggers a full reload of the details and
     * comments.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toRefresh(GeneralMessageEvent event) {
        if (event.getCode() == BaseAppConfig.LIKE_SUCCESS) {
            getData();
        }
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    /**
     * The MapView needs onResume and onPause forwarded to keep drawing in step with the activity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        map.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        map.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        map.onSaveInstanceState(outState);
    }

    /**
     * The map is destroyed after the activity's own teardown, which ends its lifecycle.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        map.onDestroy();
    }

    /**
     * At 105dp of scroll or more, the title bar turns solid white with dark icons. Below that its
     * alpha rises linearly: with a 315px threshold, scrollY 126 gives 126 / 315 × 255 = 102. The
     * follow icon is redrawn on every call to match is_focuscomp and the current shade.
     */
    private class MyOnScrollChangeListener implements NestedScrollView.OnScrollChangeListener {

        @Override
        public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            lastScrollY = scrollY;
            if (scrollY >= ScreenUtil.dip2px(105)) {
                ll_title.setBackgroundColor(Color.parseColor("#ffffff"));
                img_back.setImageResource(R.mipmap.ic_back_black);
                iv_report.setBackgroundResource(R.mipmap.img_three_black);
                if(!Utils.isEmpty(bean+"")) {
                    iv_share.setBackgroundResource(bean.getIs_focuscomp() == 1 ? R.mipmap.collect : R.mipmap.collect_black);
                }
            } else {
                float alpha = ((Float.valueOf(scrollY) / Float.valueOf(ScreenUtil.dip2px(105)) * Float.valueOf(255)));
                ll_title.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                img_back.setImageResource(R.mipmap.img_white_left);
                iv_report.setBackgroundResource(R.mipmap.img_three_white);
                if(!Utils.isEmpty(bean+"")) {
                    iv_share.setBackgroundResource(bean.getIs_focuscomp() == 1 ? R.mipmap.collect : R.mipmap.img_heart_white);
                }
            }
        }
    }

    /**
     * Opens the full-screen photo viewer with every publicity image path and the tapped index, so
     * it can page through all of them from that image.
     */
    private class PublicityImgBeanOnItemClickListener implements AFinalRecyclerViewAdapter.OnItemClickListener<ComDetailBean.PublicityImgBean> {
        @Override
        public void onItemClick(View itemView, int position, ComDetailBean.PublicityImgBean bean) {
            if(CompanyDetailActivity.this.bean == null){
                return;
            }
            List<String> photos = new ArrayList<>();
            for (ComDetailBean.PublicityImgBean publicityImgBean: CompanyDetailActivity.this.bean.getPublicity_img()) {
                photos.add(publicityImgBean.getPath());
            }
            Bundle bundle = new Bundle();
            bundle.putInt(Constants.EXTRA_ENLARGE_INDEX, position);
            bundle.putStringArrayList(Constants.EXTRA_ENLARGE_PHOTO, (ArrayList<String>) photos);
            MyApplication.openActivity(ctx, EnlargePhotoActivity.class, bundle);
        }

        @Override
        public void onItemLongClick(View itemView, int position, ComDetailBean.PublicityImgBean bean) {

        }
    }
}
