/*
 * Displays one article passed in as a serialized DataModel under the intent key "model". The title
 * goes to the top bar, and the content HTML is rewritten with Jsoup on a worker thread before
 * being loaded into the web view on the UI thread. A loading indicator is shown before the thread
 * starts and is hidden in the same posted step that loads the page.
 */
package exam.practice.app.activity;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import jzfd.iowcs.zmupdulq.ad.AdActivity;
import jzfd.iowcs.zmupdulq.entity.DataModel;
import jzfd.iowcs.zmupdulq.view.ProgressWebView;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import yuesq.hkaj.comg.R;

public class ArticleDetailActivity extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    ProgressWebView webView;

    @BindView(R.id.bannerView)
    ViewGroup bannerView;


    @Override
    protected int getLayoutId() {
        return R.layout.web_ui;
    }

    @Override
    protected void initViews() {
        topBar.addLeftBackImageButton().setOnClickListener((v)->onBackClick(v));
        DataModel model = (DataModel) getIntent().getSerializableExtra("model");
        topBar.setTitle(model.title);
        loadArticle(model.content);
    }

    // Cleans up the article HTML off the main thread, then renders it in the web view
    private void loadArticle(String articleHtml) {
        showLoading("加载中...");
        new Thread(){
            @Override
            public void run() {
                super.run();
                Document document = Jsoup.parse(articleHtml);
                document.getElementsByClass("single-content");
                Elements imgElements = document.getElementsByTag("img");
                // Inline styles are dropped and width 100% with auto height is set, so each image
                // scales to the web view's width and keeps its aspect ratio.
                for (Element element : imgElements) {
                    element.removeAttr("style");
                    element.attr("width","100%").attr("height","auto");
                }
                Elements aElements = document.getElementsByTag("a");
                // Removing href keeps the link text but leaves it with no target to navigate to.
                for (Element element : aElements) {
                    element.removeAttr("href");
                }
                Elements replyReadElements = document.getElementsByClass("reply-read");
                if (replyReadElements != null) {
                    replyReadElements.remove();
                }
                String bodyContent = document.html();
                // Posting through topBar moves hideLoading and the WebView call back to the UI
                // thread, where views must be touched. The null base URL makes relative links
                // resolve against about:blank.
                topBar.post(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        webView.loadDataWithBaseURL(null, bodyContent, "text/html", "utf-8", null);
                    }
                });
            }
        }.start();
    }


    private void onBackClick(View view) {
        finish();
    }
}
