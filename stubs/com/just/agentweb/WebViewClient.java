package com.just.agentweb;

/**
 * Stand-in for AgentWeb's WebViewClient: a plain android.webkit.WebViewClient that pages set on
 * their WebView.
 */
public class WebViewClient extends android.webkit.WebViewClient {
}
