/*
 * Shows an answer-sheet grid of 1-based question numbers. Each number gets a yes or no icon
 * depending on whether the question at that place has been practised. setQuestionCount fills the
 * grid, and setQuestions supplies the ExamModel list that convert checks, so both should be set
 * before cells are bound.
 */
package jzfd.iowcs.zmupdulq.adapter;

import android.util.Log;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import jzfd.iowcs.zmupdulq.entity.ExamModel;

import yuesq.hkaj.comg.R;

public class AnswerSheetAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    /**
     * Index i in this list matches grid number i + 1.
     */
    private List<ExamModel> questions;

    public AnswerSheetAdapter(List<ExamModel> questions) {
        super(R.layout.item_answer_sheet);
        this.questions = questions;
    }

    @Override
    protected void convert(BaseViewHolder holder, Integer item) {
        holder.setText(R.id.tv_item,item+"");
        TextView tv_item = holder.getView(R.id.tv_item);
        // Rebuilt on every bind from the current list, so the icon always follows the latest
        // practice counts.
        List<Integer> answered=new ArrayList<>();
        for (int i = 0; i < questions.size(); i++) {
            if (questions.get(i).getPracticeTimes()!=0){
                // Stores the 1-based number. For example, practice counts [0, 2, 0] give [2], so
                // only cell 2 shows icon_yes.
                answered.add(i+1);
            }

        }
        Log.d("TAG", "INS:"+answered);
        tv_item.setBackgroundResource(answered.contains(item)?R.mipmap.icon_yes: R.mipmap.icon_no);
    }
    
    public void setQuestionCount(int count) {
        List<Integer> list = new ArrayList<>();
        // Produces 1..count. A count of 0 or less gives an empty grid.
        for (int i = 1; i <=count; i++) {
            list.add(i);
        }
        setList(list);
    }

    public void setQuestions(List<ExamModel> questions) {
        this.questions = questions;
        // Refreshes every cell so each one checks its icon against the new list.
        notifyDataSetChanged();
    }

}
