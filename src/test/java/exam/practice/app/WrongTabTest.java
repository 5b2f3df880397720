/*
 * One Robolectric test for the wrong-question tab. Questions of one type are added through
 * ExamDatabase. The tab is refreshed in two ways: by posting a RefreshEvent on the default
 * EventBus, and by pausing and resuming the activity. The test then checks the count label, the
 * row titles, and the Intents from the tab's start button and from a row's start button. The
 * helpers idle the main looper before reading a started Intent, and lay the list out so row view
 * holders exist.
 */
package exam.practice.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import exam.practice.app.activity.ExamActivity;
import exam.practice.app.activity.LauncherActivity;
import java.util.List;
import jzfd.iowcs.zmupdulq.data.ExamDatabase;
import jzfd.iowcs.zmupdulq.entity.ExamModel;
import jzfd.iowcs.zmupdulq.entity.RefreshEvent;
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import yuesq.hkaj.comg.R;

@RunWith(RobolectricTestRunner.class)
public class WrongTabTest {
    @Test
    public void wrongTabListsRefreshesAndOpensWrongExam() {
        ActivityController<LauncherActivity> c = Robolectric.buildActivity(LauncherActivity.class).setup();
        LauncherActivity main = c.get();
        main.findViewById(R.id.tab_wrong).performClick();
        // Index 2 assumes the wrong tab's fragment is third in the fragment manager's list.
        View root = main.getSupportFragmentManager().getFragments().get(2).getView();
        TextView now = root.findViewById(R.id.tv_now);
        RecyclerView list = root.findViewById(R.id.tabList);
        // The count starts at "0题", which requires no wrong questions stored at the start.
        assertEquals("0题", now.getText().toString());

        List<ExamModel> exams = ExamDatabase.getExamsByType("综合知识", 0);
        ExamDatabase.addWrongQuestion(exams.get(0));
        ExamDatabase.addWrongQuestion(exams.get(1));
        // The two new questions appear only after the RefreshEvent is posted and the list is laid
        // out. The label then reads "2题".
        EventBus.getDefault().post(new RefreshEvent());
        layout(list);
        assertEquals("2题", now.getText().toString());
        // Titles get an ordinal prefix and two spaces before the question text; row 0 shows the
        // first question added.
        assertEquals("第一题  我国的根本政治制度是（ ）。", row(list, 0).<TextView>findViewById(R.id.title).getText().toString());
        assertEquals("第二题  中华人民共和国成立于（ ）年。", row(list, 1).<TextView>findViewById(R.id.title).getText().toString());

        ExamDatabase.addWrongQuestion(exams.get(2));
        // The third question is added without an event. The pause/resume cycle alone must update
        // the label to "3题" and the list to 3 rows.
        c.pause().resume();
        layout(list);
        assertEquals("3题", now.getText().toString());
        assertEquals(3, list.getAdapter().getItemCount());

        // The tab's start button opens ExamActivity with type 7 and no "pos" extra.
        root.findViewById(R.id.start).performClick();
        Intent i = started(main);
        assertEquals(ExamActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(7, i.getIntExtra("Type", 0));
        assertFalse(i.hasExtra("pos"));

        // A row's own start button passes that row's position, here 1, as "pos".
        row(list, 1).findViewById(R.id.start).performClick();
        i = started(main);
        assertEquals(7, i.getIntExtra("Type", 0));
        assertEquals(1, i.getIntExtra("pos", -1));
        // Takes the activity through the rest of its lifecycle to end the test.
        c.pause().stop().destroy();
    }

    private static Intent started(LauncherActivity main) {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(main).getNextStartedActivity();
    }

    private static View row(RecyclerView list, int i) {
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /**
     * Idling first lets adapter updates posted to the main looper apply. Measuring and laying out
     * at 1080x1920 then binds view holders for the visible rows, so row() gets a non-null holder.
     */
    private static void layout(RecyclerView rv) {
        shadowOf(Looper.getMainLooper()).idle();
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
    }
}
