/*
 * Serves a question bank kept in a bundled SQLite file. openDatabase copies the data.db asset into
 * the app's database directory on first use and then opens it. Each public static method opens its
 * own connection through openDatabase, runs its queries and closes the connection at the end, so
 * no connection is shared between calls. Rows of ELECTRICAL_EXAM become ExamModel objects through
 * readExam. WRONG_QUESTION and DAILY_EXAM store only ID and LEVEL pairs, plus the day for
 * DAILY_EXAM, and these are looked up again in ELECTRICAL_EXAM. Favorites and the PRACTICE_TIMES
 * stamp are written back into ELECTRICAL_EXAM itself.
 */
package jzfd.iowcs.zmupdulq.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import jzfd.iowcs.zmupdulq.App;
import jzfd.iowcs.zmupdulq.entity.DailyExamModel;
import jzfd.iowcs.zmupdulq.entity.ExamModel;
import jzfd.iowcs.zmupdulq.entity.WrongQuestionModel;

public class ExamDatabase {

    private static final String TAG = "";
    /**
     * Formats the current day as eight-digit year-month-day text; getDailyExams compares it as a
     * string and updatePracticeTimes parses it into an int.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);

    private static void log(String msg) {
        Log.i(TAG, msg);
    }

    /**
     * Records a wrong answer only once per LEVEL and ID pair. The count query runs first and the
     * insert happens only when it finds no row, so repeated calls leave a single entry.
     */
    public static void addWrongQuestion(ExamModel wrongQuestion) {
        ExamDatabase examDatabase = new ExamDatabase();
        SQLiteDatabase database = examDatabase.openDatabase();
        Cursor cursor = database.rawQuery("select count(*) from WRONG_QUESTION where LEVEL=? and ID=?", new String[]{wrongQuestion.getLevel() + "", wrongQuestion.getId() + ""});
        // count(*) returns exactly one row even when nothing matches, so moveToFirst succeeds and
        // getInt(0) gives 0 in that case.
        cursor.moveToFirst();
        int count = cursor.getInt(0);
        cursor.close();
        if (count == 0) {
            ContentValues values = new ContentValues();
            values.put("ID", wrongQuestion.getId() + "");
            values.put("LEVEL", wrongQuestion.getLevel());
            database.insert("WRONG_QUESTION", null, values);
        }
        database.close();
    }

    public static ArrayList<ExamModel> getExamsByLevel(int level, int page) {
        ArrayList<ExamModel> exams = new ArrayList<>();
        ExamDatabase examDatabase = new ExamDatabase();
        SQLiteDatabase database = examDatabase.openDatabase();
        // Pages hold a fixed 20 rows ordered by ID. Page 0 returns the first 20 rows and page 2
        // skips 40 rows. Each result is given the requested level, which replaces the level
        // readExam copied from the row.
        Cursor cursor = database.rawQuery("select * from ELECTRICAL_EXAM where LEVEL=? order by ID limit 20 offset ?", new String[]{level + "", (page * 20) + ""});
        if (cursor.moveToFirst()) {
            do {
                ExamModel exam = readExam(cursor);
                exam.setLevel(level);
                exams.add(exam);
            } while (cursor.moveToNext());
        }
        cursor.close();
        database.close();
        return exams;
    }

    public static ArrayList<ExamModel> getExamsByLevelAndType(int level, int type, int limit, int offset) {
        ArrayList<ExamModel> exams = new ArrayList<>();
        ExamDatabase examDatabase = new ExamDatabase();
        SQLiteDatabase database = examDatabase.openDatabase();
        // Same as getExamsByLevel, but the caller chooses the limit and offset. SQL column names
        // ignore case, so TYPE here is the type column that readExam stores through setSub, not
        // the single column behind setType.
        Cursor cursor = database.rawQuery("select * from ELECTRICAL_EXAM where LEVEL=? and TYPE=? order by ID limit ? offset ?", new String[]{level + "", type + "", limit + "", offset + ""});
        if (cursor.moveToFirst()) {
            do {
                ExamModel exam = readExam(cursor);
                exam.setLevel(level);
                exams.add(exam);
            } while (cursor.moveToNext());
        }
        cursor.close();
        database.close();
        return exams;
    }

