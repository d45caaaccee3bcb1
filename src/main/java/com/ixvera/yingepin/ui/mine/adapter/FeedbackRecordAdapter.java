/*
 * Renders feedback history rows: type, time, the reply with its section hidden when empty, the
 * avatar, a nine-grid of attached images and the feedback body. After the first layout pass, a
 * body longer than two lines is swapped for a shorter prefix ending in a down-arrow icon, and
 * tapping the icon restores the full text. Tapping a grid image opens EnlargePhotoActivity with
 * all image URLs and the tapped index.
 */
package com.ixvera.yingepin.ui.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.base.CommonQuickAdapter;
import com.ixvera.yingepin.ui.mine.activity.EnlargePhotoActivity;
import com.ixvera.yingepin.ui.mine.bean.FeedBackBean;
import com.ixvera.yingepin.utils.Utils;
import com.ixvera.yingepin.widget.ninegrid.NineGridTestLayout;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class FeedbackRecordAdapter extends CommonQuickAdapter<FeedBackBean> {

    /**
     * Used for drawables, image loading and starting the photo activity. It may not be an
     * Activity, so the launch intent adds FLAG_ACTIVITY_NEW_TASK.
     */
    private Context mContext;

    public FeedbackRecordAdapter(Context context) {
        super(R.layout.item_feedback_record);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedBackBean item) {

        NineGridTestLayout ngv_view = helper.findView(R.id.ngv_view);
        // Concatenating with "" gives a non-null string even for a null reply, and the empty check
        // that hides ll_reply tests that string.
        helper.setText(R.id.tv_type, "反馈类型：" + item.getType())
                .setText(R.id.tv_time, "反馈时间：" + item.getCreate_time())
                .setText(R.id.tv_reply_connet, item.getReplay() + "")
                .setGone(R.id.ll_reply, Utils.isEmpty(item.getReplay() + ""));

        TextView contentView = helper.getView(R.id.tv_connet);
        contentView.setText(item.getBody());
        // Line count and layout exist only after the TextView is measured, so truncation runs in a
        // global layout listener that removes itself after one call.
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int lineCount = contentView.getLineCount();
                if (lineCount > 2){
                    Layout layout = contentView.getLayout();
                    //得到第一行的宽度
                    float lineWidth = layout.getLineWidth(0);
                    int lineEnd = layout.getLineEnd(0);
                    // Gives the average width per character on the first line. Example: a 600 px
                    // first line ending at offset 29 gives 600 / 30 = 20 px per character.
                    float charWidth = lineWidth / (lineEnd + 1);
                    //得到一行最多显示多少字
                    int maxWordNum = (int) Math.floor(contentView.getWidth() / charWidth);
                    // Keeps about two lines' worth of characters, less room for the icon. A 600 px
                    // wide view with 20 px characters gives maxWordNum 30 and a prefix of (30 - 2)
                    // * 2 = 56 characters, capped at the body length.
                    String subStr = item.getBody().substring(0, Math.min((maxWordNum -2) * 2, item.getBody().length()));
                    //添加点击和渲染
                    SpannableString spannableString = new SpannableString(subStr +"  ");
                    Drawable arrowDown = mContext.getResources().getDrawable(R.mipmap.arrow_down);
                    // With a top bound of 8 instead of 0, the icon is drawn in a box 8 px shorter
                    // than its intrinsic height.
                    arrowDown.setBounds(0, 8, arrowDown.getIntrinsicWidth(), arrowDown.getIntrinsicHeight());

                    ImageSpan imageSpan = new ImageSpan(arrowDown, ImageSpan.ALIGN_BASELINE);
                    spannableString.setSpan(imageSpan, spannableString.length() - 1, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                    // Tapping the arrow restores the full body as plain text. It stays full until
                    // the row is bound again, because the layout listener has already been
                    // removed.
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            Log.e("tag","onClick: ");
                            contentView.setText(item.getBody());
                        }
                    };
                    spannableString.setSpan(clickableSpan, spannableString.length() - 1, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    contentView.setText(spannableString);
                    //渲染必须要加的一个行为 放在.setText();的后面
                    contentView.setMovementMethod(LinkMovementMethod.getInstance());
                }
                // Removed after the first callback whether or not the text was shortened, so
                // setting the span text does not start another truncation pass.
                contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        ImageView ivHead = helper.getView(R.id.iv_head);
        ImageUtils.getPic(item.getAvatars(), ivHead, mContext, R.mipmap.ic_default_header);

        List<String> thumb = new ArrayList<>();
        // split returns at least one entry, so an empty thumb string gives a list holding one
        // empty string. The grid is filled only when thumb is not empty.
        String[] thumbList = item.getThumb().split(",");
        for (int i=0;i<thumbList.length;i++){
            thumb.add(thumbList[i]);
        }
        if (!Utils.isEmpty(item.getThumb())){
            ngv_view.setUrlList(thumb);
            ngv_view.setOnImageLoaderListener(new NineGridTestLayout.ImageLoaderListener() {
                @Override
                public void onLoadImgList(int index, List<String> list, List<View> imageView) {
                    Intent intent = new Intent(mContext, EnlargePhotoActivity.class);
                    intent.putExtra("enlarge_index",index);
                    // The cast holds because thumb was created as an ArrayList.
                    intent.putStringArrayListExtra("enlarge_photo", (ArrayList<String>) thumb);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                }
            });
            ngv_view.setVisibility(View.VISIBLE);
        }else {
            ngv_view.setVisibility(View.GONE);
        }
    }
}
