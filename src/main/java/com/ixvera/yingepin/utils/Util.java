/*
 * Static helpers shared by many screens. They cover collection null checks, a one-second click
 * throttle, RecyclerView divider and grid-gap decorations, reading the bundled area JSON, wheel
 * styling, salary text formatting, and showing the map-route popup. The click throttle keeps one
 * static timestamp for the whole process.
 */
package com.ixvera.yingepin.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collection;

public class Util {

    /** 省市区数据，assets 下的文件名 */
    public static final String AREA_FILE = "area.json";

    private static final int CLICK_DELAY = 1000;
    /**
     * Shared by every caller, so a valid click on one screen also blocks clicks elsewhere for one
     * second.
     */
    private static long lastClickTime;

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean noEmpty(Collection<?> list) {
        return !isEmpty(list);
    }

    /**
     * 距上次有效点击已过 1 秒时返回 true（本次点击有效）
     */
    public static boolean isValidClick() {
        long now = System.currentTimeMillis();
        // For example, clicks at 1000, 1500 and 2000 ms give true, false, true. A rejected click
        // does not move the timestamp, and exactly 1000 ms later counts as valid.
        if (now - lastClickTime >= CLICK_DELAY) {
            lastClickTime = now;
            return true;
        }
        return false;
    }

    /**
     * 列表分割线：颜色 colorRes，高 heightDp
     */
    public static void addVertical(Context context, RecyclerView rv, int colorRes, float heightDp) {
        GradientDrawable line = new GradientDrawable();
        line.setColor(ContextCompat.getColor(context, colorRes));
        // At least 1px, so a small dp value that truncates to 0 still draws a line.
        line.setSize(0, Math.max(1, dp2px(context, heightDp)));
        DividerItemDecoration decoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(line);
        rv.addItemDecoration(decoration);
    }

    /**
     * 网格间距：横向 hDp、纵向 vDp，间隙填 colorRes
     */
    public static void addGrid(Context context, RecyclerView rv, int colorRes, int hDp, int vDp) {
        final int h = dp2px(context, hDp);
        final int v = dp2px(context, vDp);
        final Paint paint = new Paint();
        paint.setColor(ContextCompat.getColor(context, colorRes));
        rv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Every item gets the gap on its right and bottom, including the last column and
                // row.
                outRect.set(0, 0, h, v);
            }

            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                for (int i = 0; i < parent.getChildCount(); i++) {
                    View child = parent.getChildAt(i);
                    // The right strip is extended by v so it also fills the corner where the right
                    // and bottom gaps meet.
                    c.drawRect(child.getRight(), child.getTop(), child.getRight() + h, child.getBottom() + v, paint);
                    c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + v, paint);
                }
            }
        });
    }

    /**
     * 读取 assets/area.json（省市区）
     */
    public static String getJson(Context context) {
        try (InputStream in = context.getAssets().open(AREA_FILE)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // The bytes are collected first and decoded once, so UTF-8 characters split across
            // 4096-byte reads are not broken.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            // On a read failure the caller gets an empty string, not an exception.
            return "";
        }
    }

    /**
     * 滚轮统一样式：不循环
     */
    public static void initWheel(com.contrarywind.view.WheelView wheelView) {
        wheelView.setCyclic(false);
    }

    private static int dp2px(Context context, float dp) {
        // The cast truncates, so for example 0.5dp at density 1.5 gives 0.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * 薪资：两端都没有时为"面议"
     */
    public static void setMinMaxWage(android.widget.TextView textView, String minwage, String maxwage) {
        // A blank string, the text "null" (via Utils.isEmpty) and "0" all count as missing.
        boolean noMin = Utils.isEmpty(minwage) || "0".equals(minwage);
        boolean noMax = Utils.isEmpty(maxwage) || "0".equals(maxwage);
        if (noMin && noMax) {
            textView.setText("面议");
        } else if (noMax) {
            // For example, min "3000" with max "0" gives "3000元以上"; both present gives
            // "3000-5000元".
            textView.setText(minwage + "元以上");
        } else if (noMin) {
            textView.setText(maxwage + "元以下");
        } else {
            textView.setText(minwage + "-" + maxwage + "元");
        }
    }

    /**
     * 选择第三方地图导航到该位置
     */
    public static void showThirdPop(Context context, double lat, double lng, String name) {
        com.ixvera.yingepin.pop.RoutePop pop = new com.ixvera.yingepin.pop.RoutePop(context, lat, lng, name);
        pop.setPopupGravity(android.view.Gravity.BOTTOM).showPopupWindow();
    }
}
