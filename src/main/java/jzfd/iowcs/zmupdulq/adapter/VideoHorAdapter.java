/*
 * Horizontal version of the video cell, using item_video_hor. It loads the thumbnail with Glide
 * and shows the title and duration, where VideoAdapter shows the author.
 */
package jzfd.iowcs.zmupdulq.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import jzfd.iowcs.zmupdulq.entity.VideoModel;

import yuesq.hkaj.comg.R;

public class VideoHorAdapter extends BaseQuickAdapter<VideoModel, BaseViewHolder> {
    public VideoHorAdapter(List<VideoModel> list) {
        // The given list becomes the adapter's initial data.
        super(R.layout.item_video_hor,list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, VideoModel videoModel) {
        ImageView imageView = baseViewHolder.findView(R.id.img);
        Glide.with(getContext())
                .load(videoModel.getImg())
                .placeholder(R.mipmap.ic_empty)
                .into(imageView);
        baseViewHolder.setText(R.id.title,videoModel.getTitle());
        // getDuration is set as the text as-is. Any formatting of it comes from VideoModel.
        baseViewHolder.setText(R.id.des,videoModel.getDuration());
    }
}
