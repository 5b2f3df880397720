/*
 * Settings screen with one toggle for personalized ads, whose value lives in AdConfig. initViews
 * draws the icon from the stored value, and viewClick, wired up by the binding class, flips the
 * value and the icon together.
 */
package exam.practice.app.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import jzfd.iowcs.zmupdulq.ad.AdActivity;
import jzfd.iowcs.zmupdulq.ad.AdConfig;

import yuesq.hkaj.comg.R;

public class SetPersonalizedActivity extends AdActivity {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    @BindView(R.id.qib_personalized_ad)
    ImageView qibPersonalizedAd;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_personalized;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("设置").setTextColor(Color.BLACK);
        topBar.addLeftImageButton(R.mipmap.feed_black_back, R.id.top_bar_left_image).setOnClickListener(this::onBackClick);
        qibPersonalizedAd.setImageResource(AdConfig.isPersonalizedAdEnabled() ? R.mipmap.icon_set_notice_open : R.mipmap.icon_set_notice_close);
    }

    /**
     * The annotation lists no IDs; the binding class sends qib_personalized_ad clicks here, and
     * the ID check ignores any other view.
     */
    @OnClick
    public void viewClick(View view) {
        if (view.getId() == R.id.qib_personalized_ad) {
            // The new state comes from the stored value, not the icon. For example, stored true
            // becomes false, the close icon is shown, and then false is saved.
            boolean isOpen = !AdConfig.isPersonalizedAdEnabled();
            qibPersonalizedAd.setImageResource(isOpen ? R.mipmap.icon_set_notice_open : R.mipmap.icon_set_notice_close);
            AdConfig.setPersonalizedAdEnabled(isOpen);
        }
    }

    private void onBackClick(View view) {
        finish();
    }

}
