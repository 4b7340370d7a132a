/*
 * Shows the text of one lyric asset named by the launching intent, with the screen title taken
 * from that intent. onCreate wires the three navigation buttons, reads the "judul" and "asset"
 * extras and loads the whole asset into a TextView. It then sets up the play button, which passes
 * the title to MukaSoundcloud, and an adaptive banner. These later steps depend on the asset read,
 * because an IOException returns from onCreate before them.
 */
package com.norratix.car.insurance.chrisbrown.tempurung_lirik;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.norratix.car.insurance.chrisbrown.ChrisBrownPrivacy;
import com.norratix.car.insurance.chrisbrown.MukaMenuAlbum;
import com.norratix.car.insurance.chrisbrown.MukaProfilPenyanyi;
import com.norratix.car.insurance.chrisbrown.MukaSoundcloud;
import com.norratix.car.insurance.chrisbrown.R;
import com.norratix.car.insurance.chrisbrown.musikmp_tiga.MukaPlayerMpTiga;

import java.io.IOException;
import java.io.InputStream;

public class MukaTampilanLirik extends AppCompatActivity {

    ImageButton tombol1;
    ImageButton tombol2;
    ImageButton tombol3;
    /**
     * Filled from the "judul" extra. It stays null when the intent has no extras.
     */
    public String judul;
    ImageButton playButton;
    TextView tulis;
    /**
     * An asset path from the "asset" extra, opened through the AssetManager. It stays null when
     * the intent has no extras.
     */
    public String asset;
    FrameLayout adManjadaWajada;
    private AdView semogajayaselaluadv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.muka_tampilan_lirik);

        tombol1= findViewById(R.id.klik01);
        tombol2= findViewById(R.id.klik02);
        tombol3= findViewById(R.id.klik03);
        tombol1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent l1= new Intent(MukaTampilanLirik.this,MukaMenuAlbum.class);
                startActivity(l1);
            }
        });
        tombol2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent l2=new Intent(MukaTampilanLirik.this,MukaPlayerMpTiga.class);
                startActivity(l2);
            }
        });
        tombol3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent l1=new Intent(MukaTampilanLirik.this,MukaProfilPenyanyi.class);
                startActivity(l1);
            }
        });

        // These keys match the ones MukaDaftarLirik.startIntent puts on its intent.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            judul = extras.getString("judul");
            asset = extras.getString("asset");
        }
        setTitle(judul);
        playButton = findViewById(R.id.kliktengah_ok);
        tulis=(TextView)findViewById(R.id.lirik_tulisan);


        try {
            InputStream inputStream = getAssets().open(asset);
            // The buffer is sized from available() and filled by a single read call.
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();
            // The bytes are decoded with the platform default charset.
            tulis.setText(new String(buffer));
        } catch (IOException ex) {
            // Returning here leaves the play button without a listener and loads no banner.
            return;
        }
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), MukaSoundcloud.class);
                // The title is sent under the key "title", not "judul".
                intent.putExtra("title", judul);
                startActivity(intent);
            }
        });

        // The completion callback is empty, and loadBanner runs without waiting for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        adManjadaWajada =  findViewById(R.id.duniasementara);
        semogajayaselaluadv = new AdView(this);
        adManjadaWajada.addView(semogajayaselaluadv);
        semogajayaselaluadv.setAdUnitId(getString(R.string.iklan_bener_flayer));
        loadBanner();

    }

    /**
     * The ad size is set before loadAd, as the AdView requires.
     */
    private void loadBanner(){

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();
        AdSize adSize = getAdSize();
        semogajayaselaluadv.setAdSize(adSize);
        semogajayaselaluadv.loadAd(adRequest);
    }

    /**
     * Width in dp is pixels divided by density, truncated. For example, 720 px at density 2.0
     * gives a 360 dp anchored banner.
     */
    private AdSize getAdSize(){
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels/density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,adWidth);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.tomtom, menu);
        return true;
    }

    /**
     * The Privacy item opens ChrisBrownPrivacy. Every other item also returns true, with no action
     * taken.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == R.id.Privacy) {
            Intent l1= new Intent(this,ChrisBrownPrivacy.class);
            startActivity(l1);
            return true;
        }
        return true;
    }
}
