/*
 * Robolectric tests for the mine tab of LauncherActivity and the privacy, ICP, about, feedback and
 * personalized-ad screens. The helpers click a view and then idle the main looper. They also read
 * the resource id a drawable was created from, so icons compare by resource rather than by object.
 * Other helpers find a TextView by part of its text and check the class and lowercase "type" extra
 * of the next started Intent. The personalized-ad switch is checked against
 * AdConfig.isPersonalizedAdEnabled. One test flips it on SetPersonalizedActivity and expects a new
 * mine tab to show the same state.
 */
package exam.practice.app;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import exam.practice.app.activity.*;
import jzfd.iowcs.zmupdulq.ad.AdConfig;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import yuesq.hkaj.comg.R;

@RunWith(RobolectricTestRunner.class)
public class SettingsPagesTest {
    private static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    /**
     * Reads the resource id recorded by Robolectric's drawable shadow, so asserts compare against
     * R.mipmap ids instead of drawable objects.
     */
    private static int res(Drawable d) {
        return shadowOf(d).getCreatedFromResId();
    }

    /**
     * Depth-first, the root included: returns the first TextView whose text contains the given
     * part, or null. The loop condition stops at once for views that are not ViewGroups.
     */
    private static TextView find(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return (TextView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = find(((ViewGroup) v).getChildAt(i), text);
            if (t != null) return t;
        }
        return null;
    }

