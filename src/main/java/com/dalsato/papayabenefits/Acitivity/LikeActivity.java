/*
 * Shows the publisher's Facebook page, Utils.FACEBOK_URL, inside the app. HomeActivity opens it
 * when no installed app can open the page's link.
 */
package com.dalsato.papayabenefits.Acitivity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalsato.papayabenefits.Utils.Utils;

public class LikeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.FullScreencall(this);
        WebView webView = new WebView(this);
        // Links on the page open in this WebView rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(Utils.FACEBOK_URL);
    }
}
