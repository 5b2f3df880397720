package jzfd.iowcs.zmupdulq.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.b.b_2;
import butterknife.b.c_2;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import yuesq.hkaj.comg.R;

/**
 * Binds MineFragment views; seven ids share one handler, viewClick, which dispatches on view id.
 */
public class MineFragment_ViewBinding implements Unbinder {
  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    target.topBar = butterknife.b.c_2.c(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    View view;
    // qib_user_notice is both a field and a click target, so the same looked-up view is cast and
    // given the listener.
    view = butterknife.b.c_2.b(source, R.id.qib_user_notice, "field 'qib_user_notice' and method 'viewClick'");
    target.qib_user_notice = butterknife.b.c_2.a(view, R.id.qib_user_notice, "field 'qib_user_notice'", ImageView.class);
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.viewClick(v);
      }
    });
    target.clAdvice = butterknife.b.c_2.c(source, R.id.cl_advice, "field 'clAdvice'", ConstraintLayout.class);
    target.etDes = butterknife.b.c_2.c(source, R.id.et_des, "field 'etDes'", EditText.class);
    // The remaining ids are click-only and are not kept as fields.
    view = butterknife.b.c_2.b(source, R.id.qib_advice, "method 'viewClick'");
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.viewClick(v);
      }
    });
    view = butterknife.b.c_2.b(source, R.id.qib_private, "method 'viewClick'");
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.viewClick(v);
      }
    });
    view = butterknife.b.c_2.b(source, R.id.qib_user, "method 'viewClick'");
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.viewClick(v);
      }
    });
    view = butterknife.b.c_2.b(source, R.id.tv_icp, "method 'viewClick'");
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.viewClick(v);
      }
    });
    view = butterknife.b.c_2.b(source, R.id.qib_close, "method 'viewClick'");
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.viewClick(v);
      }
    });
    view = butterknife.b.c_2.b(source, R.id.qib_submit, "method 'viewClick'");
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.viewClick(v);
      }
    });
  }
}
