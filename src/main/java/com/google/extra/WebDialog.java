/*
 * Shows a URL in a WebView beneath a close button, and builds that layout only on the first show.
 * Page scripts reach onAction through the "WebDialog" JavaScript bridge. Load finishes, bridge
 * calls and close clicks all go to one optional LoadListener. Every event checks that listener for
 * null, so it can be set or replaced at any time.
 */
package com.google.extra;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;

public class WebDialog extends Dialog {
    public interface LoadListener {
        void onAction(String name, String value);

        void onLoadFinish(WebDialog webDialog);

        void onClickButton(View view);
    }

    private final String url;
    public WebView webView;
    private LoadListener loadListener;

    public WebDialog(Context context, String url, String title) {
        super(context);
        this.url = url;
        setTitle(title);
    }

    public void setLoadListener(LoadListener listener) {
        loadListener = listener;
    }

    public void init() {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        Button close = new Button(getContext());
        close.setText("关闭");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (loadListener != null) {
                    loadListener.onClickButton(view);
                }
                // The listener runs before dismiss, so it still sees the dialog showing.
                dismiss();
            }
        });
        layout.addView(close);
        webView = new WebView(getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        // Page scripts see this object as window.WebDialog and can call its @JavascriptInterface
        // methods.
        webView.addJavascriptInterface(this, "WebDialog");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (loadListener != null) {
                    loadListener.onLoadFinish(WebDialog.this);
                }
            }
        });
        layout.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        setContentView(layout);
        webView.loadUrl(url);
    }

    @Override
    public void show() {
        // webView doubles as the built-once flag: init runs only on the first show, so showing
        // again after a dismiss keeps the already loaded page.
        if (webView == null) {
            init();
        }
        super.show();
    }

    @JavascriptInterface
    public void onAction(String name, String value) {
        if (loadListener != null) {
            loadListener.onAction(name, value);
        }
    }
}
