package jzfd.iowcs.zmupdulq.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.b_2;
import butterknife.b.c_2;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import yuesq.hkaj.comg.R;

/**
 * Binds Tab2Frament views; only R.id.start gets a listener, calling onClick.
 */
public class Tab2Frament_ViewBinding implements Unbinder {
  @UiThread
  public Tab2Frament_ViewBinding(Tab2Frament target, View source) {
    target.topBar = butterknife.b.c_2.c(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    target.tabList = butterknife.b.c_2.c(source, R.id.tabList, "field 'tabList'", RecyclerView.class);
    target.tvNow = butterknife.b.c_2.c(source, R.id.tv_now, "field 'tvNow'", TextView.class);
    View view;
    // R.id.start is looked up in the fragment root; the per-row start buttons are handled by the
    // adapter instead.
    view = butterknife.b.c_2.b(source, R.id.start, "method 'onClick'");
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
  }
}
