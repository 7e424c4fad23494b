/*
 * Loads a page bundled with the app into a WebView, with a back button that finishes the activity.
 */
package com.xma.pdf.scanner.camera.scan.document.scanner.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.xma.pdf.scanner.camera.scan.document.scanner.R;

import app.binding.WebViewBinding;

/**
 * The privacy policy, a page shipped in the app's assets.
 */
public class ActivityPrivacyPolicy extends AppCompatActivity {
    public WebViewBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        binding = new WebViewBinding(findViewById(R.id.policyRoot), findViewById(R.id.titleText),
                findViewById(R.id.webView));
        findViewById(R.id.backButton).setOnClickListener(v -> finish());
        // The android_asset path reads from the app's packaged assets, so the page loads without a
        // network connection.
        binding.webView.loadUrl("file:///android_asset/privacy_policy.html");
    }
}
