/*
 * Value type that pairs a stream's itag with its extension. equals and hashCode both use the two
 * fields, so two formats are equal only when itag and ext match, and instances can key hash maps
 * and sets.
 */
package com.zenrevo.tvcast.chromecast.screenplayer.browser.extractyoutube;

/**
 * The format of a YouTube stream: its itag and the file extension of its MIME type ("mp4",
 * "webm").
 */
public class Format {

    private final int itag;
    private final String ext;

    Format(int itag, String ext) {
        this.itag = itag;
        this.ext = ext;
    }

    public String getExt() {
        return ext;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
        {
            return true;
        }
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }
        Format format = (Format) o;
        return itag == format.itag && ext.equals(format.ext);
    }

    @Override
    public int hashCode() {
        // Combines both fields; for itag 18 and ext "mp4" the hash is 31 * 18 + "mp4".hashCode().
        // ext must be non-null here and in equals.
        return 31 * itag + ext.hashCode();
    }

    @Override
    public String toString() {
        return "Format{" +
                "itag=" + itag +
                ", ext='" + ext + '\'' +
                '}';
    }
}
