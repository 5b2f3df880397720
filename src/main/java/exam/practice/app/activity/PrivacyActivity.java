/*
 * Shows either the privacy policy or the user agreement in a WebView, chosen by the int "type"
 * extra that start puts on the intent. initViews sets up the WebView and the title, then calls one
 * of two loaders. Each loader asks "api/getPolicyInfo" for a page path, keyed by a fixed id and
 * the channel id. On code 200 it loads that remote page; on any other code or on error it loads a
 * bundled asset HTML. After a page finishes loading, the WebViewClient passes the company name and
 * app name into it through the JavaScript functions setCompany and textModify.
 */
package exam.practice.app.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.observers.DefaultObserver;

import jzfd.iowcs.zmupdulq.base.BaseActivity;
import jzfd.iowcs.zmupdulq.entity.ChannelIdConfig;
import jzfd.iowcs.zmupdulq.entity.PolicyInfoModel;

import rxhttp.wrapper.param.RxHttp;

import yuesq.hkaj.comg.R;

public class PrivacyActivity extends BaseActivity {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    WebView webView;

    /**
     * Type 0 opens the privacy policy; any other value opens the user agreement.
     */
    public static void start(Context context, int type) {
        Intent starter = new Intent(context, PrivacyActivity.class);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.privacy_ui;
    }

    @Override
    protected void initViews() {
        // A missing extra defaults to 0, so the privacy policy is shown.
        int type = getIntent().getIntExtra("type", 0);
        // JavaScript has to be on for the evaluateJavascript calls made in onPageFinished below.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // This runs after every finished load, including the asset fallback; the resource
                // strings are placed between single quotes in the script, and the returned values
                // are ignored.
                webView.evaluateJavascript("setCompany('" + getString(R.string.companyname) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {

                    }
                });
                webView.evaluateJavascript("textModify('" + getString(R.string.app_name) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {

                    }
                });
            }
        });

        if (type == 0) {
            topBar.setTitle("隐私政策");
            loadPrivacyPolicy();
        } else {
            topBar.setTitle("用户协议");
            loadUserAgreement();
        }

        // Back only finishes the activity; it does not go back through the WebView history.
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
    }

    private void loadPrivacyPolicy() {
        showLoading("加载中...");
        // RxLife.toMain delivers the callbacks on the main thread, where loadUrl has to run, and
        // ties the request to this activity's lifecycle.
        RxHttp.get("api/getPolicyInfo")
                .add("umengid", "yuesq.hkaj.comg")
                .add("channelId", ChannelIdConfig.getValue())
                .asClass(PolicyInfoModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new DefaultObserver<PolicyInfoModel>() {
                    @Override
                    public void onComplete() {
                        System.out.println("onComplete");
                        hideLoading();
                    }

                    @Override
                    public void onNext(PolicyInfoModel policyInfoModel) {
                        System.out.println("onNext: " + policyInfoModel);
                        hideLoading();
                        // Only code 200 uses the server's page path, appended to the fixed base
                        // URL; any other code falls back to the bundled privacy_policy.html.
                        if (policyInfoModel.getCode() == 200) {
                            webView.loadUrl("https://policy.example/m/" + policyInfoModel.getObj().getPageUrl());
                        } else {
                            webView.loadUrl("file:///android_asset/privacy_policy.html");
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // A network or parse failure still ends with a page loaded, the bundled
                        // one, after the loading indicator is hidden.
                        hideLoading();
                        System.out.println("onError: " + throwable.getMessage());
                        webView.loadUrl("file:///android_asset/privacy_policy.html");
                    }
                });
    }

    /**
     * Same flow as loadPrivacyPolicy but with a different id key and user_agreement.html as the
     * fallback; keep both loaders in step when changing how responses are handled.
     */
    private void loadUserAgreement() {
        showLoading("加载中...");
        RxHttp.get("api/getPolicyInfo")
                .add("umengid", "yuesq.hkaj.comg.UserRule")
                .add("channelId", ChannelIdConfig.getValue())
                .asClass(PolicyInfoModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new DefaultObserver<PolicyInfoModel>() {
                    @Override
                    public void onComplete() {
                        System.out.println("onComplete");
                        hideLoading();
                    }

                    @Override
                    public void onNext(PolicyInfoModel policyInfoModel) {
                        System.out.println("onNext: " + policyInfoModel);
                        hideLoading();
                        if (policyInfoModel.getCode() == 200) {
                            webView.loadUrl("https://policy.example/m/" + policyInfoModel.getObj().getPageUrl());
                        } else {
                            webView.loadUrl("file:///android_asset/user_agreement.html");
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        hideLoading();
                        System.out.println("onError: " + throwable.getMessage());
                        webView.loadUrl("file:///android_asset/user_agreement.html");
                    }
                });
    }

    private void onBackClick(View view) {
        finish();
    }

}
