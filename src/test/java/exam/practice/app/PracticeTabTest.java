/*
 * Robolectric tests for the practice tab of LauncherActivity. open() builds the activity, selects
 * the tab and keeps its view, so it must run before tap() or row(). Both helpers click a view, run
 * pending main-looper work, then return the next Intent the activity started. assertExam checks
 * that an Intent targets ExamActivity with a given "Type" extra. Besides row clicks, the tests
 * cover a popup list of exam types and the four top menus.
 */
package exam.practice.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import exam.practice.app.activity.ExamActivity;
import exam.practice.app.activity.LauncherActivity;
import exam.practice.app.activity.NoteActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import yuesq.hkaj.comg.R;

@RunWith(RobolectricTestRunner.class)
public class PracticeTabTest {
    /**
     * Set by open(); tap and row read started activities from this activity's shadow.
     */
    private LauncherActivity main;
    private View tab;

    /**
     * getNextStartedActivity removes the Intent it returns and gives null when nothing was
     * started, so tap() returns null for a view that starts no activity.
     */
    private Intent tap(int id) {
        tab.findViewById(id).performClick();
        // Idling runs work the click posted to the main looper, so an activity started through a
        // post is already recorded when the next line reads it.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(main).getNextStartedActivity();
    }

    private void open() {
        main = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        main.findViewById(R.id.tab_test).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Index 1 assumes the practice tab's fragment is second in the fragment manager's list.
        tab = main.getSupportFragmentManager().getFragments().get(1).getView();
    }

    private Intent row(int i) {
        RecyclerView rv = tab.findViewById(R.id.rv);
        // Robolectric does not lay views out by itself, so the list is measured and laid out here.
        // The 20000 px height gives all 20 rows room, so position 19 gets a view holder; without
        // it findViewHolderForAdapterPosition returns null and the click throws.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        rv.findViewHolderForAdapterPosition(i).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(main).getNextStartedActivity();
    }

    private static void assertExam(Intent in, int type) {
        assertEquals(ExamActivity.class.getName(), in.getComponent().getClassName());
        // The key is "Type" with a capital T, and -1 is the default, so a missing extra fails any
        // check for a real type.
        assertEquals(type, in.getIntExtra("Type", -1));
    }

    @Test
    public void rowsAndMenusOpenTheirScreens() {
        open();
        // Opening the tab alone must not start any activity.
        assertNull(shadowOf(main).getNextStartedActivity());
        RecyclerView rv = tab.findViewById(R.id.rv);
        assertEquals(20, rv.getAdapter().getItemCount());
        // The last row, position 19, is expected to open exam type 16 and pass its own position as
        // "pos".
        Intent in = row(19);
        assertExam(in, 16);
        assertEquals(19, in.getIntExtra("pos", -1));
        TextView title = (TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.title);
        assertEquals("我国的根本政治制度是（ ）。", title.getText().toString());

        // menu01 starts no activity. It shows a popup, which is read through the application's
        // latest popup window.
        assertNull(tap(R.id.menu01));
        // The ListView may sit inside the popup's content view, so findList searches the content
        // tree for it.
        ListView list = (ListView) findList(shadowOf(RuntimeEnvironment.getApplication())
                .getLatestPopupWindow().getContentView());
        String[] names = {"行测", "公共基础知识", "法律常识", "职业道德", "安全主任", "综合知识"};
        int[] types = {15, 10, 12, 14, 11, 13};
        assertEquals(6, list.getAdapter().getCount());
        for (int i = 0; i < 6; i++) {
            View v = list.getAdapter().getView(i, null, list);
            assertEquals(names[i], ((TextView) v.findViewById(R.id.tv_item)).getText().toString());
        }
        list.performItemClick(null, 4, 4);
        shadowOf(Looper.getMainLooper()).idle();
        assertExam(shadowOf(main).getNextStartedActivity(), 11);

        assertExam(tap(R.id.menu02), 7);
        assertEquals(NoteActivity.class.getName(), tap(R.id.menu03).getComponent().getClassName());
        assertExam(tap(R.id.menu04), 8);
    }

    /**
     * getNextStartedActivity removes each Intent it returns, so each assertion here sees only the
     * Intent from its own click, and row positions are passed through unchanged, e.g. row 5 gives
     * "pos" 5.
     */
    @Test
    public void eachTapOpensOnlyItsOwnTarget() {
        open();
        assertExam(tap(R.id.menu02), 7);
        assertEquals(0, row(0).getIntExtra("pos", -1));
        assertNull(tap(R.id.qib_more));
        assertExam(tap(R.id.menu04), 8);
        assertEquals(5, row(5).getIntExtra("pos", -1));
    }

    /**
     * Depth-first search that returns the first ListView found, the root included, or null if the
     * tree has none.
     */
    private static View findList(View v) {
        if (v instanceof ListView) return v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = findList(g.getChildAt(i));
                if (f != null) return f;
            }
        }
        return null;
    }
}
