package com.zenrevo.tvcast.chromecast.screenplayer.home.es.munix.multidisplaycast.model;

/**
 * What is being cast: the URL the device plays, and the title and image shown for it. image may be
 * null.
 */
public class MediaObject {
    /**
     * All three are fixed at construction, so a different cast item needs a new MediaObject.
     */
    private final String url;
    private final String title;
    private final String image;

    public MediaObject(String url, String title, String image) {
        this.url = url;
        this.title = title;
        this.image = image;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    /**
     * May return null, so anything that shows the image must handle a missing one.
     */
    public String getImage() {
        return image;
    }
}
