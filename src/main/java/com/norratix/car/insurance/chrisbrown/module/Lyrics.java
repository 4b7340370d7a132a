/*
 * Plain mutable holder for a song title and a lyrics address, with a getter and setter for each.
 */
package com.norratix.car.insurance.chrisbrown.module;

public class Lyrics {
    String title;
    String lyricurl;
    public Lyrics(String title, String lyricurl) {
        this.title = title;
        this.lyricurl = lyricurl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLyricurl() {
        return lyricurl;
    }

    public void setLyricurl(String lyricurl) {
        this.lyricurl = lyricurl;
    }
}
