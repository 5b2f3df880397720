/*
 * Connects HomeFragment's four view fields to the inflated layout and routes qib_more taps to its
 * onClick. If a view is missing or has the wrong type, the lookup fails when the fragment binds,
 * not later at first use.
 */
package jzfd.iowcs.zmupdulq.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import yuesq.hkaj.comg.R;

public class HomeFragment_ViewBinding implements Unbinder {
  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    target.rvHor = Utils.findRequiredViewAsType(source, R.id.rv_hor, "field 'rvHor'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.qib_more, "field 'qibMore' and method 'onClick'");
    target.qibMore = Utils.castView(view, R.id.qib_more, "field 'qibMore'", QMUIAlphaImageButton.class);
    // ButterKnife's debouncing listener drops a tap that arrives before the previous one has been
    // handled, so one double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
  }

  /**
   * Nothing is released; the fields and the click listener stay as set.
   */
  @Override
  public void unbind() {
  }
}
