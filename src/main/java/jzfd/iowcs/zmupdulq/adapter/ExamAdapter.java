/*
 * Binds one multiple-choice question per item, with four option views and a hidden answer panel.
 * An unanswered item takes clicks. A click stores the chosen answer and correctness on the
 * ExamModel, updates adapter-wide tallies, tells the listener, then locks the item into its result
 * view. Because the result is kept on the model, rebinding an answered item goes straight to
 * showResult. Wrong results are also passed to ExamDatabase.
 */
package jzfd.iowcs.zmupdulq.adapter;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import jzfd.iowcs.zmupdulq.data.ExamDatabase;
import jzfd.iowcs.zmupdulq.entity.ExamModel;

import yuesq.hkaj.comg.R;

@SuppressLint("SetTextI18n")
public class ExamAdapter extends BaseQuickAdapter<ExamModel, BaseViewHolder> {
    /**
     * Running totals over every item answered through this adapter. They are sent whole with each
     * onAnswered call, not per item.
     */
    private int correctCount = 0;
    private int wrongCount = 0;
    /**
     * When true, each click first reports the question through ExamDatabase.updatePracticeTimes.
     */
    private boolean practiceMode = false;

    public ExamAdapter() {
        super(R.layout.item_exam);
    }

    /**
     * 统一设置选项为默认状态
     */
    private void resetOptions(TextView tvA, TextView tvB, TextView tvC, TextView tvD, LinearLayout llAnswer) {
        // Re-enables the options because a recycled view may still be disabled from an answered
        // item.
        tvA.setEnabled(true);
        tvB.setEnabled(true);
        tvC.setEnabled(true);
        tvD.setEnabled(true);
        llAnswer.setVisibility(View.GONE);
    }

    /**
     * 展示答题结果
     */
    private void showResult(TextView tvA, TextView tvB, TextView tvC, TextView tvD, LinearLayout llAnswer, ExamModel m) {
        // 禁用所有
        tvA.setEnabled(false);
        // Disabled options stop later clicks, so an item can be answered only once.
        tvB.setEnabled(false);
        tvC.setEnabled(false);
        tvD.setEnabled(false);
        llAnswer.setVisibility(View.VISIBLE);

        // 根据用户选择设置正确/错误背景
        TextView selectedView;
        // The literal goes first so a null answer gives false instead of throwing. Both letter and
        // digit forms are matched because the stored answer depends on the question type.
        if ("A".equalsIgnoreCase(m.getMyAnswer()) || "0".equalsIgnoreCase(m.getMyAnswer())) {
            selectedView = tvA;
        }else if ("B".equalsIgnoreCase(m.getMyAnswer()) || "1".equalsIgnoreCase(m.getMyAnswer())) {
            selectedView = tvB;
        }else if ("C".equalsIgnoreCase(m.getMyAnswer())) {
            selectedView = tvC;
        }else{
            // Any answer not matched above, including null, is shown on option D.
            selectedView = tvD;
        }
        Log.d("89757", "isCorrect: " + m.isCorrect());
        if (m.isCorrect()) {
            setBackgroundRes(selectedView, R.mipmap.bg_yes);
        } else {
            // Runs each time a wrong result is shown, including when an answered item is bound
            // again.
            ExamDatabase.addWrongQuestion(m);

            setBackgroundRes(selectedView, R.mipmap.bg_no);
            // Only the wrong case marks the right option too. The user sees their pick in bg_no
            // and the key in bg_yes. Answer "B" or "1" marks tvB.
            TextView correctView = tvA;
            if ("A".equalsIgnoreCase(m.getAnswer()) || "0".equalsIgnoreCase(m.getAnswer())) {
                correctView = tvA;
            }else if ("B".equalsIgnoreCase(m.getAnswer()) || "1".equalsIgnoreCase(m.getAnswer())) {
                correctView = tvB;
            }else if ("C".equalsIgnoreCase(m.getAnswer())) {
                correctView = tvC;
            }else{
                correctView = tvD;
            }
            setBackgroundRes(correctView, R.mipmap.bg_yes);
        }
    }