    public static ArrayList<ExamModel> getExamsBySubject(int level, int type, int page, String sub) {
        ArrayList<ExamModel> exams = new ArrayList<>();
        ExamDatabase examDatabase = new ExamDatabase();
        SQLiteDatabase database = examDatabase.openDatabase();
        // Adds a filter requiring kemu to equal sub on top of LEVEL and TYPE, and uses the same
        // 20-row paging by page number.
        Cursor cursor = database.rawQuery("select * from ELECTRICAL_EXAM where kemu=(?) and LEVEL=? and TYPE=? order by ID limit 20 offset ?", new String[]{sub + "", level + "", type + "", (page * 20) + ""});
        if (cursor.moveToFirst()) {
            do {
                ExamModel exam = readExam(cursor);
                exam.setLevel(level);
                exams.add(exam);
            } while (cursor.moveToNext());
        }
        cursor.close();
        database.close();
        return exams;
    }

    public static ArrayList<ExamModel> getExamsByType(String type, int page) {
        ArrayList<ExamModel> exams = new ArrayList<>();
        ExamDatabase examDatabase = new ExamDatabase();
        SQLiteDatabase database = examDatabase.openDatabase();
        Cursor cursor = database.rawQuery("select * from ELECTRICAL_EXAM where type=? order by ID limit 20 offset ?", new String[]{type + "", (page * 20) + ""});
        if (cursor.moveToFirst()) {
            do {
                ExamModel exam = readExam(cursor);
                // Filters on type alone, across every level, and then sets level 1 on each result
                // in place of the row's own level.
                exam.setLevel(1);
                exams.add(exam);
            } while (cursor.moveToNext());
        }
        cursor.close();
        database.close();
        return exams;
    }

    /*
        获取收藏的题目
     */
    public static ArrayList<ExamModel> getFavorites() {
        // Returns every row whose FAVORITE is 1, across all levels and in ID order, and keeps the
        // level read from each row.
        ArrayList<ExamModel> exams = new ArrayList<>();
        ExamDatabase examDatabase = new ExamDatabase();
        SQLiteDatabase database = examDatabase.openDatabase();
        Cursor cursor = database.rawQuery("select * from ELECTRICAL_EXAM where FAVORITE=? order by ID", new String[]{"1"});
        if (cursor.moveToFirst()) {
            do {
                ExamModel exam = readExam(cursor);
                exams.add(exam);
            } while (cursor.moveToNext());
        }
        cursor.close();
        database.close();
        return exams;
    }

    /**
     * 获取收藏数目
     */
    public static int countFavorites() {
        ExamDatabase examDatabase = new ExamDatabase();
        SQLiteDatabase database = examDatabase.openDatabase();
        // Counts the same rows that getFavorites returns, so the two agree on the size of the
        // favorites list.
        Cursor cursor = database.rawQuery("select count(*) from ELECTRICAL_EXAM where  FAVORITE=?", new String[]{"1"});
        cursor.moveToFirst();
        int count = cursor.getInt(0);
        cursor.close();
        database.close();
        return count;
    }

    public static int countByLevel(int level) {
        ExamDatabase examDatabase = new ExamDatabase();
        SQLiteDatabase database = examDatabase.openDatabase();
        // Counts every question of a level whatever its type; a level with no rows gives 0.
        Cursor cursor = database.rawQuery("select count(*) from ELECTRICAL_EXAM where LEVEL=?", new String[]{level + ""});
        cursor.moveToFirst();
        int count = cursor.getInt(0);
        cursor.close();
        database.close();
        return count;
    }

