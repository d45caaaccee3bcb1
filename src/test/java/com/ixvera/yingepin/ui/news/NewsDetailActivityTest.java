/*
 * Opens the news detail screen with an article id and an optional category id. It checks a text
 * article and its related items, a video article, and the login prompt a guest gets on sharing.
 */
package com.ixvera.yingepin.ui.news;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.yingepin.AppTestBase;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.manager.AccountManger;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class NewsDetailActivityTest extends AppTestBase {

    /**
     * Builds the screen with "id" and "cate_id" extras; a null category is still put into the
     * intent as an extra.
     */
    private static NewsDetailActivity open(String id, String cateId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("cate_id", cateId);
        return Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
    }

    @Test
    public void readsAnArticleAndOpensARelatedOne() {
        NewsDetailActivity a = open("1", "1");
        waitFor(() -> text(a, R.id.tv_title).equals("2026年春季招聘会开幕"));
        assertEquals("2026-03-02", text(a, R.id.tv_date));
        // A text article keeps the video view hidden, while article 5 below shows it once loaded.
        assertEquals(View.GONE, a.findViewById(R.id.video_view).getVisibility());
        RecyclerView related = a.findViewById(R.id.rv_news);
        // Related items load after the article; the first of them opens article 3 in the same
        // category.
        waitFor(() -> related.getAdapter().getItemCount() == 2);
        clickRow(a, R.id.rv_news, 0);
        Intent next = waitForStarted(a);
        assertEquals("3", next.getStringExtra("id"));
        assertEquals("1", next.getStringExtra("cate_id"));
    }

    @Test
    public void videoArticleSetsUpThePlayer() {
        NewsDetailActivity a = open("5", null);
        waitFor(() -> a.findViewById(R.id.video_view).getVisibility() == View.VISIBLE);
        assertEquals("职场沟通技巧（视频）", text(a, R.id.tv_title));
    }

    @Test
    public void guestSharingGetsTheLoginPrompt() {
        // An empty token makes the screen treat the user as a guest.
        AccountManger.getInstance().setUserToken("");
        NewsDetailActivity a = open("2", null);
        click(a, R.id.iv_report);
        assertEquals("您还没有登录，请先登录", dialogMessage());
    }
}
