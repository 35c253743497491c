package com.zenrevo.tvcast.chromecast.screenplayer.home.es.munix.multidisplaycast.model;

/**
 * What is being cast: the URL the device plays, its MIME type, and the title, subtitle and image
 * shown for it. subtitle and image may be null.
 */
public class MediaObject {
    private final String url;
    private final String mime;
    private final String title;
    private final String subtitle;
    private final String image;

    public MediaObject(String url, String mime, String title, String subtitle, String image) {
        this.url = url;
        this.mime = mime;
        this.title = title;
        this.subtitle = subtitle;
        this.image = image;
    }

    public String getUrl() {
        return url;
    }

    public String getMime() {
        return mime;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getImage() {
        return image;
    }
}
