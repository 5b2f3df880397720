/*
 * Builds the home tab: a horizontal row and a vertical list of video entries parsed from one JSON
 * asset, plus a feed ad in flFeed. A tap on the more button or on any entry does not open anything
 * at once; it records the choice in pendingId or selectedModel and calls showAd(). onLazyLoad then
 * posts openPending, which reads that record and clears it. A button tap takes priority over a
 * selected entry.
 */
package jzfd.iowcs.zmupdulq.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import java.util.List;

import jzfd.iowcs.zmupdulq.data.AssetReader;
import exam.practice.app.activity.SimplePlayer;
import exam.practice.app.activity.VideoActivity;
import jzfd.iowcs.zmupdulq.ad.AdFragment;
import jzfd.iowcs.zmupdulq.adapter.VideoAdapter;
import jzfd.iowcs.zmupdulq.adapter.VideoHorAdapter;
import jzfd.iowcs.zmupdulq.entity.VideoModel;

import yuesq.hkaj.comg.R;

public class HomeFragment extends AdFragment {
    @BindView(R.id.rv_hor)
    RecyclerView rvHor;
    @BindView(R.id.qib_more)
    QMUIAlphaImageButton qibMore;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;

    private VideoAdapter verticalAdapter;
    private VideoHorAdapter horAdapter;
    /**
     * NO_ID means no button tap is waiting; any other value makes openPending open the video
     * screen.
     */
    private int pendingId = View.NO_ID;
    /**
     * Entry picked from either list; null when nothing is waiting to play.
     */
    private VideoModel selectedModel;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }

    @Override
    protected void initViews() {
        showFeedAd(flFeed);
        // The asset must hold at least five entries, or subList(0, 5) throws; the first five go
        // to the horizontal row, the rest to the vertical list.
        List<VideoModel> videoModels = new Gson().fromJson(AssetReader.readAsset("json/事业单位考试前准备.json"), new TypeToken<List<VideoModel>>(){}.getType());
        rvHor.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        horAdapter = new VideoHorAdapter(videoModels.subList(0, 5));
        rvHor.setAdapter(horAdapter);
        horAdapter.setOnItemClickListener((quickAdapter, view, i) -> onHorItemClick(quickAdapter, view, i));

        rv.setLayoutManager(new LinearLayoutManager(context));
        // subList returns a view of the parsed list, not a copy; with exactly five entries this is
        // the empty range 5..5, not an error.
        verticalAdapter = new VideoAdapter(videoModels.subList(5, videoModels.size()));
        rv.setAdapter(verticalAdapter);
        verticalAdapter.setOnItemClickListener((quickAdapter, view, i) -> onVerItemClick(quickAdapter, view, i));

    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // Posting queues openPending on the main thread behind the work already waiting there,
        // instead of running it inside onLazyLoad.
        flFeed.post(() -> {
            openPending();
        });
    }

    // Carries out the action remembered before showAd()
    private void openPending() {
        if (pendingId != View.NO_ID) {
            VideoActivity.start(context, 3);
        } else {
            if (selectedModel != null) SimplePlayer.start(context, selectedModel.getTitle(), selectedModel.getUrl());
        }
        // Both fields are cleared after every call, even when nothing ran, so a later lazy load
        // does not repeat the same launch.
        selectedModel = null;
        pendingId = View.NO_ID;
    }

    @OnClick
    public void onClick(View view) {
        // The binding wires only qib_more here; any id other than NO_ID marks a button tap as
        // pending.
        pendingId = view.getId();
        showAd();
    }

    private void onHorItemClick(BaseQuickAdapter quickAdapter, View view, int i) {
        // i indexes the adapter's own five-entry slice, so getItem(0) is the first parsed entry.
        selectedModel = horAdapter.getItem(i);
        showAd();
    }

    private void onVerItemClick(BaseQuickAdapter quickAdapter, View view, int i) {
        // Here i indexes the vertical slice, so position 0 is the sixth parsed entry.
        selectedModel = verticalAdapter.getItem(i);
        showAd();
    }
}
