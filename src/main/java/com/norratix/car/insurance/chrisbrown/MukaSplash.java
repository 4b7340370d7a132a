/*
 * Shows a splash layout while a worker thread moves a progress bar through ten steps of 600 ms,
 * about six seconds in all. It then opens the album menu and finishes itself. The interstitial ad
 * is requested in onCreate so it can load during that wait. startApp shows the ad only if it has
 * loaded by then. A separate dialog method offers to relaunch the app or exit after a connection
 * error.
 */
package com.norratix.car.insurance.chrisbrown;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class MukaSplash extends Activity {

    private ProgressBar progressBar;

    private InterstitialAd iklanIntr;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.muka_splalsh);

        iklanIntr = new InterstitialAd(this);

        // addTestDevice makes the listed device receive test ads instead of live ones.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .build();

        iklanIntr.setAdUnitId(getString(R.string.iklan_interstial_flayer));

        iklanIntr.loadAd(adRequest);

        iklanIntr.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }
        });

        progressBar = findViewById(R.id.pros);
        // The worker runs doWork, startApp and finish in that order, so the album menu opens only
        // after the whole wait.
        Thread thread = new Thread(new Runnable() {
            public void run() {
                doWork();
                startApp();
                finish();
            }
        });
        thread.start();
    }

    private void doWork() {
        // Progress takes the values 0, 10, ... 90, one per sleep, so the bar shows 90 at most
        // before the next screen starts.
        for (int progress = 0; progress < 100; progress += 10) {
            try {
                Thread.sleep(600);
                progressBar.setProgress(progress);
            } catch (Exception ob) {
                ob.printStackTrace();
            }
        }
    }


    private void startApp() {
        Intent intent = new Intent(MukaSplash.this, MukaMenuAlbum.class);
        startActivity(intent);
        // startApp runs on the worker thread, so the ad check and show are posted to the UI
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // An ad that has not finished loading is skipped rather than waited for.
                if (iklanIntr.isLoaded()) {
                    iklanIntr.show();
                }
            }
        });
    }

    public void AlertBox() {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle("Oopss...!");
        alertDialog.setMessage("Connection Error\n" +
                "Please check your connection.\n");
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Restart", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                MukaSplash.this.finish();
                // Restart finishes this activity and starts the package's launch intent.
                // FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing instance of the
                // launch activity in the task.
                Intent i = getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
        });
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Exit", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Exit ends the whole process with status 1.
                System.exit(1);
                MukaSplash.this.finish();
            }
        });
        alertDialog.show();
    }
}
