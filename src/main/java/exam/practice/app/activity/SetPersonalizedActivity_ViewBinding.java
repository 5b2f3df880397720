/*
 * Looks up the top bar and the personalized-ad image by ID, stores them in the activity, and
 * routes clicks on the image to viewClick. unbind clears nothing.
 */
package exam.practice.app.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import yuesq.hkaj.comg.R;

public class SetPersonalizedActivity_ViewBinding implements Unbinder {
    @UiThread
    public SetPersonalizedActivity_ViewBinding(SetPersonalizedActivity activity, View source) {
        activity.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        // One required lookup serves both the field and the click listener; castView then checks
        // that the view is an ImageView.
        View view = Utils.findRequiredView(source, R.id.qib_personalized_ad, "field 'qibPersonalizedAd' and method 'viewClick'");
        activity.qibPersonalizedAd = Utils.castView(view, R.id.qib_personalized_ad, "field 'qibPersonalizedAd'", ImageView.class);
        // ButterKnife's debouncing listener drops further clicks posted in the same frame as the
        // first, so a fast double tap toggles the setting only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.viewClick(view);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
