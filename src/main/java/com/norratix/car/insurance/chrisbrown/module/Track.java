package com.norratix.car.insurance.chrisbrown.module;

import com.google.gson.annotations.SerializedName;

/**
 * One track of the track API's JSON, read by Gson: its title, stream address and artwork address.
 */
public class Track {

    @SerializedName("title")
    private String title;

    @SerializedName("stream_url")
    private String streamURL;

    @SerializedName("artwork_url")
    private String avatarURL;

    public String getTitle() {
        return title;
    }

    public String getStreamURL() {
        return streamURL;
    }

    public String getAvatarURL() {
        return avatarURL;
    }
}
