/*
 * Loads a web page into a WebView and keeps every link the user follows inside that WebView. The
 * address comes from string resources plus an optional "title" extra. The title bar reads
 * "Loading..." until page progress reaches 100. The back key walks back through the WebView
 * history before it leaves the activity. The options menu opens the privacy screen.
 */
package com.norratix.car.insurance.chrisbrown;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows a WebView page whose address is the link resource plus the app name, optionally followed
 * by an escaped " - " and the encoded title extra.
 */
public class MukaSoundcloud extends AppCompatActivity {

    private WebView webView;
    /**
     * Stays null when the activity starts with no extras or no "title" string, and that selects
     * the shorter address below.
     */
    String judul;
    String namaaj;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.muka_suncloud);
        Bundle nilai = getIntent().getExtras();
        if (nilai != null) {
            judul = nilai.getString("title");
        }
        namaaj = getString(R.string.name_app);
        webView = findViewById(R.id.webLihat_lagu);
        // Held in a final local so the anonymous WebChromeClient can set the activity title.
        final Activity MyActivity = this;
        if (judul != null) {
            // "%20-%20" is the URL-encoded " - ", so name "A" and title "B & C" give the base link
            // plus "A%20-%20B%20%26%20C".
            webView.loadUrl(getString(R.string.link_url_lagu) + namaaj + "%20-%20" + Uri.encode(judul));
        } else {
            webView.loadUrl(getString(R.string.link_url_lagu) + namaaj);
        }
        webView.setWebViewClient(new MyWebViewClient());
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(true);
        webView.setWebChromeClient(new WebChromeClient() {
            // Each progress callback first sets "Loading..." and replaces it with the app name
            // only at 100, so the title stays "Loading..." until a callback reports 100.
            public void onProgressChanged(WebView view, int progress) {
                MyActivity.setTitle("Loading...");
                if (progress == 100) {
                    MyActivity.setTitle(R.string.name_app);
                }
            }
        });
    }

    /**
     * Consumes the back key by returning true only while the WebView has history to go back to;
     * otherwise the default handling runs and finishes the activity.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Loads every requested URL in the same view and returns true, so link clicks are not handed
     * to an external browser.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.tomtom, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both paths return true, so every menu item counts as handled, but only the Privacy item
        // starts an activity.
        int id = item.getItemId();
        if (id == R.id.Privacy) {
            startActivity(new Intent(this, ChrisBrownPrivacy.class));
            return true;
        }
        return true;
    }

}
