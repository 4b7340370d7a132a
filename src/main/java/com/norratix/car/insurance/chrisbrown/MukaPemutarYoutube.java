package com.norratix.car.insurance.chrisbrown;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Plays the video whose id comes under "url" on the video site's embed page.
 */
public class MukaPemutarYoutube extends AppCompatActivity {

    private WebView pemutar;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.muka_suncloud);
        pemutar = findViewById(R.id.webLihat_lagu);
        pemutar.getSettings().setJavaScriptEnabled(true);
        pemutar.loadUrl("https://www.youtube.com/embed/" + getIntent().getStringExtra("url"));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.tomtom, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.Privacy) {
            startActivity(new Intent(this, ChrisBrownPrivacy.class));
            return true;
        }
        return true;
    }
}
