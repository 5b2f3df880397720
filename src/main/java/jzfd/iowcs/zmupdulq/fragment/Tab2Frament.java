/*
 * Shows the wrong-answer list from ExamDatabase and a count of those questions. The list is
 * reloaded when the views are set up, on every resume, and on each RefreshEvent from EventBus. A
 * tap on the start button or on a row's start child records pendingId or pendingPosition and calls
 * showAd(). onLazyLoad then posts a runnable that opens the exam screen with 7, either from the
 * beginning or at the stored row, and clears both fields.
 */
package jzfd.iowcs.zmupdulq.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import jzfd.iowcs.zmupdulq.data.ExamDatabase;
import exam.practice.app.activity.ExamActivity;
import jzfd.iowcs.zmupdulq.ad.AdFragment;
import jzfd.iowcs.zmupdulq.adapter.WrongAdapter;
import jzfd.iowcs.zmupdulq.entity.RefreshEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import yuesq.hkaj.comg.R;

public class Tab2Frament extends AdFragment {
    @BindView(R.id.tabList)
    RecyclerView tabList;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.tv_now)
    TextView tvNow;
    private WrongAdapter adapter;
    private int pendingId = View.NO_ID;
    /**
     * NO_POSITION means no row is waiting; a pending button tap in pendingId takes priority over
     * it.
     */
    private int pendingPosition = RecyclerView.NO_POSITION;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("错题记录");
        tabList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with no data; loadWrongQuestions fills it a few lines below.
        adapter = new WrongAdapter(null);
        tabList.setAdapter(adapter);
        // Registers R.id.start inside each row as a child click target for the listener below.
        adapter.addChildClickViewIds(R.id.start);
        adapter.setOnItemChildClickListener((quickAdapter, view, position) -> onItemClick(quickAdapter, view, position));
        loadWrongQuestions();
        // The empty layout appears whenever the list set here or by a later reload is empty.
        adapter.setEmptyView(R.layout.empty_view);
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        topBar.post(new Runnable() {
            @Override
            public void run() {
                if(pendingId != View.NO_ID){
                    ExamActivity.Launcher.startExam(getContext(), 7);
                } else if (pendingPosition != RecyclerView.NO_POSITION){
                    ExamActivity.Launcher.startExamAtPosition(getContext(), 7, pendingPosition);
                }
                // Both fields are reset even when nothing launched, so one tap opens at most one
                // exam.
                pendingPosition = RecyclerView.NO_POSITION;
                pendingId = View.NO_ID;
            }
        });
    }

    @OnClick
    public void onClick(View view) {
        pendingId = view.getId();
        showAd();
    }

    private void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
        pendingPosition = position;
        showAd();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and removed in onDestroy, so updateData keeps receiving events
        // while the fragment exists, including when it is not resumed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadWrongQuestions();
    }

    private void loadWrongQuestions() {
        adapter.setList(ExamDatabase.getWrongQuestions());
        // Example: a count of 12 shows "12题".
        tvNow.setText(ExamDatabase.countWrongQuestions() + "题");
    }

    /**
     * MAIN mode delivers the event on the main thread, so the adapter and text view can be updated
     * directly even when the event was posted from another thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateData(RefreshEvent event) {
        if (event != null) {
            loadWrongQuestions();
        }
    }
}
