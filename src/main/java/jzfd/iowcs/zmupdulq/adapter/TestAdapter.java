/*
 * Lists ExamModel questions by title only, using the item_test layout.
 */
package jzfd.iowcs.zmupdulq.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import jzfd.iowcs.zmupdulq.entity.ExamModel;

import yuesq.hkaj.comg.R;

public class TestAdapter extends BaseQuickAdapter<ExamModel, BaseViewHolder> {
    public TestAdapter() {
        super(R.layout.item_test);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ExamModel testModel) {
        // No answer or option data is bound. Only the title text is shown.
        baseViewHolder.setText(R.id.title,testModel.getTitle());
    }
}
