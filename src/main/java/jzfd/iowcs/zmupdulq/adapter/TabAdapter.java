package jzfd.iowcs.zmupdulq.adapter;

import android.widget.ImageView;

import com.bumptech.glide.b_2;
import com.bumptech.glide.h;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import jzfd.iowcs.zmupdulq.entity.TabModel;

import yuesq.hkaj.comg.R;

/**
 * Layout id 0 means the item view must come from a subclass, which the protected constructor also
 * implies.
 */
public class TabAdapter extends BaseQuickAdapter<TabModel, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder baseViewHolder, TabModel videoModel) {
        ImageView imageView = baseViewHolder.findView(R.id.img);
        ((h) b_2.t(q())
                .p(videoModel.img)
                .P(R.mipmap.ic_empty))
                .o0(imageView);
        baseViewHolder.setText(R.id.title, videoModel.title);
    }

    protected TabAdapter() {
        super(0);
    }
}
