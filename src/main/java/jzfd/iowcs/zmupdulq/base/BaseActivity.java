/*
 * Sets up every screen in a fixed order: content view, then view binding, then initViews. Because
 * of this order, subclasses can use bound views inside initViews. It also owns at most one loading
 * tip dialog at a time, and releases both that dialog and the binding when the screen is
 * destroyed.
 */
package jzfd.iowcs.zmupdulq.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Base of every screen: sets the layout, binds its views through the screen's _ViewBinding class
 * and then calls initViews().
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Context context;
    protected Activity activity;
    private Unbinder unbinder;
    /**
     * The loading dialog currently open, or null when none is showing.
     */
    private QMUITipDialog loading;

    protected abstract int getLayoutId();

    protected abstract void initViews();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        activity = this;
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        initViews();
    }

    public void showLoading(String message) {
        // Any earlier dialog is closed first, so repeated calls never leave an older dialog on
        // screen with no reference left to dismiss it.
        hideLoading();
        loading = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(message)
                .create();
        loading.show();
    }

    public void hideLoading() {
        if (loading != null) {
            loading.dismiss();
            loading = null;
        }
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        unbinder.unbind();
        super.onDestroy();
    }
}
