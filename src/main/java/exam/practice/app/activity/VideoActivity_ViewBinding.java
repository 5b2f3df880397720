/*
 * Binds VideoActivity's top bar and RecyclerView from the layout by ID, and throws if either view
 * is missing or of another type; unbind does nothing.
 */
package exam.practice.app.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import yuesq.hkaj.comg.R;

public class VideoActivity_ViewBinding implements Unbinder {

    @UiThread
    public VideoActivity_ViewBinding(VideoActivity videoActivity, View view) {
        videoActivity.topBar = Utils.findRequiredViewAsType(view, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        videoActivity.rv = Utils.findRequiredViewAsType(view, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