    public static int countBySubjectLevelType(int level, int type, String sub) {
        ExamDatabase examDatabase = new ExamDatabase();
        SQLiteDatabase database = examDatabase.openDatabase();
        // Applies the same kemu, LEVEL and TYPE filters as getExamsBySubject but without paging,
        // which gives the total that callers split into pages of 20.
        Cursor cursor = database.rawQuery("select count(*) from ELECTRICAL_EXAM where  kemu=(?) and LEVEL=? and TYPE=?", new String[]{sub + "", level + "", type + ""});
        cursor.moveToFirst();
        int count = cursor.getInt(0);
        cursor.close();
        database.close();
        return count;
    }

    public static int countByType(String type) {
        ExamDatabase examDatabase = new ExamDatabase();
        SQLiteDatabase database = examDatabase.openDatabase();
        // Counts over the same type filter that getExamsByType uses.
        Cursor cursor = database.rawQuery("select count(*) from ELECTRICAL_EXAM where type=?", new String[]{type});
        cursor.moveToFirst();
        int count = cursor.getInt(0);
        cursor.close();
        database.close();
        return count;
    }

    public static ArrayList<ExamModel> getDailyExams(int level) {
        ArrayList<ExamModel> exams = new ArrayList<>();
        ExamDatabase examDatabase = new ExamDatabase();
        SQLiteDatabase database = examDatabase.openDatabase();
        // Today's key, formatted with DATE_FORMAT, decides whether a stored daily set is still
        // current.
        String today = DATE_FORMAT.format(Calendar.getInstance().getTime());
        ArrayList<DailyExamModel> dailyExamModels = new ArrayList<>();
        // Reads only the stored question IDs for this level and today; the questions themselves
        // are fetched afterwards.
        Cursor cursor = database.rawQuery("select * from DAILY_EXAM where LEVEL=? and CURRENT_DAY=?", new String[]{level + "", today});
        if (cursor.moveToFirst()) {
            do {
                DailyExamModel dailyExamModel = new DailyExamModel();
                dailyExamModel.setCurrentDay(cursor.getString(cursor.getColumnIndex("CURRENT_DAY")));
                dailyExamModel.setQuestionId(cursor.getString(cursor.getColumnIndex("ID")));
                dailyExamModels.add(dailyExamModel);
            } while (cursor.moveToNext());
        }
        cursor.close();
        // If no set exists for today, rows of this level from earlier days are deleted first. A
        // new random set is then drawn and stored under today's key, so later calls on the same
        // day return the same questions. If the level has no questions, nothing is stored and the
        // next call draws again.
        if (dailyExamModels.isEmpty()) {
            database.delete("DAILY_EXAM", "LEVEL=?", new String[]{level + ""});
            // getRandomExams opens and closes a connection of its own while this one stays open.
            ArrayList<ExamModel> dailyExams = getRandomExams(level);
            exams.addAll(dailyExams);
            for (ExamModel dailyExam : dailyExams) {
                ContentValues values = new ContentValues();
                values.put("CURRENT_DAY", today);
                values.put("ID", dailyExam.getId() + "");
                values.put("LEVEL", level);
                database.insert("DAILY_EXAM", null, values);
            }
        } else {
            for (DailyExamModel dailyExamModel : dailyExamModels) {
                // Each stored ID is looked up again together with its level. An ID that no longer
                // matches a row is skipped, so the result can be shorter than the stored set.
                Cursor examCursor = database.rawQuery("select * from ELECTRICAL_EXAM where LEVEL=? and ID=?", new String[]{level + "", dailyExamModel.getQuestionId()});
                if (examCursor.moveToFirst()) {
                    ExamModel exam = readExam(examCursor);
                    exam.setLevel(level);
                    exams.add(exam);
                }
                examCursor.close();
            }
        }
        database.close();
        return exams;
    }

    public static ArrayList<ExamModel> getExamsPage(int level, int limit, int offset) {
        ArrayList<ExamModel> exams = new ArrayList<>();
        ExamDatabase examDatabase = new ExamDatabase();
        SQLiteDatabase database = examDatabase.openDatabase();
        // Like getExamsByLevel, but the caller chooses the limit and offset instead of fixed
        // 20-row pages; limit 10 with offset 30 returns the 31st to 40th questions by ID.
        Cursor cursor = database.rawQuery("select * from ELECTRICAL_EXAM where LEVEL=? order by ID limit ? offset ?", new String[]{level + "", limit + "", offset + ""});
        if (cursor.moveToFirst()) {
            do {
                ExamModel exam = readExam(cursor);
                exam.setLevel(level);
                exams.add(exam);
            } while (cursor.moveToNext());
        }
        cursor.close();
        database.close();
        return exams;
    }

