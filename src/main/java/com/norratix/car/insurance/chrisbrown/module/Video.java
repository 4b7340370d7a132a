/*
 * Plain mutable holder for three strings, img_video, txt_video and url_video. The constructor sets
 * all three together, and getters and setters read or replace them one at a time.
 */
package com.norratix.car.insurance.chrisbrown.module;

public class Video {
    String img_video;
    String txt_video;
    String url_video;

    public Video(String img_video, String txt_video, String url_video) {
        this.img_video = img_video;
        this.txt_video = txt_video;
        this.url_video = url_video;
    }

    public String getImg_video() {
        return img_video;
    }

    public void setImg_video(String img_video) {
        this.img_video = img_video;
    }

    public String getTxt_video() {
        return txt_video;
    }

    public void setTxt_video(String txt_video) {
        this.txt_video = txt_video;
    }

    public String getUrl_video() {
        return url_video;
    }

    public void setUrl_video(String url_video) {
        this.url_video = url_video;
    }
}
