/*
 * Robolectric tests for first launch and the main screen. StartActivity is built with the
 * package's launch Intent and shows an agreement dialog. Agreeing starts LauncherActivity and
 * finishes, while disagreeing finishes without starting anything. Once agreed, a later launch goes
 * straight on without a click. The main-screen test clicks each of the four tab buttons, expects
 * its fragment shown and every other fragment with a view hidden, and prints each screen's visible
 * texts through print and collect.
 */
package exam.practice.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import exam.practice.app.activity.LauncherActivity;
import exam.practice.app.activity.StartActivity;
import jzfd.iowcs.zmupdulq.fragment.HomeFragment;
import jzfd.iowcs.zmupdulq.fragment.MineFragment;
import jzfd.iowcs.zmupdulq.fragment.Tab2Frament;
import jzfd.iowcs.zmupdulq.fragment.TestFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import yuesq.hkaj.comg.R;

/** Start and the main screen; README's start command runs this class. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * The Intent comes from the package manager, so StartActivity gets the same Intent a
     * home-screen launch would give.
     */
    private static StartActivity launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return Robolectric.buildActivity(StartActivity.class, launcher).setup().get();
    }

    @Test
    public void agreeingOpensTheMainScreenWithItsFourTabs() {
        StartActivity start = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        print("agreement", dialog.getWindow().getDecorView());
        dialog.findViewById(R.id.btn_agree).performClick();
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(LauncherActivity.class.getName(), next.getComponent().getClassName());
        // Agreeing must both start the main screen and finish the start screen.
        assertTrue(start.isFinishing());

        // Passing the captured Intent builds LauncherActivity exactly as StartActivity asked.
        LauncherActivity main = Robolectric.buildActivity(LauncherActivity.class, next).setup().get();
        Class<?>[] tabs = {HomeFragment.class, TestFragment.class, Tab2Frament.class, MineFragment.class};
        int[] buttons = {R.id.tab_home, R.id.tab_test, R.id.tab_wrong, R.id.tab_mine};
        // Tabs are clicked from last to first, so the home tab is checked last, after other tabs
        // have been shown.
        for (int i = buttons.length - 1; i >= 0; i--) {
            main.findViewById(buttons[i]).performClick();
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                if (tabs[i].isInstance(fragment)) {
                    assertFalse(fragment.isHidden());
                    print(tabs[i].getSimpleName(), fragment.getView());
                } else if (fragment.getView() != null) {
                    assertTrue(fragment.isHidden());
                }
            }
        }
    }

    @Test
    public void disagreeingClosesAndAgreeingIsRemembered() {
        StartActivity first = launch();
        // Disagreeing must finish without starting any activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_disagree).performClick();
        assertTrue(first.isFinishing());
        assertNull(shadowOf(first).getNextStartedActivity());

        StartActivity second = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_agree).performClick();
        // The third launch gets no click, so starting LauncherActivity and finishing shows the
        // agreement from the second launch was stored.
        StartActivity third = launch();
        assertEquals(LauncherActivity.class.getName(),
                shadowOf(third).getNextStartedActivity().getComponent().getClassName());
        assertTrue(third.isFinishing());
    }

    /** Prints the texts a screen shows, as a person would read them. */
    private static void print(String screen, View root) {
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        // Output looks like "[agreement] | first text | second text", in depth-first order.
        System.out.println("[" + screen + "]" + texts);
    }

    private static void collect(View view, StringBuilder texts) {
        // A view that is INVISIBLE or GONE is skipped with its whole subtree. Empty texts are
        // skipped as well.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" | ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