    public static ArrayList<ExamModel> getRandomExams(int level) {
        ArrayList<ExamModel> exams = new ArrayList<>();
        ExamDatabase examDatabase = new ExamDatabase();
        SQLiteDatabase database = examDatabase.openDatabase();
        // order by random() produces a new order on every call, so repeated calls return different
        // sets of at most 20 questions.
        Cursor cursor = database.rawQuery("select * from ELECTRICAL_EXAM where LEVEL=? order by random() limit 20", new String[]{level + ""});
        if (cursor.moveToFirst()) {
            do {
                ExamModel exam = readExam(cursor);
                exam.setLevel(level);
                exams.add(exam);
            } while (cursor.moveToNext());
        }
        cursor.close();
        database.close();
        return exams;
    }

    public static ArrayList<ExamModel> searchExams(String search) {
        ArrayList<ExamModel> exams = new ArrayList<>();
        ExamDatabase examDatabase = new ExamDatabase();
        SQLiteDatabase database = examDatabase.openDatabase();
        // The search text is wrapped in % wildcards so it matches anywhere in TITLE. A % or _
        // typed by the user also acts as a LIKE wildcard. Only LEVEL 1 and TYPE 1 rows are
        // searched, and each result keeps the level read from its row.
        Cursor cursor = database.rawQuery("select * from ELECTRICAL_EXAM where TITLE like ? and TYPE=1 and LEVEL=1 order by ID", new String[]{"%" + search + "%"});
        if (cursor.moveToFirst()) {
            do {
                exams.add(readExam(cursor));
            } while (cursor.moveToNext());
        }
        cursor.close();
        database.close();
        return exams;
    }

    public static int countSearchExams(String search) {
        ExamDatabase examDatabase = new ExamDatabase();
        SQLiteDatabase database = examDatabase.openDatabase();
        // Uses the same filters as searchExams, so the count equals the size of its result.
        Cursor cursor = database.rawQuery("select count(*) from ELECTRICAL_EXAM where TITLE like ? and LEVEL=1 and TYPE=1", new String[]{"%" + search + "%"});
        cursor.moveToFirst();
        int count = cursor.getInt(0);
        cursor.close();
        database.close();
        return count;
    }

    public static ArrayList<ExamModel> getMockExams(int level) {
        ArrayList<ExamModel> exams = new ArrayList<>();
        ExamDatabase examDatabase = new ExamDatabase();
        SQLiteDatabase database = examDatabase.openDatabase();
        // A mock exam is up to 30 random rows of type 0 followed by up to 70 rows of type 1, at
        // most 100 questions, with every type 0 question first. A level with fewer rows simply
        // yields fewer questions.
        Cursor cursor = database.rawQuery("select * from ELECTRICAL_EXAM where LEVEL=? and type=? order by random() limit 30", new String[]{level + "", 0 + ""});
        if (cursor.moveToFirst()) {
            do {
                ExamModel exam = readExam(cursor);
                exam.setLevel(level);
                exams.add(exam);
            } while (cursor.moveToNext());
        }
        cursor.close();
        Cursor cursor1 = database.rawQuery("select * from ELECTRICAL_EXAM where LEVEL=? and type=? order by random() limit 70", new String[]{level + "", 1 + ""});
        if (cursor1.moveToFirst()) {
            do {
                ExamModel exam = readExam(cursor1);
                exam.setLevel(level);
                exams.add(exam);
            } while (cursor1.moveToNext());
        }
        cursor1.close();
        database.close();
        return exams;
    }

