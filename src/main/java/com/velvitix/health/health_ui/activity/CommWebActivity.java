/*
 * Shows a web page in a WebView under the route "/start/comWebPage". The caller passes the address
 * as the "webUrl" extra. initData styles the status bar, attaches the client and loads that
 * address. The client lets the WebView handle navigation itself and passes load errors to the
 * default handling.
 */
package com.velvitix.health.health_ui.activity;

import app.databinding.CommWebBinding;
import app.health.util.BarUtils;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.annotation.RequiresApi;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.just.agentweb.WebViewClient;
import com.velvitix.health.R;

import me.goldze.mvvmhabit.base.BaseActivity;

/**
 * 公共Web加载显示界面
 */
@Route(path = "/start/comWebPage")
public class CommWebActivity extends BaseActivity<CommWebBinding , CommWebViewModel> {
    /**
     * Filled from the intent extra of the same name; if it is never set, loadUrl receives null.
     */
    @Autowired(name = "webUrl")
    public String webUrl;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.comm_web_layout;
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public void initData() {
        BarUtils.setStatusBar(this, 0 ,null);
        BarUtils.setStatusBarLightMode(this, true);
        // The client is attached before loadUrl, so the first page load already goes through it.
        binding.webView.setWebViewClient(webViewClient);
        binding.webView.loadUrl(webUrl);
    }

    public WebViewClient webViewClient = new WebViewClient(){
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false lets this WebView load the address itself rather than handing the
            // navigation elsewhere.
            return false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Converts the request's Uri to a string and delegates to the String overload, so both
            // callback forms make the same decision.
            return this.shouldOverrideUrlLoading(view, ""+request.getUrl());
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            // The error callbacks only defer to the base client and show nothing to the user.
            super.onReceivedHttpError(view, request, errorResponse);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }
    };
}
