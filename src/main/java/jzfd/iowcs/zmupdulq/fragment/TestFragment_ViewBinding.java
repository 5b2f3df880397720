/*
 * Binds TestFragment's three view fields and sends five buttons, menu01 to menu04 and qib_more, to
 * its onClick, each through its own debounced listener. menu01 is both a field, used as the
 * popup's anchor, and a click target; the other four are looked up only for their clicks. If any
 * of these ids is missing from the layout, the required lookup throws when the fragment binds.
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

public class TestFragment_ViewBinding implements Unbinder {
  @UiThread
  public TestFragment_ViewBinding(TestFragment target, View source) {
    target.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.menu01, "field 'menu01' and method 'onClick'");
    target.menu01 = Utils.castView(view, R.id.menu01, "field 'menu01'", QMUIAlphaImageButton.class);
    // The listener passes the tapped view, so onClick tells the five buttons apart by switching on
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu02, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu03, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu04, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qib_more, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nothing is released; the fields and listeners stay as set.
   */
  @Override
  public void unbind() {
  }
}
