/*
 * Drives the exam screen under Robolectric through answering and its marks, the answer sheet,
 * true/false swiping, paged loading, favourites and empty lists. Each open replaces the field a
 * with a new activity. Helpers lay a RecyclerView out at a fixed size so its view holders exist,
 * and read drawables back by resource ID to check marks. The database persists between steps of
 * one test, so a later open sees the favourites and wrong answers stored earlier.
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
import java.util.function.BooleanSupplier;
import jzfd.iowcs.zmupdulq.adapter.ExamAdapter;
import jzfd.iowcs.zmupdulq.data.ExamDatabase;
import jzfd.iowcs.zmupdulq.entity.ExamModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import yuesq.hkaj.comg.R;

@RunWith(RobolectricTestRunner.class)
public class ExamScreenTest {
    private ExamActivity a;

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls in rounds of 20 ms, idling the looper each round, for work that one idle does not
     * finish, at most 250 rounds. The final assert fails the test if the condition never held.
     */
    private static void until(BooleanSupplier ok) throws InterruptedException {
        for (int i = 0; i < 250 && !ok.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(ok.getAsBoolean());
    }

    private void open(int type) {
        open(type, -1);
    }

    /**
     * pos is -1 when no start position is given; otherwise the screen opens at index pos, as the
     * wait for 3/45 in the paging test shows.
     */
    private void open(int type, int pos) {
        a = Robolectric.buildActivity(ExamActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ExamActivity.class).putExtra("Type", type).putExtra("pos", pos)).setup().get();
        idle();
    }

    private String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        a.findViewById(id).performClick();
        idle();
    }

    /**
     * Measures and lays out at 1080 by 1920 so the RecyclerView binds view holders. Without this,
     * findViewHolderForAdapterPosition finds no holder for the position.
     */
    private static View laid(RecyclerView rv, int i) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    private RecyclerView exams() {
        return a.findViewById(R.id.recycler_exam);
    }

    /** The question shown at index i (must match the counter). */
    private View page(int i) {
        // Checks the counter prefix first. For example, page(4) fails unless the counter starts
        // with "5/" at that moment.
        assertEquals(i + 1 + "/", text(R.id.qtv_num).substring(0, (i + 1 + "/").length()));
        return laid(exams(), i);
    }

    private static int bg(View v, int id) {
        // Robolectric records which resource a drawable was created from, so marks are compared as
        // mipmap IDs.
        return shadowOf(v.findViewById(id).getBackground()).getCreatedFromResId();
    }

    /**
     * Tapping the counter opens the answer sheet; its list is read from the latest dialog.
     */
    private RecyclerView sheet() {
        click(R.id.qtv_num);
        return ShadowDialog.getLatestDialog().findViewById(R.id.recycler_answer_sheet);
    }

    private java.util.List<ExamModel> data() {
        return ((ExamAdapter) exams().getAdapter()).getData();
    }

    private void assertIds(int n) {
        assertEquals(n, data().size());
        for (int i = 0; i < n; i++) assertEquals(i + 1, data().get(i).getId());
    }

    @Test
    public void answeringMarksCountsAndTheSheetJumps() {
        open(13);
        assertEquals("综合知识", text(R.id.tv_top));
        View p = page(0);
        p.findViewById(R.id.tv_choice_a).performClick();
        // Option A is right for question 1: it gets bg_yes, the answer block becomes visible and
        // the correct count becomes 1.
        assertEquals(R.mipmap.bg_yes, bg(p, R.id.tv_choice_a));
        assertEquals(View.VISIBLE, p.findViewById(R.id.ll_answer).getVisibility());
        assertEquals("1", text(R.id.tv_correct));
        click(R.id.tv_next);
        p = page(1);
        p.findViewById(R.id.tv_choice_a).performClick();
        // A wrong pick on question 2 marks A with bg_no and the right option B with bg_yes. It
        // also counts one wrong answer and stores it in the wrong table.
        assertEquals(R.mipmap.bg_no, bg(p, R.id.tv_choice_a));
        assertEquals(R.mipmap.bg_yes, bg(p, R.id.tv_choice_b));
        assertEquals("1", text(R.id.tv_wrong));
        assertEquals(1, ExamDatabase.countWrongQuestions());
        click(R.id.tv_pre);
        page(0);
        RecyclerView s = sheet();
        // The sheet has one entry per question of the subject, 45 here.
        assertEquals(45, s.getAdapter().getItemCount());
        assertEquals("2", ((TextView) laid(s, 1).findViewById(R.id.tv_item)).getText().toString());
        assertEquals(R.mipmap.icon_yes, bg(laid(s, 1), R.id.tv_item));
        assertEquals(R.mipmap.icon_no, bg(laid(s, 2), R.id.tv_item));
        // Tapping sheet index 4 jumps to question 5, checked both by the counter and by the
        // question text.
        laid(s, 4).performClick();
        idle();
        assertTrue(((TextView) page(4).findViewById(R.id.tv_question)).getText().toString().startsWith("东汉"));
    }

    @Test
    public void trueFalseSwipeAndEnds() {
        open(12);
        RecyclerView rv = exams();
        laid(rv, 0);
        // scrollToPosition alone reports no settled scroll, so the test reaches RecyclerView's
        // private listener list by reflection. It hands each listener an idle state, as the end of
        // a swipe would, after which the counter must read question 3.
        rv.getLayoutManager().scrollToPosition(2);
        laid(rv, 2);
        try {
            java.lang.reflect.Field f = RecyclerView.class.getDeclaredField("mScrollListeners");
            f.setAccessible(true);
            for (Object l : (java.util.List<?>) f.get(rv))
                ((RecyclerView.OnScrollListener) l).onScrollStateChanged(rv, RecyclerView.SCROLL_STATE_IDLE);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        idle();
        page(2);
        click(R.id.tv_next);
        View p = page(3);
        p.findViewById(R.id.tv_choice_b).performClick();
        // Question 4 has A right, so picking B marks B with bg_no and A with bg_yes.
        assertEquals(R.mipmap.bg_no, bg(p, R.id.tv_choice_b));
        assertEquals(R.mipmap.bg_yes, bg(p, R.id.tv_choice_a));
        click(R.id.tv_next);
        p = page(4);
        p.findViewById(R.id.tv_choice_b).performClick();
        assertEquals(R.mipmap.bg_yes, bg(p, R.id.tv_choice_b));
        assertEquals("1", text(R.id.tv_correct));
        // Type 12 has 5 questions, so next on the last one leaves the counter at 5, while pre
        // still steps back.
        click(R.id.tv_next);
        page(4);
        click(R.id.tv_pre);
        page(3);
    }

    @Test
    public void pagingLoadsEachQuestionOnce() throws InterruptedException {
        // Opens at index 2; the wait covers a counter that is set only after the list loads.
        open(16, 2);
        until(() -> text(R.id.qtv_num).equals("3/45"));
        click(R.id.tv_next);
        click(R.id.tv_next);
        assertEquals("5/45", text(R.id.qtv_num));
        // Sheet index 39 jumps far past the loaded pages. The question at index 39 must then have
        // ID 40, so loading keeps each question at its own place.
        laid(sheet(), 39).performClick();
        until(() -> text(R.id.qtv_num).equals("40/45"));
        assertEquals(40, data().get(39).getId());
        View p = page(39);
        p.findViewById(R.id.tv_choice_a).performClick();
        assertEquals(View.VISIBLE, p.findViewById(R.id.ll_answer).getVisibility());
        click(R.id.tv_pre);
        page(38);
        // Six next taps from question 39 reach 45, waiting after each. assertIds(45) then proves
        // that each ID from 1 to 45 appears once, so no page was loaded twice.
        for (int i = 40; i <= 45; i++) {
            click(R.id.tv_next);
            int n = i;
            until(() -> text(R.id.qtv_num).equals(n + "/45"));
        }
        assertIds(45);
        // In training, type 4 with 70 questions, a jump to question 41 leaves 60 loaded in whole
        // pages of 20. Eighteen next taps then reach question 59, by which point the last 10 have
        // loaded, making 70.
        open(4);
        laid(sheet(), 40).performClick();
        idle();
        until(() -> text(R.id.qtv_num).equals("41/70"));
        assertIds(60);
        for (int i = 0; i < 18; i++) click(R.id.tv_next);
        assertIds(70);
    }

    /**
     * The star is the left compound drawable of the favourite view.
     */
    private int star() {
        return shadowOf(((TextView) a.findViewById(R.id.qtv_collection)).getCompoundDrawables()[0])
                .getCreatedFromResId();
    }

    @Test
    public void favouritesToggleAndTheFavouriteListRemoves() throws InterruptedException {
        open(13);
        click(R.id.qtv_collection);
        assertEquals(R.mipmap.ic_collection_sel, star());
        click(R.id.tv_next);
        // Two taps on question 2 toggle it on and back off, so only questions 1 and 3 end up
        // stored.
        click(R.id.qtv_collection);
        click(R.id.qtv_collection);
        assertEquals(R.mipmap.ic_collection_nor, star());
        click(R.id.tv_next);
        click(R.id.qtv_collection);
        assertEquals(2, ExamDatabase.countFavorites());
        open(8);
        until(() -> text(R.id.qtv_num).equals("1/2"));
        // In the favourites list, type 8, un-starring removes the question at once: 1/2 becomes
        // 1/1 with question 3 left, and a second tap leaves 0/0.
        click(R.id.qtv_collection);
        assertEquals("1/1", text(R.id.qtv_num));
        assertEquals(3, data().get(0).getId());
        assertEquals(1, ExamDatabase.countFavorites());
        click(R.id.qtv_collection);
        assertEquals("0/0", text(R.id.qtv_num));
        assertEquals(0, ExamDatabase.countFavorites());
    }

    @Test
    public void emptyListsShowTheEmptyViewAndAWrongAnswerFillsTheWrongList() throws InterruptedException {
        for (int type : new int[] {8, 7}) {
            open(type);
            // An empty list still gives the adapter one item, the empty view. next and pre on it
            // leave the counter at 0/0.
            until(() -> exams().getAdapter().getItemCount() == 1);
            assertEquals(ExamAdapter.EMPTY_VIEW, exams().getAdapter().getItemViewType(0));
            click(R.id.tv_next);
            click(R.id.tv_pre);
            assertEquals("0/0", text(R.id.qtv_num));
        }
        open(13);
        // D is a wrong answer to question 1, so the wrong list, type 7, then holds exactly that
        // question.
        page(0).findViewById(R.id.tv_choice_d).performClick();
        open(7);
        until(() -> text(R.id.qtv_num).equals("1/1"));
        assertEquals(1, data().get(0).getId());
    }

    @Test
    public void eachSubjectCountsAndShowsItsOwnQuestions() {
        int[] types = {11, 12, 13};
        String[] names = {"安全主任", "法律常识", "综合知识"}, totals = {"1/5", "1/5", "1/45"};
        // Each subject's first ID and total. For example, type 11 starts at ID 66 with 5
        // questions, and its last item must belong to the same subject.
        int[] first = {66, 51, 1};
        for (int i = 0; i < 3; i++) {
            open(types[i]);
            assertEquals(names[i], text(R.id.tv_top));
            assertEquals(totals[i], text(R.id.qtv_num));
            assertEquals(first[i], data().get(0).getId());
            assertEquals(names[i], data().get(data().size() - 1).getSub());
        }
    }
}
