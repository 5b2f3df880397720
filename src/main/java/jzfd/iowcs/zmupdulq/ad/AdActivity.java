package jzfd.iowcs.zmupdulq.ad;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import jzfd.iowcs.zmupdulq.base.BaseActivity;

/**
 * Base of the screens that may carry ads. No ad network is built in here (a plain stand-in), so
 * the ad hooks go straight on with the screen's own work.
 */
public abstract class AdActivity extends BaseActivity {
    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate(), because that call runs initViews(). A screen using mContext
        // there would otherwise find it null.
        mContext = this;
        super.onCreate(savedInstanceState);
    }

    /** A short tip over the screen, closed after a moment. */
    public void showHint(View view, String text) {
        showTip(view, QMUITipDialog.Builder.ICON_TYPE_INFO, text);
    }

    public void showWarning(View view, String text) {
        showTip(view, QMUITipDialog.Builder.ICON_TYPE_FAIL, text);
    }

    /**
     * The view only carries the delayed close, which comes 1500 ms after the tip shows.
     */
    private void showTip(View view, int icon, String text) {
        QMUITipDialog tip = new QMUITipDialog.Builder(this).setIconType(icon).setTipWord(text).create();
        tip.show();
        view.postDelayed(tip::dismiss, 1500);
    }

    /**
     * Back always goes through handleBackPressed(), so a screen changes back by overriding that
     * one hook.
     */
    @Override
    public void onBackPressed() {
        handleBackPressed();
    }

    /** What back does on this screen: leave it. Screens that step back inside override it. */
    protected void handleBackPressed() {
        finish();
    }
}