    /**
     * 绑定选项点击事件
     */
    private void bindOptions(TextView tvA, TextView tvB, TextView tvC, TextView tvD, LinearLayout llAnswer, ExamModel exam) {
        // The done flag on the model, not the view, decides the state, so recycled views show each
        // question correctly.
        if (exam.isDone()) {
            showResult(tvA, tvB, tvC, tvD, llAnswer, exam);
        } else {
            // 先恢复默认状态
            resetOptions(tvA, tvB, tvC, tvD, llAnswer);

            // A 选项
            tvA.setOnClickListener(v -> {
                if (practiceMode) {
                    ExamDatabase.updatePracticeTimes(exam);
                }
                exam.setDone(true);
                // Type 1 stores a letter. Other types store "0" for A and "1" for B, and
                // correctness compares this string with the stored answer, ignoring case.
                String selected = exam.getType() == 1 ? "A" : "0";
                exam.setMyAnswer(selected);
                exam.setCorrect(selected.equalsIgnoreCase(exam.getAnswer()));
                if (exam.isCorrect()){
                    // Each click adds to exactly one tally. The same click marks the item done, so
                    // the item is not counted twice.
                    correctCount++;
                }else{
                    wrongCount++;
                }
                if (listener!=null){
                    // getItemPosition finds the item's index in the adapter's data.
                    listener.onAnswered(correctCount,wrongCount,getItemPosition(exam));
                }
                // Called last so the locked view reflects the answer and correctness just stored.
                showResult(tvA, tvB, tvC, tvD, llAnswer, exam);

            });

            // B 选项
            tvB.setOnClickListener(v -> {
                if (practiceMode) {
                    ExamDatabase.updatePracticeTimes(exam);
                }
                exam.setDone(true);
                String selected = exam.getType() == 1 ? "B" : "1";
                exam.setMyAnswer(selected);
                exam.setCorrect(selected.equalsIgnoreCase(exam.getAnswer()));
                if (exam.isCorrect()){
                    correctCount++;
                }else{
                    wrongCount++;
                }
                if (listener!=null){
                    listener.onAnswered(correctCount,wrongCount,getItemPosition(exam));
                }
                showResult(tvA, tvB, tvC, tvD, llAnswer, exam);

            });

            // C 选项
            tvC.setOnClickListener(v -> {
                if (practiceMode) {
                    ExamDatabase.updatePracticeTimes(exam);
                }
                exam.setDone(true);
                // Type 1 stores "C" here.
                String selected = exam.getType() == 1 ? "C" : "1";
                exam.setMyAnswer(selected);
                exam.setCorrect(selected.equalsIgnoreCase(exam.getAnswer()));
                if (exam.isCorrect()){
                    correctCount++;
                }else{
                    wrongCount++;
                }
                if (listener!=null){
                    listener.onAnswered(correctCount,wrongCount,getItemPosition(exam));
                }
                showResult(tvA, tvB, tvC, tvD, llAnswer, exam);
            });

            // D 选项
            tvD.setOnClickListener(v -> {
                if (practiceMode) {
                    ExamDatabase.updatePracticeTimes(exam);
                }
                exam.setDone(true);
                // Type 1 stores "D" here.
                String selected = exam.getType() == 1 ? "D" : "1";
                exam.setMyAnswer(selected);
                exam.setCorrect(selected.equalsIgnoreCase(exam.getAnswer()));
                if (exam.isCorrect()){
                    correctCount++;
                }else{
                    wrongCount++;
                }
                if (listener!=null){
                    listener.onAnswered(correctCount,wrongCount,getItemPosition(exam));
                }
                showResult(tvA, tvB, tvC, tvD, llAnswer, exam);

            });
        }
    }

    /**
     * 设置背景图
     */
    private void setBackgroundRes(TextView textView, int resId) {
        textView.setBackgroundResource(resId);
    }

    /**
     * 实现 convert 方法
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, ExamModel m) {
        TextView tv_question = baseViewHolder.getView(R.id.tv_question);
        TextView tv_choice_a = baseViewHolder.getView(R.id.tv_choice_a);
        TextView tv_choice_b = baseViewHolder.getView(R.id.tv_choice_b);
        TextView tv_choice_c = baseViewHolder.getView(R.id.tv_choice_c);
        TextView tv_choice_d = baseViewHolder.getView(R.id.tv_choice_d);
        LinearLayout ll_answer = baseViewHolder.getView(R.id.ll_answer);
        TextView tv_title_analysis = baseViewHolder.getView(R.id.tv_title_analysis);
        TextView tv_answer = baseViewHolder.getView(R.id.tv_answer);
        TextView tv_analysis = baseViewHolder.getView(R.id.tv_analysis);

        // 题目
        tv_question.setText(m.getTitle());

        // 设置默认背景
        setBackgroundRes(tv_choice_a, R.mipmap.bg_nor);
        // All four backgrounds are reset first so a recycled view does not keep yes/no marks.
        // showResult then sets them again for answered items.
        setBackgroundRes(tv_choice_b, R.mipmap.bg_nor);
        setBackgroundRes(tv_choice_c, R.mipmap.bg_nor);
        setBackgroundRes(tv_choice_d, R.mipmap.bg_nor);

        // 文本
        tv_choice_a.setText(m.getSelectiona().replace("A.", ""));
        // replace removes every "B." in the text, not only a leading one. For example, "B.Blue"
        // becomes "Blue".
        tv_choice_b.setText(m.getSelectionb().replace("B.", ""));
        tv_choice_c.setText(m.getSelectionc().replace("C.", ""));
        tv_choice_d.setText(m.getSelectiond().replace("D.", ""));
        // The answer panel shows the raw stored answer, which may be a letter or a digit.
        tv_answer.setText("答案：" + m.getAnswer());

        // 绑定点击逻辑
        bindOptions(tv_choice_a, tv_choice_b, tv_choice_c, tv_choice_d, ll_answer, m);
    }

    public interface OnAnswerListener {
        /**
         * Gets the cumulative correct and wrong totals plus the adapter position of the item just
         * answered.
         */
        void onAnswered(int correctCount, int wrongCount, int position);
    }

    private OnAnswerListener listener;

    public void setOnAnswerListener(OnAnswerListener listener) {
        this.listener = listener;
    }


    public void setPracticeMode(boolean practiceMode) {
        // Affects only clicks made after this call.
        this.practiceMode = practiceMode;
    }
}
