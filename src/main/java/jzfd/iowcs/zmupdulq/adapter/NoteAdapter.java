/*
 * Lists LogModel entries as cards that show an image, a title and text. Glide loads the image into
 * each card's ImageView and shows ic_empty as a placeholder while loading.
 */
package jzfd.iowcs.zmupdulq.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.text.SimpleDateFormat;

import jzfd.iowcs.zmupdulq.entity.LogModel;

import yuesq.hkaj.comg.R;

public class NoteAdapter extends BaseQuickAdapter<LogModel, BaseViewHolder> {
    /**
     * Formatters for the day, time and weekday. convert does not use them.
     */
    SimpleDateFormat YYYY = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat HHMMSS = new SimpleDateFormat("HH:mm:ss");
    SimpleDateFormat DD = new SimpleDateFormat("dd");
    SimpleDateFormat week = new SimpleDateFormat("E");

    public NoteAdapter() {
        super(R.layout.item_note);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, LogModel logModel) {
        ImageView imageView = baseViewHolder.getView(R.id.img);
        // Glide is tied to the adapter's context, and the placeholder covers the view until the
        // load finishes.
        Glide.with(getContext())
                .load(logModel.getImg())
                .placeholder(R.mipmap.ic_empty)
                .into(imageView);
        baseViewHolder.setText(R.id.title,logModel.getTitle());
        // Title and content are set as-is, with no formatting.
        baseViewHolder.setText(R.id.content,logModel.getContent());
    }

}