    public static ArrayList<ExamModel> getPracticeExams(int level) {
        ArrayList<ExamModel> exams = new ArrayList<>();
        ExamDatabase examDatabase = new ExamDatabase();
        SQLiteDatabase database = examDatabase.openDatabase();
        // Same two-step draw as getMockExams with a smaller second part: up to 30 rows of type 0
        // and up to 20 of type 1, at most 50 in all.
        Cursor cursor = database.rawQuery("select * from ELECTRICAL_EXAM where LEVEL=? and type=? order by random() limit 30", new String[]{level + "", 0 + ""});
        if (cursor.moveToFirst()) {
            do {
                ExamModel exam = readExam(cursor);
                exam.setLevel(level);
                exams.add(exam);
            } while (cursor.moveToNext());
        }
        cursor.close();
        Cursor cursor1 = database.rawQuery("select * from ELECTRICAL_EXAM where LEVEL=? and type=? order by random() limit 20", new String[]{level + "", 1 + ""});
        if (cursor1.moveToFirst()) {
            do {
                ExamModel exam = readExam(cursor1);
                exam.setLevel(level);
                exams.add(exam);
            } while (cursor1.moveToNext());
        }
        cursor1.close();
        database.close();
        return exams;
    }

    public static ArrayList<ExamModel> getWrongQuestions() {
        ArrayList<ExamModel> exams = new ArrayList<>();
        final ExamDatabase examDatabase = new ExamDatabase();
        SQLiteDatabase database = examDatabase.openDatabase();
        ArrayList<WrongQuestionModel> wrongQuestionModels = new ArrayList<>();
        // Every ID and LEVEL pair is read, and the cursor is closed, before any question is
        // fetched, so only one cursor is open at a time.
        Cursor wrongCursor = database.rawQuery("select * from WRONG_QUESTION", null);
        if (wrongCursor.moveToFirst()) {
            do {
                WrongQuestionModel wrongQuestionModel = new WrongQuestionModel();
                wrongQuestionModel.setQuestionId(wrongCursor.getString(wrongCursor.getColumnIndex("ID")));
                wrongQuestionModel.setLevel(wrongCursor.getInt(wrongCursor.getColumnIndex("LEVEL")));
                wrongQuestionModels.add(wrongQuestionModel);
            } while (wrongCursor.moveToNext());
        }
        wrongCursor.close();
        for (WrongQuestionModel wrongQuestionModel : wrongQuestionModels) {
            // Pairs with no matching question are skipped, and the level on each result comes from
            // the matched row.
            Cursor examCursor = database.rawQuery("select * from ELECTRICAL_EXAM where ID=? and LEVEL=?", new String[]{wrongQuestionModel.getQuestionId(), wrongQuestionModel.getLevel() + ""});
            if (examCursor.moveToFirst()) {
                ExamModel exam = readExam(examCursor);
                exams.add(exam);
            }
            examCursor.close();
        }
        database.close();
        return exams;
    }

    public static int countWrongQuestions() {
        ExamDatabase examDatabase = new ExamDatabase();
        SQLiteDatabase database = examDatabase.openDatabase();
        // Counts WRONG_QUESTION rows, which addWrongQuestion keeps unique per LEVEL and ID. The
        // count can exceed what getWrongQuestions returns when a stored pair has no matching
        // question.
        Cursor cursor = database.rawQuery("select count(*) from WRONG_QUESTION ", null);
        cursor.moveToFirst();
        int count = cursor.getInt(0);
        cursor.close();
        database.close();
        return count;
    }

