package com.zenrevo.tvcast.chromecast.screenplayer.browser.extractyoutube;

/**
 * Title and high-quality thumbnail of the video whose streams were read.
 */
public class VideoMeta {

    private final String title;
    private final String hqImageUrl;

    /**
     * Package-private, so only the extractor builds it; both values come straight from the player
     * response JSON.
     */
    VideoMeta(String title, String hqImageUrl) {
        this.title = title;
        this.hqImageUrl = hqImageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getHqImageUrl() {
        return hqImageUrl;
    }
}
