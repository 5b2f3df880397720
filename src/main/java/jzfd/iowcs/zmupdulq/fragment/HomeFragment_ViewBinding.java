package jzfd.iowcs.zmupdulq.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.b_2;
import butterknife.b.c_2;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import yuesq.hkaj.comg.R;

/**
 * Binds HomeFragment views; only qib_more carries a click listener, routed to onClick.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    target.rvHor = butterknife.b.c_2.c(source, R.id.rv_hor, "field 'rvHor'", RecyclerView.class);
    View view;
    // The view is looked up once and reused for both the field cast and the listener, so the field
    // and the click target are the same instance.
    view = butterknife.b.c_2.b(source, R.id.qib_more, "field 'qibMore' and method 'onClick'");
    target.qibMore = butterknife.b.c_2.a(view, R.id.qib_more, "field 'qibMore'", QMUIAlphaImageButton.class);
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    target.rv = butterknife.b.c_2.c(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.flFeed = butterknife.b.c_2.c(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
  }
}