    /**
     * Maps the row the cursor currently sits on, which must come from a select * on
     * ELECTRICAL_EXAM. The single column feeds setType and the type column feeds setSub. The
     * answer is trimmed, so ' A ' becomes 'A'.
     */
    private static ExamModel readExam(Cursor cursor) {
        ExamModel exam = new ExamModel();
        exam.setTitle(cursor.getString(cursor.getColumnIndex("question")));
        exam.setSelectiona(cursor.getString(cursor.getColumnIndex("selectiona")));
        exam.setSelectionb(cursor.getString(cursor.getColumnIndex("selectionb")));
        exam.setSelectionc(cursor.getString(cursor.getColumnIndex("selectionc")));
        exam.setSelectiond(cursor.getString(cursor.getColumnIndex("selectiond")));
        exam.setAnswer(cursor.getString(cursor.getColumnIndex("answer")).trim());
        exam.setLevel(cursor.getInt(cursor.getColumnIndex("level")));
        exam.setType(cursor.getInt(cursor.getColumnIndex("single")));
        exam.setId(cursor.getInt(cursor.getColumnIndex("ID")));
        exam.setSub(cursor.getString(cursor.getColumnIndex("type")));
        exam.setPracticeTimes(cursor.getInt(cursor.getColumnIndex("PRACTICE_TIMES")));
        exam.setFavorite(cursor.getInt(cursor.getColumnIndex("favorite")));
        return exam;
    }

    public static ExamModel toggleFavorite(ExamModel exam) {
        // Flips the flag on the passed object first: 0 becomes 1 and any other value becomes 0.
        // The update then matches on ID alone, so every row with this ID gets the new value
        // whatever its LEVEL. The same mutated object is returned.
        exam.setFavorite(exam.getFavorite() == 0 ? 1 : 0);
        ExamDatabase examDatabase = new ExamDatabase();
        SQLiteDatabase database = examDatabase.openDatabase();
        ContentValues values = new ContentValues();
        values.put("FAVORITE", exam.getFavorite());
        database.update("ELECTRICAL_EXAM", values, "ID=?", new String[]{exam.getId() + ""});
        database.close();
        return exam;
    }

    /*
        更新做题次数
     */
    public static void updatePracticeTimes(ExamModel exam) {
        // Stores the current day rather than a count. The eight-digit DATE_FORMAT text is parsed
        // to an int, so a day is kept as year*10000 + month*100 + day. Both the passed object and
        // the row matching its ID and LEVEL receive this value.
        exam.setPracticeTimes(Integer.parseInt(DATE_FORMAT.format(Calendar.getInstance().getTime())));
        ExamDatabase examDatabase = new ExamDatabase();
        SQLiteDatabase database = examDatabase.openDatabase();
        ContentValues values = new ContentValues();
        values.put("PRACTICE_TIMES", exam.getPracticeTimes());
        database.update("ELECTRICAL_EXAM", values, "id =? and LEVEL=?", new String[]{exam.getId()+"", exam.getLevel() + ""});
        database.close();
    }

    public SQLiteDatabase openDatabase() {
        // Opens the copy of data.db in the app's database directory and creates it from the
        // bundled asset the first time. Callers own the returned database and close it themselves.
        String dbDir = App.getInstance().getDatabasePath("data.db").getParent();
        String dbPath = dbDir + "/data.db";
        File dbFile = new File(dbPath);
        // Once the file exists it is opened directly; every call after the first copy takes this
        // path.
        if (dbFile.exists()) {
            log("");
            return SQLiteDatabase.openOrCreateDatabase(dbFile, null);
        }
        File databaseDir = new File(dbDir);
        log("" + databaseDir);
        // mkdir returns false when the directory already exists. The result is only logged, and if
        // the directory is still missing, the copy below fails.
        boolean flag = databaseDir.mkdir();
        log(flag ? "" : "");
        //加载asset中的SQLite3文件
        try (InputStream is = App.getInstance().getAssets().open("data.db");
             FileOutputStream fos = new FileOutputStream(dbFile)) {
            log("" + is);
            // Copies in 1 KB chunks until read returns -1 at the end of the stream.
            byte[] buffer = new byte[1024];
            int count;
            while ((count = is.read(buffer)) > 0) {
                fos.write(buffer, 0, count);
            }
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
            // A partial copy would later open as a corrupt database, so it is removed.
            dbFile.delete();
            // Throwing here keeps the recursive call below from running when no complete file
            // exists.
            throw new SQLiteException("data.db could not be copied", e);
        }
        // The second call finds the copied file and takes the direct-open branch, so the recursion
        // goes only one level deep.
        return openDatabase();//递归调用
    }
}
