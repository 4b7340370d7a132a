/*
 * Holds the SoundCloud API base address and client id, builds one shared Retrofit instance with a
 * Gson converter, and creates the Service implementation that getService hands out. It also keeps
 * the prefix of a YouTube playlist-items query.
 */
package com.norratix.car.insurance.chrisbrown.module;

import java.io.Serializable;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Cloud implements Serializable {

    private static String API_URL = "https://api.soundcloud.com";

    /**
     * Sent as client_id in track searches and appended to stream addresses by the player.
     */
    public static final String CLIENT_ID = "YOUR_SOUNDCLOUD_CLIENT_ID";

    private static final Retrofit RETROFIT = new Retrofit.Builder()
            .baseUrl(API_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build();

    private static final Service SERVICE = RETROFIT.create(Service.class);

    public static final String YT_URL = "https://www.googleapis.com/youtube/v3/playlistItems?part=snippet&playlistId=";

    public static Service getService() {
        return SERVICE;
    }

}
