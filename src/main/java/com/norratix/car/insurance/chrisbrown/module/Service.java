/*
 * Retrofit track search: the keyword becomes the q parameter, next to a fixed client id and a
 * limit of 40.
 */
package com.norratix.car.insurance.chrisbrown.module;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface Service {
    @GET("/tracks?client_id=" + Cloud.CLIENT_ID + "&limit=40")
    Call<List<Track>> getListTrack(@Query("q") String theKeyword);

}
