package exam.practice.app.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import jzfd.iowcs.zmupdulq.view.ProgressWebView;

import yuesq.hkaj.comg.R;

/**
 * Binding for IcpActivity; both views are required, and the back click is wired in initViews.
 */
public class IcpActivity_ViewBinding implements Unbinder {
    @UiThread
    public IcpActivity_ViewBinding(IcpActivity target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", ProgressWebView.class);
    }
    @Override
    public void unbind() {
    }
}
