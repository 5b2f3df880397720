/*
 * Shows an about screen: a top bar with a back button, a fixed version label, and clickable
 * entries that open PrivacyActivity in one of two modes or open IcpActivity.
 * AboutActivity_ViewBinding fills the view fields and routes the four clickable views to onClick.
 * The layout id and the initViews setup are handed to BaseActivity.
 */
package exam.practice.app.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import jzfd.iowcs.zmupdulq.base.BaseActivity;

import yuesq.hkaj.comg.R;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.version)
    TextView version;
    @BindView(R.id.tv)
    TextView tv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("关于我们").setTextColor(Color.BLACK);
        topBar.addLeftImageButton(R.mipmap.feed_black_back, R.id.top_bar_right_image).setOnClickListener(this::onBackClick);
        version.setText("V1.2");
    }

    /**
     * Both tv and tv_icp lead to IcpActivity. The two other ids differ only in the mode number
     * passed to PrivacyActivity (1 or 0), and PrivacyActivity decides what each number means.
     */
    @OnClick({R.id.qib_user, R.id.qib_private,R.id.tv_icp,R.id.tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.qib_user:
                PrivacyActivity.start(activity, 1);
                break;
            case R.id.qib_private:
                PrivacyActivity.start(activity, 0);
                break;
            case R.id.tv_icp:case R.id.tv:
                startActivity(new Intent(context, IcpActivity.class));
                break;
        }
    }

    private void onBackClick(View view) {
        finish();
    }
}
