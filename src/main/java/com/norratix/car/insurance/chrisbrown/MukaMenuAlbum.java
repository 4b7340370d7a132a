package com.norratix.car.insurance.chrisbrown;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.norratix.car.insurance.chrisbrown.video.tempurung_album.TampilanAlbum1;
import com.norratix.car.insurance.chrisbrown.video.tempurung_album.TampilanAlbum2;

/**
 * Album menu: one button for each video album.
 */
public class MukaMenuAlbum extends AppCompatActivity {

    Button album1;
    Button album2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.muka_menu_album);

        album1 = findViewById(R.id.album1);
        album2 = findViewById(R.id.album2);
        album1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MukaMenuAlbum.this, TampilanAlbum1.class));
            }
        });
        album2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MukaMenuAlbum.this, TampilanAlbum2.class));
            }
        });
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
