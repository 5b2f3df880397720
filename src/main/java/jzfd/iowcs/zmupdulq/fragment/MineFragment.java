/*
 * Runs the settings tab: a title bar, a personalized-ad switch icon, links to the privacy, user
 * and ICP screens, and a feedback panel that slides up. Every tappable view goes through
 * viewClick, which branches on the view id. initViews sets the switch icon from AdConfig, and each
 * tap then changes the icon and AdConfig together, so the two stay in step. The feedback text is
 * cleared whenever the panel is closed or a submission is confirmed.
 */
package jzfd.iowcs.zmupdulq.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.util.QMUIDirection;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import exam.practice.app.activity.IcpActivity;
import exam.practice.app.activity.PrivacyActivity;
import jzfd.iowcs.zmupdulq.ad.AdFragment;
import jzfd.iowcs.zmupdulq.ad.AdConfig;

import yuesq.hkaj.comg.R;

public class MineFragment extends AdFragment{

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;
    @BindView(R.id.cl_advice)
    ConstraintLayout clAdvice;
    @BindView(R.id.et_des)
    EditText etDes;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("我的").setTextColor(Color.BLACK);
        if(AdConfig.isPersonalizedAdEnabled()){
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
        }else{
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
        }
    }

    @OnClick
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.qib_advice:
                showAdvicePanel(clAdvice);
                break;
            case R.id.qib_close:
                // Clearing the text before hiding the panel means it starts empty when opened
                // again.
                etDes.setText("");
                hideAdvicePanel(clAdvice);
                break;
            case R.id.qib_private:
                // qib_private passes 0 and qib_user passes 1; the two buttons open the same
                // activity and differ only in this argument.
                PrivacyActivity.start(activity, 0);
                break;
            case R.id.qib_submit:
                QMUIDialog.MessageDialogBuilder builder;
                // Whitespace-only text counts as empty because trim() reduces "   " to "", so it
                // gets the prompt dialog and the panel stays open.
                if (etDes.getText().toString().trim().isEmpty()) {
                    builder = new QMUIDialog.MessageDialogBuilder(activity)
                            .setMessage("请多写几个字呗~")
                            .addAction("确定", (dialog, index) -> {
                                dialog.dismiss();
                            });
                } else {
                    builder = new QMUIDialog.MessageDialogBuilder(activity)
                            .setMessage("您的反馈已经提交，我们会尽快查看，谢谢您的反馈！")
                            .addAction("确定", (dialog, index) -> {
                                // Only this dialog closes the panel; the empty-text dialog just
                                // dismisses itself.
                                onAdviceConfirmed(dialog, index);
                            });
                }
                builder.show();
                break;
            case R.id.qib_user:
                PrivacyActivity.start(activity, 1);
                break;
            case R.id.qib_user_notice:
                // Each branch starts from the current value and updates the icon and AdConfig
                // together. A tap while the setting is on shows the closed icon and stores false;
                // the next tap reverses both.
                if(AdConfig.isPersonalizedAdEnabled()){
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    AdConfig.setPersonalizedAdEnabled(false);
                    Toast.makeText(activity, "个性化广告已关闭", Toast.LENGTH_SHORT).show();
                }else{
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    AdConfig.setPersonalizedAdEnabled(true);
                    Toast.makeText(activity, "个性化广告已开启", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_icp:
                startActivity(new Intent(context, IcpActivity.class));
                break;
        }
    }

    /**
     * Called from the confirmation dialog's only button; index is not used.
     */
    private void onAdviceConfirmed(QMUIDialog dialog, int index) {
        hideAdvicePanel(clAdvice);
        etDes.setText("");
        dialog.dismiss();
    }

    private void showAdvicePanel(View view) {
        // slideIn shows the panel as the 500 ms slide-up starts; onAnimationEnd keeps it VISIBLE.
        QMUIViewHelper.slideIn(view, 500, new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
        }
        @Override
        public void onAnimationEnd(Animation animation) {
            view.setVisibility(View.VISIBLE);
        }
        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }, true, QMUIDirection.BOTTOM_TO_TOP);
    }

    /**
     * Slides the panel down over 200 ms, faster than the 500 ms slide-in. The listener does
     * nothing, so the panel's final state is left to QMUIViewHelper.
     */
    private void hideAdvicePanel(View view) {
        QMUIViewHelper.slideOut(view, 200, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        }, true, QMUIDirection.TOP_TO_BOTTOM);
    }
}
