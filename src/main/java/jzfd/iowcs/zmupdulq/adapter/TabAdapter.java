/*
 * Binds TabModel entries to cells with an image and a title. It reads the model's fields directly
 * and loads the image through Glide with an ic_empty placeholder.
 */
package jzfd.iowcs.zmupdulq.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import jzfd.iowcs.zmupdulq.entity.TabModel;

import yuesq.hkaj.comg.R;

public class TabAdapter extends BaseQuickAdapter<TabModel, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder baseViewHolder, TabModel tabModel) {
        ImageView imageView = baseViewHolder.findView(R.id.img);
        Glide.with(getContext())
                .load(tabModel.img)
                .placeholder(R.mipmap.ic_empty)
                .into(imageView);
        baseViewHolder.setText(R.id.title, tabModel.title);
    }

    protected TabAdapter() {
        // Passes 0 as the layout id.
        super(0);
    }
}
