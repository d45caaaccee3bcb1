package com.ixvera.yingepin.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.yingepin.AppTestBase;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.ui.mine.activity.CustomerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SysMsgActivityTest extends AppTestBase {

    @Test
    public void listsTheRolesSystemMessagesAndOpensOne() {
        ChatActivityTest.login(1);
        SysMsgActivity list = Robolectric.buildActivity(SysMsgActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv_sys);
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        View first = rv.getChildAt(0);
        assertEquals("平台服务升级通知", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("求职安全提醒", ((TextView) rv.getChildAt(1).findViewById(R.id.tv_title)).getText().toString());
        first.performClick();
        Intent detail = waitForStarted(list);
        assertEquals(SysMsgDetActivity.class.getName(), detail.getComponent().getClassName());

        SysMsgDetActivity det = Robolectric.buildActivity(SysMsgDetActivity.class, detail).setup().get();
        assertEquals("详情", ((TextView) det.findViewById(R.id.center_title)).getText().toString());
        assertEquals("平台服务升级通知", ((TextView) det.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("2026-12-10 09:00", ((TextView) det.findViewById(R.id.tv_date)).getText().toString());
    }

    @Test
    public void customerServiceShowsItsCode() {
        CustomerActivity customer = Robolectric.buildActivity(CustomerActivity.class).setup().get();
        assertNotNull(((ImageView) customer.findViewById(R.id.iv_code)).getDrawable());
    }
}
