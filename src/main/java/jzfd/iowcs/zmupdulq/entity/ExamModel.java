/*
 * Holds a question record as mutable fields with unchecked getters and setters: an id, title, four
 * selection strings, answer, myAnswer, analysis and sub text, plus favorite, level, type and
 * practice state. Strings start as null; level and type start at 1, while favorite, id and
 * practiceTimes start at 0. isDone and isCorrect are independent flags, and nothing here keeps
 * them consistent, so isCorrect can be true while isDone is false.
 */
package jzfd.iowcs.zmupdulq.entity;

public final class ExamModel {
    private String analysis;
    private String answer;
    /**
     * An int rather than a boolean, so any value is stored as given; nothing limits it to 0 or 1.
     */
    private int favorite;
    private int id;
    /**
     * The getter keeps the is prefix but the setter drops it: isCorrect() reads the flag and
     * setCorrect writes it, and isDone follows the same pattern.
     */
    private boolean isCorrect;
    private boolean isDone;
    /**
     * Level and type default to 1, unlike the other int fields, so a record that is never set
     * reports 1 for both.
     */
    private int level = 1;
    private String myAnswer;
    /**
     * 0 until the question is practised; updatePracticeTimes then stores the day as yyyyMMdd.
     */
    private int practiceTimes;
    private String selectiona;
    private String selectionb;
    private String selectionc;
    private String selectiond;
    private String sub;
    private String title;
    private int type = 1;

    public final String getAnalysis() {
        return this.analysis;
    }

    public final String getAnswer() {
        return this.answer;
    }

    public final int getFavorite() {
        return this.favorite;
    }

    public final int getId() {
        return this.id;
    }

    public final int getLevel() {
        return this.level;
    }

    public final String getMyAnswer() {
        return this.myAnswer;
    }

    public final int getPracticeTimes() {
        return this.practiceTimes;
    }

    public final String getSelectiona() {
        return this.selectiona;
    }

    public final String getSelectionb() {
        return this.selectionb;
    }

    public final String getSelectionc() {
        return this.selectionc;
    }

    public final String getSelectiond() {
        return this.selectiond;
    }

    public final String getSub() {
        return this.sub;
    }

    public final String getTitle() {
        return this.title;
    }

    public final int getType() {
        return this.type;
    }

    public final boolean isCorrect() {
        return this.isCorrect;
    }

    public final boolean isDone() {
        return this.isDone;
    }

    public final void setAnalysis(String analysis) {
        this.analysis = analysis;
    }

    public final void setAnswer(String answer) {
        this.answer = answer;
    }

    public final void setCorrect(boolean isCorrect) {
        this.isCorrect = isCorrect;
    }

    public final void setDone(boolean isDone) {
        this.isDone = isDone;
    }

    public final void setFavorite(int favorite) {
        this.favorite = favorite;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setLevel(int level) {
        this.level = level;
    }

    public final void setMyAnswer(String myAnswer) {
        this.myAnswer = myAnswer;
    }

    /**
     * Stores the value with no range check, so any int can overwrite a stored day, including 0.
     */
    public final void setPracticeTimes(int practiceTimes) {
        this.practiceTimes = practiceTimes;
    }

    public final void setSelectiona(String selectiona) {
        this.selectiona = selectiona;
    }

    public final void setSelectionb(String selectionb) {
        this.selectionb = selectionb;
    }

    public final void setSelectionc(String selectionc) {
        this.selectionc = selectionc;
    }

    public final void setSelectiond(String selectiond) {
        this.selectiond = selectiond;
    }

    public final void setSub(String sub) {
        this.sub = sub;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setType(int type) {
        this.type = type;
    }
}
