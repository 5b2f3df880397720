/*
 * Opens the exam screen in several modes under Robolectric and checks the question list each mode
 * loads. Four modes give empty lists. Mode 3 gives 20 distinct random questions. Training mode
 * pages through all 70 questions in order. The daily mode gives the same set when reopened.
 */
package exam.practice.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import exam.practice.app.activity.ExamActivity;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import jzfd.iowcs.zmupdulq.adapter.ExamAdapter;
import jzfd.iowcs.zmupdulq.entity.ExamModel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import yuesq.hkaj.comg.R;

@RunWith(RobolectricTestRunner.class)
public class ExamModesTest {
    @Test
    public void modesLoadWhatTheirQueriesGive() throws Exception {
        // the queries of types 1, 2, 5 and 9 filter the subject column with 0/1: nothing matches
        for (int t : new int[]{1, 2, 5, 9}) {
            ExamActivity a = open(t);
            assertTrue(adapter(a).getData().isEmpty());
            // With an empty list, only types 1 and 9 show the adapter's empty view; types 2 and 5
            // stay blank.
            assertEquals(t == 1 || t == 9, adapter(a).hasEmptyView());
        }
        assertEquals("综合知识", text(open(1), R.id.tv_top));

        List<Integer> random = ids(open(3));
        assertEquals(20, new HashSet<>(random).size());

        ExamActivity training = open(4);
        assertEquals("1/70", text(training, R.id.qtv_num));
        assertEquals(20, adapter(training).getData().size());
        // From question 1, 69 taps on next reach question 70. Idling the looper after each tap
        // lets any page load posted to the main thread finish before the next tap.
        for (int i = 0; i < 69; i++) {
            training.findViewById(R.id.tv_next).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<Integer> all = ids(training);
        assertEquals(70, all.size());
        for (int i = 0; i < 70; i++) assertEquals(i + 1, (int) all.get(i));
        assertEquals("70/70", text(training, R.id.qtv_num));

        List<Integer> daily = ids(open(6));
        assertEquals(20, new HashSet<>(daily).size());
        // Opening the daily mode twice on the same day gives the same IDs in the same order.
        assertEquals(daily, ids(open(6)));
    }

    /**
     * setup drives the activity to resumed. The loop then idles the looper and waits in rounds of
     * 20 ms while the latest dialog is still showing, at most 250 rounds, so the list is read only
     * after that dialog has closed or when none was shown.
     */
    private ExamActivity open(int type) throws InterruptedException {
        Intent intent = new Intent().putExtra("Type", type).putExtra("title", "我国");
        if (type == 1) intent.putExtra("sub", "综合知识");
        ExamActivity a = Robolectric.buildActivity(ExamActivity.class, intent).setup().get();
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Dialog d = ShadowDialog.getLatestDialog();
            if (d == null || !d.isShowing()) break;
            Thread.sleep(20);
        }
        return a;
    }

    private static String text(ExamActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private ExamAdapter adapter(ExamActivity a) {
        return (ExamAdapter) ((RecyclerView) a.findViewById(R.id.recycler_exam)).getAdapter();
    }

    private List<Integer> ids(ExamActivity a) {
        List<Integer> ids = new ArrayList<>();
        for (ExamModel e : adapter(a).getData()) ids.add(e.getId());
        return ids;
    }
}
