/*
 * Lists lyric titles from two string-array resources and opens the chosen one in
 * MukaTampilanLirik. onCreate wires the three navigation buttons and attaches AdapterLirik to a
 * list that starts empty. It then starts ViewLyricList, which pairs titles with asset entries by
 * index in the background and appends them on the UI thread. A tap copies the row's Lyrics into
 * the url and judul fields, and startIntent passes them on as extras. An adaptive banner sized to
 * the screen width is loaded into a frame.
 */
package com.norratix.car.insurance.chrisbrown.tempurung_lirik;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.norratix.car.insurance.chrisbrown.ChrisBrownPrivacy;
import com.norratix.car.insurance.chrisbrown.MukaMenuAlbum;
import com.norratix.car.insurance.chrisbrown.MukaProfilPenyanyi;
import com.norratix.car.insurance.chrisbrown.R;
import com.norratix.car.insurance.chrisbrown.RecyclerTouchLis;
import com.norratix.car.insurance.chrisbrown.module.Lyrics;
import com.norratix.car.insurance.chrisbrown.musikmp_tiga.MukaPlayerMpTiga;

import java.util.ArrayList;
import java.util.List;

public class MukaDaftarLirik extends AppCompatActivity {

    ImageButton tombol1;
    RecyclerView lyricList;
    ImageButton tombol2;
    ImageButton tombol3;
    /**
     * Set by a row tap just before startIntent, which reads it together with url.
     */
    String judul;
    RecyclerView.Adapter adapter;
    /**
     * Parallel to judul_lagu: the entry at index i is the asset for title i.
     */
    String[] aset_lagu;
    String url;
    /**
     * The same list object is handed to AdapterLirik, and it is filled only in onPostExecute.
     */
    List<Object> lislirik=new ArrayList<>();
    String [] judul_lagu;
    /**
     * Created in onPreExecute, so it stays null until the task has started.
     */
    ProgressDialog progressDialog;
    FrameLayout adManjadaWajada;
    private AdView semogajayaselaluadv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.muka_list_lirik);

        tombol1= findViewById(R.id.klik1);
        tombol2= findViewById(R.id.klik2);
        tombol3= findViewById(R.id.klik3);
        tombol1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent l1= new Intent(MukaDaftarLirik.this,MukaMenuAlbum.class);
                startActivity(l1);
            }
        });
        tombol2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent l2=new Intent(MukaDaftarLirik.this,MukaPlayerMpTiga.class);
                startActivity(l2);
            }
        });
        tombol3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent l1=new Intent(MukaDaftarLirik.this,MukaProfilPenyanyi.class);
                startActivity(l1);
            }
        });

        lyricList=findViewById(R.id.recVigulung);
        aset_lagu=getResources().getStringArray(R.array.aset_lagunya);
        judul_lagu=getResources().getStringArray(R.array.lagu_judulnya);
        lyricList.setHasFixedSize(true);
        lyricList.setLayoutManager(new LinearLayoutManager(this));
        lyricList.setItemAnimator(new DefaultItemAnimator());
        adapter= new AdapterLirik(this,lislirik);
        lyricList.setAdapter(adapter);
        // The position reported here indexes lislirik directly, which matches the adapter's rows
        // because the adapter shows this same list.
        lyricList.addOnItemTouchListener(new RecyclerTouchLis(this, lyricList, new RecyclerTouchLis.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                Lyrics datas=(Lyrics) lislirik.get(position);
                url=datas.getLyricurl();
                judul=datas.getTitle();
                startIntent();
            }

            @Override
            public void onLongClick(View view, int position) {}
        }));
        // Started after the adapter is attached, so the refresh in onPostExecute reaches a list
        // that is already on screen.
        new ViewLyricList().execute();

        // The completion callback is empty, and the banner load below does not wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        adManjadaWajada =  findViewById(R.id.duniasementara);
        // The AdView is created in code and added to the frame before its unit id and size are
        // set.
        semogajayaselaluadv = new AdView(this);
        adManjadaWajada.addView(semogajayaselaluadv);
        semogajayaselaluadv.setAdUnitId(getString(R.string.iklan_bener_flayer));
        loadBanner();

    }

    /**
     * The size must be set on the AdView before loadAd, which is the order used here.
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
     * Converts the screen width from pixels to dp and truncates it. For example, 1080 px at
     * density 2.75 gives 392.7, so the width is 392 dp for the anchored adaptive banner.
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

    /**
     * Builds the rows off the UI thread and adds them to the list in onPostExecute, while a progress
     * dialog stays up until then.
     */
    private class ViewLyricList extends AsyncTask<Void,Void,Void> {
        /**
         * Filled on the background thread and handed to lislirik only in onPostExecute, so the
         * adapter's list is changed only on the UI thread.
         */
        List<Object> hasil=new ArrayList<>();
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog= new ProgressDialog(MukaDaftarLirik.this);
            progressDialog.setIndeterminate(false);
            progressDialog.setMessage("Loading lyrics ...");
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // A fixed 1.5 s pause. An interrupt is printed, and building the rows goes on.
                Thread.sleep(1500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            // Titles and assets are paired by index, and a title with no matching asset is
            // skipped. For example, 10 titles and 8 assets give 8 rows, and any extra assets are
            // ignored.
            for (int i = 0; i < judul_lagu.length; i++) {
                if(aset_lagu.length>i) {
                    Lyrics data = new Lyrics(judul_lagu[i], aset_lagu[i]);
                    hasil.add(data);
                }
            }
            return null;
        }
        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Runs on the UI thread. The rows join the list and the adapter is refreshed before the
            // dialog closes.
            lislirik.addAll(hasil);
            adapter.notifyDataSetChanged();
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A dialog still up when the screen goes would leak its window; the later dismiss does
        // nothing.
        progressDialog.dismiss();
    }

    /**
     * Uses the application context. The keys "asset" and "judul" are the ones MukaTampilanLirik
     * reads.
     */
    void startIntent() {
        Intent intent = new Intent(getApplicationContext(), MukaTampilanLirik.class);
        intent.putExtra("asset",url); // Give the url to the new activity.
        intent.putExtra("judul",judul); // change the title of the activity
        startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.tomtom, menu);
        return true;
    }

    /**
     * The Privacy item opens ChrisBrownPrivacy. Any other item also returns true, with no action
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
