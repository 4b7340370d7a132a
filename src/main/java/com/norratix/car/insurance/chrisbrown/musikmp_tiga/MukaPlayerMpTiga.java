/*
 * Lists tracks from a keyword search and plays the chosen one in a mini player, with three buttons
 * that open the lyrics list, the album menu and the singer profile. onCreate wires the views, the
 * MediaPlayer and the adapter, then starts LoadData. LoadData shows a progress dialog and queues
 * the Retrofit search, and a successful reply refills the shared tracks list through loadTracks.
 * Tapping a row resets the player, sets the stream address and prepares it asynchronously;
 * onPrepared then starts playback through playpausebutton. An adaptive banner ad is added to a
 * frame and sized to the screen width.
 */
package com.norratix.car.insurance.chrisbrown.musikmp_tiga;

import android.app.ProgressDialog;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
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
import com.norratix.car.insurance.chrisbrown.module.Cloud;
import com.norratix.car.insurance.chrisbrown.module.Track;
import com.norratix.car.insurance.chrisbrown.tempurung_lirik.MukaDaftarLirik;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MukaPlayerMpTiga extends AppCompatActivity {

    ImageButton tombol1, tombol2, tombol3;
    public ImageView artistIcon;
    public TextView trackTitle;
    /**
     * Released and set to null in onDestroy.
     */
    public MediaPlayer mediaPlayer;
    public ImageView playButton;
    RelativeLayout miniPlayer;
    RecyclerView trackList;
    AdapterMusik adapter;
    List<Track> tracks;
    /**
     * Created in onPreExecute and dismissed in onPostExecute and again in onDestroy.
     */
    ProgressDialog progressDialog;

    private AdView semogajayaselaluadv;
    FrameLayout adManjadaWajada;


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.muka_daftar_mp_tiga);

        tombol1 = findViewById(R.id.klik1);
        tombol2 = findViewById(R.id.klik2);
        tombol3 = findViewById(R.id.klik3);
        tombol1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MukaPlayerMpTiga.this, MukaDaftarLirik.class);
                startActivity(intent);
            }
        });
        tombol2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MukaPlayerMpTiga.this, MukaMenuAlbum.class);
                startActivity(intent);
            }
        });
        tombol3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MukaPlayerMpTiga.this, MukaProfilPenyanyi.class);
                startActivity(intent);
            }
        });

        trackList = findViewById(R.id.daftar_rec_nya);
        trackList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        tracks = new ArrayList<>();
        // The adapter shares tracks, so changes made by loadTracks appear in the list.
        adapter = new AdapterMusik(this, tracks);

        miniPlayer = findViewById(R.id.miniplayer);
        artistIcon = findViewById(R.id.ikon_artis);
        trackTitle = findViewById(R.id.penjabar_tulisan);
        playButton = findViewById(R.id.penjabar_tombol);
        miniPlayer.setVisibility(View.VISIBLE);

        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // Playback starts only once asynchronous preparation ends: playpausebutton sees a player
        // that is not playing and calls start.
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                playpausebutton();
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // At the end of a track the icon goes back to play, and reset returns the player
                // to the idle state, ready for a new data source.
                playButton.setImageResource(R.drawable.ic_play_circle);
                mediaPlayer.reset();
            }
        });

        // A marquee only scrolls while the view is selected or focused, so selection, single line
        // and MARQUEE ellipsize are set together.
        trackTitle.setSelected(true);
        trackTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        trackTitle.setSingleLine(true);

        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playpausebutton();
            }
        });
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position comes from the adapter's getLayoutPosition and indexes the same
                // tracks list the adapter shows.
                Track track = tracks.get(position);
                trackTitle.setText(track.getTitle());
                Glide.with(getApplicationContext())
                        .load(track.getAvatarURL())
                        .error(R.drawable.play)
                        .into(artistIcon);
                // Stops a playing track and resets the player so that setDataSource below is called
                // in the idle state.
                if (mediaPlayer.isPlaying() || mediaPlayer.isLooping()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.reset();
                try {
                    // The client id is added as a query parameter, so a stream address S becomes S
                    // followed by "?client_id=" and CLIENT_ID.
                    mediaPlayer.setDataSource(track.getStreamURL() + "?client_id=" + Cloud.CLIENT_ID);
                    // Returns at once; the onPrepared listener starts playback later.
                    mediaPlayer.prepareAsync();
                } catch (IOException e) {
                    e.printStackTrace();
                    showMessage("Error: " + e.getMessage());
                }
            }
        });
        trackList.setAdapter(adapter);


        new MukaPlayerMpTiga.LoadData().execute();

        // The empty listener means the banner load below does not wait for initialization to
        // finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        adManjadaWajada = (FrameLayout) findViewById(R.id.duniasementara);
        semogajayaselaluadv = new AdView(this);
        // The AdView is built in code and placed in the frame. Its unit id and size must both be
        // set before loadAd, which loadBanner does.
        adManjadaWajada.addView(semogajayaselaluadv);
        semogajayaselaluadv.setAdUnitId(getString(R.string.iklan_bener_flayer));
        loadBanner();

    }

    private void loadBanner() {
        AdRequest adRequest =
                new AdRequest.Builder()
                        .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                        .build();
        AdSize adSize = getAdSize();
        semogajayaselaluadv.setAdSize(adSize);
        semogajayaselaluadv.loadAd(adRequest);
    }

    /**
     * Converts the screen width to dp by dividing pixels by density. For example, 1080 px at
     * density 2.625 is 411.43, which the cast truncates to 411.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);
        // The SDK picks the banner height for the given dp width in the current orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * onPreExecute and onPostExecute run on the UI thread, and doInBackground runs on a worker
     * thread.
     */
    private class LoadData extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(MukaPlayerMpTiga.this);
            progressDialog.setIndeterminate(false);
            progressDialog.setMessage("Loading music list ...");
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            try {
                // Waits 1.5 s on the worker thread before queueing the request; an interruption is
                // only logged.
                Thread.sleep(1500);
            } catch (InterruptedException e1) {
                e1.printStackTrace();
            }

            // enqueue returns at once, so doInBackground ends without waiting for the reply.
            // Retrofit on Android delivers the callbacks on the main thread, so loadTracks and
            // showMessage can touch views and toasts, and loadTracks notifies the adapter itself.
            Cloud.getService().getListTrack(getString(R.string.song_app))
                    .enqueue(new Callback<List<Track>>() {
                        @Override
                        public void onResponse(Call<List<Track>> call, Response<List<Track>> response) {
                            // A non-2xx status shows its code, for example "Error code 401".
                            if (response.isSuccessful()) {
                                loadTracks(response.body());
                            } else {
                                showMessage("Error code " + response.code());
                            }
                        }

                        @Override
                        public void onFailure(Call<List<Track>> call, Throwable t) {
                            // Connection and parsing failures arrive here, with the throwable's
                            // message in the toast.
                            showMessage("Network Error: " + t.getMessage());
                        }
                    });

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            adapter.notifyDataSetChanged();
            progressDialog.dismiss();
        }
    }

    private void loadTracks(List<Track> results) {
        // Clearing and refilling keeps the same list object the adapter holds, instead of swapping
        // in a new one. An empty result empties the list.
        tracks.clear();
        tracks.addAll(results);
        adapter.notifyDataSetChanged();
    }

    private void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Toggles on the current state: a playing player is paused and shows the play icon; otherwise
     * it starts and shows the pause icon. It is called both from onPrepared and from the play
     * button.
     */
    public void playpausebutton() {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            playButton.setImageResource(R.drawable.ic_play_circle);
        } else {
            mediaPlayer.start();
            playButton.setImageResource(R.drawable.ic_pause);
        }
    }

    /**
     * A released player must not be used again, so mediaPlayer is set to null after release. A
     * loading dialog still up is closed, so that its window does not leak.
     */
    protected void onDestroy() {
        super.onDestroy();
        progressDialog.dismiss();
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.tomtom, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both paths return true, so every menu item counts as handled, but only Privacy opens
        // another screen.
        int id = item.getItemId();
        if (id == R.id.Privacy) {
            startActivity(new Intent(this, ChrisBrownPrivacy.class));
            return true;
        }
        return true;
    }
}
