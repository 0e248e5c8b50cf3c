/*
 * Shows the bundled agreement page from the app's assets in a WebView that is built in code and
 * added to a container. Back presses move back through the WebView's history before leaving the
 * screen. onDestroy blanks the WebView, detaches it and destroys it.
 */
package com.qb.jidian.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.qb.jidian.R;
import com.qb.jidian.di.component.AppComponent;

public class WebViewActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.container)
    FrameLayout container;

    private WebView webView;

    /**
     * The body is empty, so this screen takes nothing from the app component.
     */
    @Override
    protected void injectComponent(AppComponent appComponent) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initViews() {
        initToolbar(toolbar, getString(R.string.server_clause));
        loadAgreement();
    }

    private void loadAgreement() {
        // The WebView gets the application context rather than the activity, and it is added by
        // hand so its lifetime can be ended in onDestroy.
        webView = new WebView(context.getApplicationContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(params);
        container.addView(webView);

        WebSettings webSetting = webView.getSettings();
        // A wide viewport with overview mode lays the page out at its own width and then zooms out
        // to fit the screen.
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setSupportZoom(true);
        webSetting.setBuiltInZoomControls(true);//显示放大缩小 controler
        webSetting.setDisplayZoomControls(true);
        webSetting.setJavaScriptEnabled(true); // 支持js

        webView.setWebChromeClient(new WebChromeClient());
        webView.loadUrl("file:///android_asset/agreement/agreement.html");
    }

    @Override
    public void onBackPressed() {
        // Back goes to the previous page while history exists; only at the first page does the
        // activity close.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // The content is blanked and history cleared first; the WebView is then removed from
            // its parent because it must leave the view hierarchy before destroy().
            webView.loadDataWithBaseURL(null, "", "tex/html", "utf-8", null);
            webView.clearHistory();

            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            // Clearing the field lets the null check above skip teardown if it is reached again.
            webView = null;
        }
        super.onDestroy();
    }
}
