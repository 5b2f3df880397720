/*
 * Checks the video, note and article screens under Robolectric. It covers what each list holds,
 * which activity a tap starts and with which extras, and how the player handles full screen, back
 * and release. It also checks how article HTML is rewritten before loading. Started activities are
 * read from the shadow of the starting activity after idling the looper.
 */
package exam.practice.app;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

import exam.practice.app.activity.*;
import jzfd.iowcs.zmupdulq.entity.DataModel;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import yuesq.hkaj.comg.R;

@RunWith(RobolectricTestRunner.class)
public class MediaTest {
    private static final String V = "https://media.example.com/videos/";

    /**
     * Lays the list out on a 1080-pixel square so a view holder exists at i, then clicks its item
     * view.
     */
    private static void tap(RecyclerView rv, int i) {
        int s = View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY);
        rv.measure(s, s);
        rv.layout(0, 0, 1080, 1080);
        rv.findViewHolderForAdapterPosition(i).itemView.performClick();
    }

    /**
     * Idles first so click handlers posted to the looper have run. Then it checks that the next
     * started intent targets class c and returns it for checks on its extras.
     */
    private static Intent next(Activity a, Class<?> c) {
        shadowOf(getMainLooper()).idle();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(c.getName(), i.getComponent().getClassName());
        return i;
    }

    /**
     * The player receives its source under the rawId extra, here a full URL string.
     */
    private static void plays(Intent i, String title, String url) {
        assertEquals(title, i.getStringExtra("title"));
        assertEquals(url, i.getStringExtra("rawId"));
    }

    private static String title(Activity a, int id) {
        return ((QMUITopBarLayout) a.findViewById(id)).getTopBar().getTitle().toString();
    }

    /**
     * setClass points the intent at c so the screen reads the test's extras as a normal launch
     * would; setup runs create, start and resume.
     */
    private static <T extends Activity> ActivityController<T> open(Class<T> c, Intent i) {
        return Robolectric.buildActivity(c, i.setClass(RuntimeEnvironment.getApplication(), c)).setup();
    }

    @Test
    public void homeTabPlaysPrepVideosAndOpensMore() {
        LauncherActivity main = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Fragment 0 is the home tab, added first by the launcher.
        View home = main.getSupportFragmentManager().getFragments().get(0).requireView();
        RecyclerView hor = home.findViewById(R.id.rv_hor), rv = home.findViewById(R.id.rv);
        assertEquals(5, hor.getAdapter().getItemCount());
        assertEquals(5, rv.getAdapter().getItemCount());
        // More on the home tab opens the video list with type 3.
        home.findViewById(R.id.qib_more).performClick();
        assertEquals(3, next(main, VideoActivity.class).getIntExtra("type", -1));
        // the pending "more" was reset: an item tap now plays the item
        tap(hor, 1);
        plays(next(main, SimplePlayer.class), "岗位选择与报考条件解读", V + "prep-02.mp4");
        tap(rv, 0);
        plays(next(main, SimplePlayer.class), "行测答题时间分配", V + "prep-06.mp4");
    }

    @Test
    public void courseListsShowTheirSliceAndPlay() {
        String[] titles = {"精讲课程", "热门课程", "最新课程", "更多"};
        String[] first = {"公共基础知识精讲 第1讲", "法律常识精讲 第6讲", "行测言语理解 第5讲", "职业道德专题 第2讲"};
        for (int t = 0; t < 4; t++) {
            Intent in = new Intent();
            if (t > 0) in.putExtra("type", t); // no extra means type 0
            VideoActivity a = open(VideoActivity.class, in).get();
            assertEquals(titles[t], title(a, R.id.topBar));
            RecyclerView rv = a.findViewById(R.id.rv);
            // Types 0 to 2 show 15 videos each and type 3 shows 5. The first video of type t is
            // file t*15+1; for example, type 2 starts at bank-31.
            assertEquals(t < 3 ? 15 : 5, rv.getAdapter().getItemCount());
            tap(rv, 0);
            plays(next(a, SimplePlayer.class), first[t], String.format("%sbank-%02d.mp4", V, t * 15 + 1));
        }
    }

    @Test
    public void playerPlaysLeavesFullScreenOnBackAndReleases() {
        ActivityController<SimplePlayer> c = open(SimplePlayer.class,
                new Intent().putExtra("title", "T").putExtra("rawId", V + "x.mp4"));
        SimplePlayer a = c.get();
        assertEquals("T", title(a, R.id.topbar));
        NiceVideoPlayer p = a.findViewById(R.id.video_player);
        // The VideoView is the first child of the player's first child.
        VideoView vv = (VideoView) ((ViewGroup) p.getChildAt(0)).getChildAt(0);
        ShadowVideoView v = shadowOf(vv);
        // the stand-in calls setVideoURI(uri, headers), which the shadow does not record
        assertEquals(V + "x.mp4", ReflectionHelpers.getField(vv, "mUri").toString());
        assertEquals(ShadowVideoView.START, v.getCurrentVideoState());
        ArrayList<View> found = new ArrayList<>();
        // The full-screen control is found by its visible text rather than by an ID.
        a.getWindow().getDecorView().findViewsWithText(found, "全屏", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        assertTrue(p.isFullScreen());
        // The first back only leaves full screen and keeps the screen open; the second back
        // finishes it.
        a.onBackPressed();
        assertFalse(p.isFullScreen());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
        // Pause, stop and destroy must leave the VideoView stopped, checked through its shadow
        // state.
        c.pause().stop().destroy();
        assertEquals(ShadowVideoView.STOP, v.getCurrentVideoState());
    }

    @Test
    public void notesOpenAsArticles() {
        NoteActivity a = open(NoteActivity.class, new Intent()).get();
        RecyclerView rv = a.findViewById(R.id.rv);
        assertEquals(6, rv.getAdapter().getItemCount());
        // Taps the fourth note. Its preview must be plain text without tags, and the article must
        // receive exactly that text as content.
        tap(rv, 3);
        String preview = ((android.widget.TextView) rv.findViewHolderForAdapterPosition(3).itemView
                .findViewById(R.id.content)).getText().toString();
        assertTrue(preview, preview.startsWith("宪法是国家的根本大法") && !preview.contains("<"));
        DataModel m = (DataModel) next(a, ArticleDetailActivity.class).getSerializableExtra("model");
        assertEquals("宪法基础知识梳理", m.title);
        assertEquals(preview, m.content);
    }

    @Test
    public void articleShowsCleanedHtml() throws Exception {
        DataModel m = new DataModel();
        m.title = "标题";
        // The input holds an inline-styled image, a link with an href and a reply-read block, each
        // of which the article screen must rewrite or drop.
        m.content = "<p>正文</p><img src=\"x.jpg\" style=\"width:9px\"><a href=\"h.html\">链接</a>"
                + "<div class=\"reply-read\">阅读全文</div>";
        ArticleDetailActivity a = open(ArticleDetailActivity.class, new Intent().putExtra("model", m)).get();
        assertEquals("标题", title(a, R.id.topbar));
        ShadowWebView w = shadowOf((WebView) a.findViewById(R.id.webView));
        // The HTML reaches the WebView later, so the test polls for loadDataWithBaseURL in rounds
        // of 20 ms, at most 250 rounds.
        for (int i = 0; i < 250 && w.getLastLoadDataWithBaseURL() == null; i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        String html = w.getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("<p>正文</p>"));
        // The image loses its style and gets full width with automatic height, the link loses its
        // href, and the reply-read text is gone.
        assertTrue(html, html.contains("<img src=\"x.jpg\" width=\"100%\" height=\"auto\">"));
        assertTrue(html, html.contains("<a>链接</a>"));
        assertFalse(html, html.contains("阅读全文"));
    }
}
