/*
 * Shows the videos of a second YouTube playlist, named by the link_album2 string resource, as a
 * list, and opens the player screen for the tapped video. onCreate wires three buttons to other
 * screens, binds an AdapterVideo to the empty shared videos list, and then starts FetchData.
 * FetchData shows a progress dialog and parses the playlist on a worker thread into its own list.
 * On the main thread it appends that list to videos and notifies the adapter. A banner ad sized to
 * the screen width in dp is requested right after the Mobile Ads SDK is started.
 */
package com.norratix.car.insurance.chrisbrown.video.tempurung_album;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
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
import com.norratix.car.insurance.chrisbrown.MukaPemutarYoutube;
import com.norratix.car.insurance.chrisbrown.MukaProfilPenyanyi;
import com.norratix.car.insurance.chrisbrown.R;
import com.norratix.car.insurance.chrisbrown.RecyclerTouchLis;
import com.norratix.car.insurance.chrisbrown.module.Video;
import com.norratix.car.insurance.chrisbrown.musikmp_tiga.MukaPlayerMpTiga;
import com.norratix.car.insurance.chrisbrown.tempurung_lirik.MukaDaftarLirik;
import com.norratix.car.insurance.chrisbrown.video.AdapterVideo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TampilanAlbum2 extends AppCompatActivity {

    RecyclerView videoList;
    /**
     * Kept as a field so that onPostExecute notifies the very adapter the list shows.
     */
    RecyclerView.Adapter adapter;

    /**
     * This list is shared with the adapter: the fetch task fills it on the main thread once the
     * load ends, and the adapter reads it. It must stay the same instance.
     */
    List<Object> videos = new ArrayList<>();
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Address of the last tapped video; the item click sets it just before action() reads it.
     */
    String videoUrl;
    ImageButton tombol1;
    ImageButton tombol2;
    ImageButton tombol3;
    /**
     * Assigned in FetchData.onPreExecute, which execute() runs synchronously inside onCreate, so
     * it is set by the time onDestroy runs.
     */
    ProgressDialog progressDialog;
    /**
     * The layout slot that holds the banner AdView created in code.
     */
    FrameLayout adManjadaWajada;

    private AdView semogajayaselaluadv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each id looked up below must exist in this layout; otherwise findViewById returns null
        // and the next call on it throws.
        setContentView(R.layout.muka_list_video);



        //Tombol-Tombol
        tombol1 = (ImageButton) findViewById(R.id.jos1);
        tombol2 = (ImageButton) findViewById(R.id.jos2);
        tombol3 = (ImageButton) findViewById(R.id.jos3);

        //Action Tombol 1 (MUKADAFTARLIRIK)
        tombol1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens the other screen on top of this one, which stays on the back stack; the
                // other two buttons follow the same pattern.
                Intent keactivitylirik = new Intent(TampilanAlbum2.this, MukaDaftarLirik.class);
                startActivity(keactivitylirik);
            }

        });
        //Action Tombol2 (MUKAPLAYERMPTIGA)
        tombol2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent keactivitymp3 = new Intent(TampilanAlbum2.this, MukaPlayerMpTiga.class);
                startActivity(keactivitymp3);
            }

        });

        //Action Tombol3 (MUKAPROFILPENYANYI)
        tombol3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent keactivityprofil = new Intent(TampilanAlbum2.this, MukaProfilPenyanyi.class);
                startActivity(keactivityprofil);
            }

        });

        //RecyclerView
        videoList = (RecyclerView) findViewById(R.id.recVigulung);
        // Declares that adapter changes never alter the list's own size, so updates can skip a
        // full relayout.
        videoList.setHasFixedSize(true);
        // Replaced by the manager set after the fetch starts; only that later one lays out the
        // rows.
        videoList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        videoList.setItemAnimator(new DefaultItemAnimator());


        // The adapter, the click handler and FetchData share this one list object, so a tapped
        // position points at the entry shown in that row.
        adapter = new AdapterVideo(this, videos);
        videoList.setAdapter(adapter);
        layoutManager = new LinearLayoutManager(this);


        //Item touch listener: open the tapped video in the player
        videoList.addOnItemTouchListener(new RecyclerTouchLis(this, videoList, new RecyclerTouchLis.ClickListener() {

            @Override
            public void onClick(final View view, final int position) {
                // Every element of videos has to be a Video for this cast to succeed.
                Video video = (Video) videos.get(position);
                videoUrl = video.getUrl_video();
                // action() reads the videoUrl field, so the field has to be set before the call.
                action();
            }

            // Long presses do nothing.
            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        // execute() runs onPreExecute on this thread immediately, showing the dialog, and then
        // runs doInBackground on a worker; onCreate does not wait for it.
        new FetchData().execute();

        // Installs a manager bound to this activity in place of the earlier one; the rows stay a
        // vertical list.
        videoList.setLayoutManager(layoutManager);



        // The completion callback does nothing, and the banner is requested below without waiting
        // for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        adManjadaWajada = findViewById(R.id.duniasementara);
        // The AdView is created in code, placed in the slot, and given its unit id from a string
        // resource. The unit id and the size must both be set before loadAd.
        semogajayaselaluadv = new AdView(this);
        adManjadaWajada.addView(semogajayaselaluadv);
        semogajayaselaluadv.setAdUnitId(getString(R.string.iklan_bener_flayer));

        // Has to follow setAdUnitId, because loadBanner only sets the size and loads.
        loadBanner();

    }


    private void loadBanner() {
        AdRequest adRequest =
                new AdRequest.Builder()
                        .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                        .build();

        // The size must be set before loadAd is called.
        AdSize adSize = getAdSize();
        // Set the adaptive ad size to the ad view.

        semogajayaselaluadv.setAdSize(adSize);
        // Start loading the ad in the background.
        semogajayaselaluadv.loadAd(adRequest);
    }
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;


        // Converts pixels to dp, the unit the adaptive size expects. For example, 720 pixels at
        // density 2.0 gives 360.
        int adWidth = (int) (adWidthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }



    /**
     * Passes the chosen address to MukaPemutarYoutube under the extra key "url", which the
     * receiving screen has to read by the same key.
     */
    public void action() {
        Intent intent = new Intent(TampilanAlbum2.this, MukaPemutarYoutube.class);
        intent.putExtra("url", videoUrl);
        startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.tomtom, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the Privacy item opens a screen; every other item also returns true, with no
        // action.
        if (item.getItemId() == R.id.Privacy) {
            startActivity(new Intent(this,ChrisBrownPrivacy.class));
            return true;
        }
        return true;
    }


    /**
     * Shows the dialog on the main thread, fetches and parses on a worker thread, and appends to
     * videos back on the main thread. Its fields only carry the state of one run.
     */
    private class FetchData extends AsyncTask<Void, Void, Void> {
        Video video;
        String data = "";
        String title;
        String thumbnailUrl;
        String videoId;
        /**
         * Written only on the worker thread and read only in onPostExecute, which keeps every
         * change to videos on the main thread.
         */
        List<Object> hasil = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            progressDialog = new ProgressDialog(TampilanAlbum2.this);
            progressDialog.setIndeterminate(false);
            progressDialog.setMessage("Loading video ...");
            // Dismissed in onPostExecute, which also runs after the IO and JSON failures that
            // doInBackground catches.
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... voids) {


            try {
                // Requests each entry's snippet from the playlist named by link_album2.
                // maxResults=50 caps the reply at 50 entries, and no further page is requested.
                URL url = new URL("https://www.googleapis.com/youtube/v3/playlistItems?part=snippet&playlistId="+ getString(R.string.link_album2) +"&key=" + getString(R.string.kunci_api_youtube)+ "&maxResults=50");
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();

                // The request goes out here; a failed connection or an HTTP error status throws
                // IOException, which skips parsing and leaves hasil empty.
                InputStream inputStream = urlConnection.getInputStream();

                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));

                String line = "";
                // Concatenates the body's lines without their line breaks, which JSON parsing does
                // not need.
                while (line != null) {
                    line = bufferedReader.readLine();
                    data = data + line;
                }
                bufferedReader.close();
                urlConnection.disconnect();

                try {
                    // Needs a top-level object with an "items" array; each entry must carry
                    // snippet.title, snippet.thumbnails.medium.url and snippet.resourceId.videoId.
                    JSONObject JO = new JSONObject(data);
                    JSONArray JA = JO.getJSONArray("items");
                    // A JSONException from any missing key stops the loop. Entries already parsed
                    // stay in hasil and the rest are dropped.
                    for (int i = 0; i < JA.length(); i++) {
                        JSONObject JO1 = JA.getJSONObject(i);
                        JSONObject object = JO1.getJSONObject("snippet");

                        title = object.getString("title");
                        JSONObject object2 = object.getJSONObject("thumbnails");
                        JSONObject object5 = object2.getJSONObject("medium");
                        thumbnailUrl = object5.getString("url");

                        JSONObject object6 = object.getJSONObject("resourceId");
                        videoId = object6.getString("videoId");
                        // The constructor takes the thumbnail address, the title and the video id,
                        // in that order.
                        video = new Video(thumbnailUrl, title, videoId);
                        hasil.add(video);

                        Log.d("Video Title", title);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Nothing is returned; onPostExecute picks up the parsed entries from the hasil field.
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // This runs on the main thread, where the items loaded in the background join the
            // adapter's list together with the notification.
            videos.addAll(hasil);
            // Marks the whole data set as changed; the list was empty before, so every new row is
            // drawn.
            adapter.notifyDataSetChanged();
            // The dialog closes even when no entry was loaded, leaving an empty list.
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A dialog still up when the screen goes would leak its window. The task's later dismiss
        // then does nothing.
        progressDialog.dismiss();
    }
}
