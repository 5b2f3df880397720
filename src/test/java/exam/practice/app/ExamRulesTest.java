/*
 * Tests the database helper directly. It checks per-subject counts and 20-question pages, and that
 * the wrong-question and favourite tables each hold a question once. Practice marks are stored as
 * the day's yyyyMMdd number, and a daily set left from an earlier day is replaced. A last test
 * covers the numeral speller, the hidden-key check and the channel value.
 */
package exam.practice.app;

import static org.junit.Assert.*;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import jzfd.iowcs.zmupdulq.data.AppUtils;
import jzfd.iowcs.zmupdulq.data.ExamDatabase;
import jzfd.iowcs.zmupdulq.entity.ChannelIdConfig;
import jzfd.iowcs.zmupdulq.entity.ExamModel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExamRulesTest {
    @Test
    public void countsAndPagesBySubject() {
        assertEquals(45, ExamDatabase.countByType("综合知识"));
        assertEquals(5, ExamDatabase.countByType("行测"));
        assertEquals(0, ExamDatabase.countByType("1"));
        Set<Integer> ids = new HashSet<>();
        // 45 questions in pages of 20 give pages of 20, 20 and 5, then an empty page. Collecting
        // the IDs in a set proves that no question repeats across pages.
        int[] sizes = {20, 20, 5, 0};
        for (int page = 0; page < 4; page++) {
            List<ExamModel> exams = ExamDatabase.getExamsByType("综合知识", page);
            assertEquals(sizes[page], exams.size());
            for (ExamModel e : exams) {
                assertEquals("综合知识", e.getSub());
                ids.add(e.getId());
            }
        }
        assertEquals(45, ids.size());
    }

    @Test
    public void wrongFavouriteAndPracticeMarksAreStored() {
        List<ExamModel> exams = ExamDatabase.getExamsByType("行测", 0);
        ExamDatabase.addWrongQuestion(exams.get(1));
        // Adding the same question twice still leaves a single wrong entry.
        ExamDatabase.addWrongQuestion(exams.get(1));
        assertEquals(1, ExamDatabase.countWrongQuestions());
        assertEquals(62, ExamDatabase.getWrongQuestions().get(0).getId());

        ExamDatabase.toggleFavorite(exams.get(0));
        ExamDatabase.toggleFavorite(exams.get(2));
        // The third call toggles the first question back off, leaving only ID 63, stored with
        // favorite set to 1.
        ExamDatabase.toggleFavorite(exams.get(0));
        assertEquals(1, ExamDatabase.countFavorites());
        assertEquals(63, ExamDatabase.getFavorites().get(0).getId());
        assertEquals(1, ExamDatabase.getFavorites().get(0).getFavorite());

        // The practice mark is today's yyyyMMdd read as an integer; the untouched next question
        // keeps 0.
        ExamDatabase.updatePracticeTimes(exams.get(3));
        int today = Integer.parseInt(new SimpleDateFormat("yyyyMMdd").format(new Date()));
        List<ExamModel> again = ExamDatabase.getExamsByType("行测", 0);
        assertEquals(today, again.get(3).getPracticeTimes());
        assertEquals(0, again.get(4).getPracticeTimes());

        // A wrong question kept for another level does not list this level's question of that ID.
        again.get(2).setLevel(2);
        // Changing the level before adding makes a second wrong entry for the same ID, but the
        // wrong list still returns only one question.
        ExamDatabase.addWrongQuestion(again.get(2));
        assertEquals(1, ExamDatabase.getWrongQuestions().size());
    }

    @Test
    public void dailyExamsOfAnotherDayAreReplaced() {
        SQLiteDatabase db = new ExamDatabase().openDatabase();
        // Inserts a row for a past day directly through SQL. getDailyExams must drop it and store
        // a full set of 20 for today, which the count and the minimum CURRENT_DAY then confirm.
        db.execSQL("insert into DAILY_EXAM values ('20000101', '1', 1)");
        db.close();
        assertEquals(20, ExamDatabase.getDailyExams(1).size());
        db = new ExamDatabase().openDatabase();
        Cursor c = db.rawQuery("select count(*), min(CURRENT_DAY) from DAILY_EXAM", null);
        c.moveToFirst();
        assertEquals(20, c.getInt(0));
        assertEquals(new SimpleDateFormat("yyyyMMdd").format(new Date()), c.getString(1));
        c.close();
        db.close();
    }

    @Test
    public void numeralsHiddenKeysAndChannel() {
        assertEquals("一", AppUtils.spellNumber("1"));
        assertEquals("二", AppUtils.spellNumber("2"));
        // Ten keeps its unit digit, giving 一十 rather than 十.
        assertEquals("一十", AppUtils.spellNumber("10"));
        assertEquals("二十一", AppUtils.spellNumber("21"));
        assertTrue(AppUtils.isHiddenKey("huawei"));
        assertTrue(AppUtils.isHiddenKey("vivo_store"));
        assertFalse(AppUtils.isHiddenKey("xiaomi"));
        assertEquals(Integer.valueOf(8), ChannelIdConfig.getValue());
    }
}
