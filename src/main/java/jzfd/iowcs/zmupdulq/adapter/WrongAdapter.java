/*
 * Lists wrongly answered ExamModel questions. Each title gets a numbered prefix built from the
 * item's adapter position, with paragraph tags removed.
 */
package jzfd.iowcs.zmupdulq.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import jzfd.iowcs.zmupdulq.data.AppUtils;
import jzfd.iowcs.zmupdulq.entity.ExamModel;

import yuesq.hkaj.comg.R;

public class WrongAdapter extends BaseQuickAdapter<ExamModel, BaseViewHolder> {
    public WrongAdapter(List<ExamModel> list) {
        super(R.layout.item_wrong,list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ExamModel item) {
        // Position 0 passes "1" to AppUtils.spellNumber. The title has every "<p>" and "</p>"
        // removed, so "<p>Q</p>" shows as "Q".
        baseViewHolder.setText(R.id.title,"第"+ AppUtils.spellNumber((baseViewHolder.getAdapterPosition()+1)+"")+"题  "+item.getTitle().replace("<p>","").replace("</p>",""));
    }

}
