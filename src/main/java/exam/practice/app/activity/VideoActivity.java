/*
 * Lists one slice of a bundled video catalogue in a two-column grid and opens SimplePlayer for a
 * tapped item. initViews parses the whole JSON asset into VideoModel objects, then the int "type"
 * extra picks the title and the index range the adapter shows. A tap passes the item's title and
 * URL to SimplePlayer.
 */
package exam.practice.app.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.List;

import jzfd.iowcs.zmupdulq.ad.AdActivity;
import jzfd.iowcs.zmupdulq.adapter.VideoAdapter;
import jzfd.iowcs.zmupdulq.data.AssetReader;
import jzfd.iowcs.zmupdulq.entity.VideoModel;

import yuesq.hkaj.comg.R;

public class VideoActivity extends AdActivity {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    @BindView(R.id.rv)
    RecyclerView rv;

    private VideoAdapter adapter;
    private VideoModel currentVideo;

    public static void start(Context context, int type) {
        Intent starter = new Intent(context, VideoActivity.class);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video;
    }

    @Override
    protected void initViews() {
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        rv.setLayoutManager(new GridLayoutManager(context, 2));
        // The adapter starts with no data; setList fills it once the type is known.
        adapter = new VideoAdapter(null);
        rv.setAdapter(adapter);
        // The asset is read and parsed synchronously each time the screen opens.
        List<VideoModel> allVideo = new Gson().fromJson(AssetReader.readAsset("json/事业单位考试试题题库.json"), new TypeToken<List<VideoModel>>() {
        }.getType());

        int type = getIntent().getIntExtra("type", 0);
        // Type 0 shows items 0–14, 1 shows 15–29, 2 shows 30–44, and 3 shows 45 to the end; with
        // 60 entries, for example, type 3 shows 15 items. subList throws if the asset has fewer
        // entries than the range needs, and any other type leaves the grid empty and untitled.
        switch (type) {
            case 1:
                topBar.setTitle("热门课程");
                adapter.setList(allVideo.subList(15, 30));
                break;
            case 2:
                topBar.setTitle("最新课程");
                adapter.setList(allVideo.subList(30, 45));
                break;
            case 3:
                topBar.setTitle("更多");
                adapter.setList(allVideo.subList(45, allVideo.size()));
                break;
            case 0:
                topBar.setTitle("精讲课程");
                adapter.setList(allVideo.subList(0, 15));
                break;
        }
        adapter.setOnItemClickListener(this::onItemClick);
    }

    private void onItemClick(BaseQuickAdapter quickAdapter, View view, int pos) {
        // pos counts within the shown slice, so the item comes from the adapter, not from the full
        // parsed list.
        currentVideo = adapter.getItem(pos);
        SimplePlayer.start(context, currentVideo.getTitle(), currentVideo.getUrl());
    }

    private void onBackClick(View view) {
        finish();
    }

}
