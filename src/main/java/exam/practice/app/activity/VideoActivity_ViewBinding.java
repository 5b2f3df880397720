package exam.practice.app.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.c_2;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import yuesq.hkaj.comg.R;

public class VideoActivity_ViewBinding implements Unbinder {

    @UiThread
    public VideoActivity_ViewBinding(VideoActivity videoActivity, View view) {
        videoActivity.topBar = c_2.c(view, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        videoActivity.rv = c_2.c(view, R.id.rv, "field 'rv'", RecyclerView.class);
    }

}
