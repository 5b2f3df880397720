/*
 * Entry screen that gates the app on the agreement dialog. showIfNeeded returns whether it showed
 * the dialog; agreeing, or having no dialog shown at all, leads to LauncherActivity, while
 * disagreeing just closes this screen.
 */
package exam.practice.app.activity;

import android.content.Intent;

import jzfd.iowcs.zmupdulq.base.BaseActivity;
import jzfd.iowcs.zmupdulq.view.AgreementDialog;

import yuesq.hkaj.comg.R;

public class StartActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_ui;
    }

    @Override
    protected void initViews() {
        boolean showAgreement = AgreementDialog.showIfNeeded(this, new AgreementDialog.AgreementDialogListener() {
            @Override
            public void onDisagree() {
                finish();
            }

            @Override
            public void onAgree() {
                // This screen finishes after starting the launcher, so back does not return here.
                startActivity(new Intent(context, LauncherActivity.class));
                finish();
            }
        });
        // No dialog shown: go straight on to the launcher
        if (!showAgreement) {
            startActivity(new Intent(this, LauncherActivity.class));
            finish();
        }
    }
}
