/*
 * Runs the practice tab: a feed ad, a list of questions of one category from ExamDatabase, menu
 * buttons, and a popup of subjects built on first use. Taps store what to open in pendingType,
 * pendingSubjectId or selectedIndex and then call showAd(). onLazyLoad posts launchPending, which
 * opens an exam or the notes screen from those fields. launchPending checks pendingType first,
 * then the popup subject, then the list position, and resets only the first two.
 */
package jzfd.iowcs.zmupdulq.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.qmuiteam.qmui.widget.popup.QMUIPopups;

import jzfd.iowcs.zmupdulq.data.ExamDatabase;
import exam.practice.app.activity.ExamActivity;
import exam.practice.app.activity.NoteActivity;
import jzfd.iowcs.zmupdulq.ad.AdFragment;
import jzfd.iowcs.zmupdulq.adapter.TestAdapter;
import jzfd.iowcs.zmupdulq.adapter.TestTypeAdapter;
import jzfd.iowcs.zmupdulq.entity.TestTypeModel;

import yuesq.hkaj.comg.R;

public class TestFragment extends AdFragment {
    @BindView(R.id.menu01)
    QMUIAlphaImageButton menu01;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;

    private TestAdapter adapter;
    private QMUIPopup popupMenu;
    /**
     * -1 means no menu button is waiting; onClick stores 2, 3, 4 or 5.
     */
    private int pendingType = -1;
    private int pendingSubjectId = -1;
    /**
     * Row last tapped in the list; starts at 0.
     */
    private int selectedIndex = 0;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_test;
    }

    @Override
    protected void initViews() {
        showFeedAd(flFeed);
        rv.setLayoutManager(new LinearLayoutManager(context));
        adapter = new TestAdapter();
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener((quickAdapter, view, i) -> onItemClick(quickAdapter, view, i));
        loadQuestions();
    }


    @Override
    protected void onLazyLoad() {
        // Queues launchPending on the main thread behind the work already waiting there.
        flFeed.post(() -> {
            launchPending();
        });
    }
    @OnClick
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.menu01:
                // The popup is built on the first menu01 tap and reused after that.
                if(popupMenu == null){
                    initPopupMenu();
                }
                popupMenu.show(menu01);
                break;
            case R.id.menu02:
                pendingType = 2;
                showAd();
                break;
            case R.id.menu03:
                pendingType = 3;
                showAd();
                break;
            case R.id.menu04:
                pendingType = 4;
                showAd();
                break;
            case R.id.qib_more:
                pendingType = 5;
                showAd();
                break;
        }
    }

    // Carries out the action remembered before showAd()
    private void launchPending(){
        if (pendingType != -1) {
            // Example: menu04 stores 4, which starts the exam with 8; menu02 stores 2, which
            // starts it with 7.
            switch (pendingType) {
                case 2:
                    ExamActivity.Launcher.startExam(getContext(), 7);
                    break;
                case 3:
                    startActivity(new Intent(context, NoteActivity.class));
                    break;
                case 4:
                    ExamActivity.Launcher.startExam(getContext(), 8);
                    break;
            }
        } else {
            if(pendingSubjectId != -1){
                ExamActivity.Launcher.startExam(context, pendingSubjectId);
            }else if(selectedIndex != -1){
                ExamActivity.Launcher.startExamAtPosition(context, 16, selectedIndex);
            }
        }
        // selectedIndex is left unchanged here.
        pendingType = -1;
        pendingSubjectId = -1;
    }

    private void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
        selectedIndex  = position;
        showAd();
    }

    private void loadQuestions() {
        adapter.setList(ExamDatabase.getExamsByType("综合知识", 0));
    }

    private void initPopupMenu() {
        TestTypeAdapter typeAdapter = new TestTypeAdapter(context, TestTypeModel.getData());
        AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // type comes from the tapped TestTypeModel and is passed straight to startExam in
                // launchPending.
                pendingSubjectId = typeAdapter.getItem(position).type;
                showAd();
                // popupMenu is assigned below, after this listener is created, so it is read at
                // tap time rather than captured now.
                if (popupMenu != null) {
                    popupMenu.dismiss();
                }
            }
        };
        // Sizes are given in dp and converted by QMUIDisplayHelper.dpToPx, so 97 × 200 dp gives a fixed popup box on
        // any density.
        popupMenu = QMUIPopups.listPopup(context, QMUIDisplayHelper.dpToPx(97), QMUIDisplayHelper.dpToPx(200), typeAdapter, onItemClickListener);
        popupMenu.bgColor(Color.WHITE);
        popupMenu.radius(QMUIDisplayHelper.dpToPx(8));
        popupMenu.shadow(true);
        // Keeps a 15 dp vertical gap from menu01 whether the popup opens above or below it;
        // edgeProtection keeps it 16 dp clear of the screen edges.
        popupMenu.offsetYIfTop(QMUIDisplayHelper.dpToPx(15));
        popupMenu.offsetYIfBottom(QMUIDisplayHelper.dpToPx(15));
        popupMenu.edgeProtection(QMUIDisplayHelper.dpToPx(16));
    }
}