    /**
     * The key here is lowercase "type". With -1 as the default, passing -1 (as for IcpActivity)
     * checks that the Intent has no such extra or carries -1.
     */
    private static void started(Activity a, Class<?> c, int type) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(c.getName(), i.getComponent().getClassName());
        assertEquals(type, i.getIntExtra("type", -1));
    }

    /**
     * Index 3 assumes the mine tab's fragment is fourth in the list. The test asserts it is shown
     * before returning its view.
     */
    private static View mine(LauncherActivity a) {
        a.findViewById(R.id.tab_mine).performClick();
        idle();
        assertFalse(a.getSupportFragmentManager().getFragments().get(3).isHidden());
        return a.getSupportFragmentManager().getFragments().get(3).getView();
    }

    @Test
    public void mineTabOpensPagesAndSwitchesAds() {
        LauncherActivity a = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        View v = mine(a);
        click(v, R.id.qib_private);
        started(a, PrivacyActivity.class, 0);
        click(v, R.id.qib_user);
        started(a, PrivacyActivity.class, 1);
        click(v, R.id.tv_icp);
        started(a, IcpActivity.class, -1);
        ImageView sw = v.findViewById(R.id.qib_user_notice);
        // The test expects the switch to start open. The first click shows the close icon, turns
        // personalized ads off and toasts; the second click undoes all three.
        assertEquals(R.mipmap.icon_set_notice_open, res(sw.getDrawable()));
        click(v, R.id.qib_user_notice);
        assertEquals(R.mipmap.icon_set_notice_close, res(sw.getDrawable()));
        assertFalse(AdConfig.isPersonalizedAdEnabled());
        assertEquals("个性化广告已关闭", ShadowToast.getTextOfLatestToast());
        click(v, R.id.qib_user_notice);
        assertEquals(R.mipmap.icon_set_notice_open, res(sw.getDrawable()));
        assertTrue(AdConfig.isPersonalizedAdEnabled());
        assertEquals("个性化广告已开启", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mineFeedbackPanelAsksForTextThenClears() {
        View v = mine(Robolectric.buildActivity(LauncherActivity.class).setup().get());
        View panel = v.findViewById(R.id.cl_advice);
        click(v, R.id.qib_advice);
        // idleFor moves the looper clock 600 ms ahead, so work posted with a delay up to that
        // runs. Plain idle() runs only tasks already due.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(View.VISIBLE, panel.getVisibility());
        EditText et = v.findViewById(R.id.et_des);
        // Two spaces count as no text. The submit shows a dialog asking for more, and confirming
        // it keeps the text and leaves the panel open.
        et.setText("  ");
        click(v, R.id.qib_submit);
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull(find(d.getWindow().getDecorView(), "请多写几个字呗~"));
        find(d.getWindow().getDecorView(), "确定").performClick();
        idle();
        assertFalse(d.isShowing());
        assertEquals("  ", et.getText().toString());
        assertEquals(View.VISIBLE, panel.getVisibility());
        // With real text, the submit shows a confirmation dialog. After confirming and 600 ms, the
        // input is cleared and the panel is GONE.
        et.setText("好用");
        click(v, R.id.qib_submit);
        d = ShadowDialog.getLatestDialog();
        assertNotNull(find(d.getWindow().getDecorView(), "您的反馈已经提交"));
        find(d.getWindow().getDecorView(), "确定").performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(600));
        assertFalse(d.isShowing());
        assertEquals("", et.getText().toString());
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void policyPagesFallBackToAssetsWithoutServer() throws Exception {
        // Index by type: type 0 expects the privacy asset page and title, type 1 the user
        // agreement.
        String[] urls = {"file:///android_asset/privacy_policy.html", "file:///android_asset/user_agreement.html"};
        String[] titles = {"隐私政策", "用户协议"};
        for (int type = 0; type < 2; type++) {
            Intent i = new Intent().putExtra("type", type);
            Activity a = Robolectric.buildActivity(PrivacyActivity.class, i).setup().get();
            ShadowWebView w = shadowOf((WebView) a.findViewById(R.id.webView));
            // Polls at most 750 times with 20 ms sleeps, about 15 s. The sleep gives real time to
            // work off the main thread, and idle() runs what it posted back. The loop stops once
            // any URL is loaded.
            for (int n = 0; n < 750 && w.getLastLoadedUrl() == null; n++) {
                Thread.sleep(20);
                idle();
            }
            assertEquals(urls[type], w.getLastLoadedUrl());
            assertEquals(titles[type], ((QMUITopBarLayout) a.findViewById(R.id.topBar)).getTitleView().getText().toString());
            // getLatestDialog must not be null here, so the page has shown a dialog, and it must
            // be closed by the time the URL is loaded.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
    }

    @Test
    public void icpPageLoadsAndBackStepsThroughHistory() {
        IcpActivity a = Robolectric.buildActivity(IcpActivity.class).setup().get();
        ShadowWebView w = shadowOf((WebView) a.findViewById(R.id.webView));
        // The ICP page loads the URL from R.string.icp_url right after setup.
        assertEquals(a.getString(R.string.icp_url), w.getLastLoadedUrl());
        // With history, the top bar's right image calls goBack once and the activity stays open.
        // Without history, back press finishes it.
        w.setCanGoBack(true);
        a.findViewById(R.id.top_bar_right_image).performClick();
        assertEquals(1, w.getGoBackInvocations());
        assertFalse(a.isFinishing());
        w.setCanGoBack(false);
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void aboutShowsVersionAndOpensPages() {
        AboutActivity a = Robolectric.buildActivity(AboutActivity.class).setup().get();
        View v = a.getWindow().getDecorView();
        assertEquals("V1.2", ((TextView) v.findViewById(R.id.version)).getText().toString());
        click(v, R.id.qib_user);
        started(a, PrivacyActivity.class, 1);
        click(v, R.id.qib_private);
        started(a, PrivacyActivity.class, 0);
        click(v, R.id.tv_icp);
        started(a, IcpActivity.class, -1);
        // Both tv_icp and tv are expected to open IcpActivity with no type.
        click(v, R.id.tv);
        started(a, IcpActivity.class, -1);
    }

    /**
     * Compares the background resource of each of the three category buttons.
     */
    private static void checks(View v, int advice, int question, int bad) {
        assertEquals(advice, res(v.findViewById(R.id.advice_advice_uncheck).getBackground()));
        assertEquals(question, res(v.findViewById(R.id.advice_question_uncheck).getBackground()));
        assertEquals(bad, res(v.findViewById(R.id.advice_bad_uncheck).getBackground()));
    }

    @Test
    public void feedbackPicksPictureCategoryAndSubmits() {
        FeedbackActivity a = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        View v = a.getWindow().getDecorView();
        ImageView pic = v.findViewById(R.id.qiv_choice);
        Drawable before = pic.getDrawable();
        click(v, R.id.qiv_choice);
        // The picker is started for a result, so it is read with getNextStartedActivityForResult,
        // not getNextStartedActivity.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        // Delivers a successful pick with a content URI as the result data. The view must then
        // hold a new drawable, which the test expects from R.mipmap.feed_ic_empty.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
        idle();
        assertNotSame(before, pic.getDrawable());
        assertEquals(R.mipmap.feed_ic_empty, res(pic.getDrawable()));
        // Categories are exclusive: clicking one shows its check image and the other two unchecked
        // images, as each checks() call below expects.
        click(v, R.id.advice_question_uncheck);
        checks(v, R.mipmap.advice_advice_uncheck, R.mipmap.advice_question_check, R.mipmap.advice_bad_uncheck);
        click(v, R.id.advice_bad_uncheck);
        checks(v, R.mipmap.advice_advice_uncheck, R.mipmap.advice_question_uncheck, R.mipmap.advice_bad_check);
        click(v, R.id.advice_advice_uncheck);
        checks(v, R.mipmap.advice_advice_check, R.mipmap.advice_question_uncheck, R.mipmap.advice_bad_uncheck);
        ((EditText) v.findViewById(R.id.edit_des)).setText(" ");
        click(v, R.id.btnSubmit);
        assertEquals("请输入您的意见或建议", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        ((EditText) v.findViewById(R.id.edit_phone)).setText("13800000000");
        click(v, R.id.btnSubmit);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("反馈成功"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void personalizedScreenSharesTheMineSwitch() {
        View v = Robolectric.buildActivity(SetPersonalizedActivity.class).setup().get().getWindow().getDecorView();
        ImageView sw = v.findViewById(R.id.qib_personalized_ad);
        assertEquals(R.mipmap.icon_set_notice_open, res(sw.getDrawable()));
        click(v, R.id.qib_personalized_ad);
        assertEquals(R.mipmap.icon_set_notice_close, res(sw.getDrawable()));
        assertFalse(AdConfig.isPersonalizedAdEnabled());
        // A new LauncherActivity's mine switch must already show closed after the change made on
        // this screen.
        View m = mine(Robolectric.buildActivity(LauncherActivity.class).setup().get());
        assertEquals(R.mipmap.icon_set_notice_close, res(((ImageView) m.findViewById(R.id.qib_user_notice)).getDrawable()));
        click(v, R.id.qib_personalized_ad);
        assertEquals(R.mipmap.icon_set_notice_open, res(sw.getDrawable()));
        assertTrue(AdConfig.isPersonalizedAdEnabled());
    }
}
