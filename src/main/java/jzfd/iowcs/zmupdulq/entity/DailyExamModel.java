/*
 * Records a day string, a question id string and a level as plain mutable fields; both strings
 * start as null.
 */
package jzfd.iowcs.zmupdulq.entity;

public final class DailyExamModel {
    private String currentDay;
    /**
     * Defaults to 1, so an object whose level is never set still reports 1, not 0.
     */
    private int level = 1;
    private String questionId;

    public final String getCurrentDay() {
        return this.currentDay;
    }

    public final int getLevel() {
        return this.level;
    }

    public final String getQuestionId() {
        return this.questionId;
    }

    public final void setCurrentDay(String currentDay) {
        this.currentDay = currentDay;
    }

    public final void setLevel(int level) {
        this.level = level;
    }

    public final void setQuestionId(String questionId) {
        this.questionId = questionId;
    }
}
