package com.zenvatro.cajconvertmaster.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebViewClient;

import com.zenvatro.cajconvertmaster.base.BaseActivity;
import com.zenvatro.cajconvertmaster.databinding.ActivityWebviewBinding;

/**
 * Shows one page, such as the privacy policy or the user agreement.
 */
public class WebViewActivity extends BaseActivity<ActivityWebviewBinding> {

    private static final String EXTRA_URL = "url";

    public static void asStart(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(EXTRA_URL, url);
        context.startActivity(intent);
    }

    @Override
    protected ActivityWebviewBinding getViewBinding() {
        return ActivityWebviewBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Links stay inside this page instead of opening a browser.
        mBinding.webView.setWebViewClient(new WebViewClient());
        mBinding.webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }
}
