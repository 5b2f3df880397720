/*
 * Pairs a question id string with a level that defaults to 1; the id starts null, and neither
 * field is checked.
 */
package jzfd.iowcs.zmupdulq.entity;

public final class WrongQuestionModel {
    private int level = 1;
    private String questionId;

    public final int getLevel() {
        return this.level;
    }

    public final String getQuestionId() {
        return this.questionId;
    }

    public final void setLevel(int level) {
        this.level = level;
    }

    public final void setQuestionId(String questionId) {
        this.questionId = questionId;
    }
}
