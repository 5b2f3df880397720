/*
 * Binds FeedbackActivity's form. The two text fields are plain field lookups, four image views are
 * both fields and click targets, and btnSubmit and qib_back get listeners only. Every listener is
 * a DebouncingOnClickListener that hands the clicked view to target.onViewClick, where the switch
 * on its id picks the action. Each lookup is required, so a layout without any of these ids throws
 * here with a message naming the field or method.
 */
package exam.practice.app.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import yuesq.hkaj.comg.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
    @UiThread
    public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
        target.editDes = Utils.findRequiredViewAsType(source, R.id.edit_des, "field 'editDes'", EditText.class);
        target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
        View view;
        // A view that is both a field and a click target is fetched once as a View, given the
        // listener, and cast to its declared type for the field. The cast throws if the layout
        // uses another view class.
        view = Utils.findRequiredView(source, R.id.qiv_choice, "field 'qivChoice' and method 'onViewClick'");
        target.qivChoice = Utils.castView(view, R.id.qiv_choice, "field 'qivChoice'", QMUIRadiusImageView2.class);
        // The debouncing listener ignores clicks that arrive before it re-enables itself after the
        // previous one, so a quick double tap does not launch the picker twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.advice_advice_uncheck, "field 'adviceAdviceUncheck' and method 'onViewClick'");
        target.adviceAdviceUncheck = Utils.castView(view, R.id.advice_advice_uncheck, "field 'adviceAdviceUncheck'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.advice_question_uncheck, "field 'adviceQuestionUncheck' and method 'onViewClick'");
        target.adviceQuestionUncheck = Utils.castView(view, R.id.advice_question_uncheck, "field 'adviceQuestionUncheck'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.advice_bad_uncheck, "field 'adviceBadUncheck' and method 'onViewClick'");
        target.adviceBadUncheck = Utils.castView(view, R.id.advice_bad_uncheck, "field 'adviceBadUncheck'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // These two ids are not kept as fields. FeedbackActivity only meets them as the view
        // passed into onViewClick.
        view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.qib_back, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
