/*
 * Immutable pairing of a Format with a URL string. Both fields are set once by the package-private
 * constructor, so only code in this package creates instances. Equality and hashing cover both
 * fields and accept nulls.
 */
package com.zenrevo.tvcast.chromecast.screenplayer.browser.extractyoutube;

/**
 * YtFile corresponds to a single pair of format + download url
 */
public class YtFile {

    private final Format format;
    private final String url;

    YtFile(Format format, String url) {
        this.format = format;
        this.url = url;
    }

    /**
     * @return download url
     */
    public String getUrl() {
        return url;
    }

    public Format getFormat() {
        return format;
    }

    /**
     * @deprecated use getFormat()
     */
    @Deprecated
    public Format getMeta() {
        return format;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
        {
            return true;
        }
        // Comparing classes instead of using instanceof means a subclass instance never equals a
        // YtFile.
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }

        YtFile ytFile = (YtFile) o;

        if (format != null ? !format.equals(ytFile.format) : ytFile.format != null)
        {
            return false;
        }
        return url != null ? url.equals(ytFile.url) : ytFile.url == null;

    }

    @Override
    public int hashCode() {
        int result = format != null ? format.hashCode() : 0;
        // Uses the usual 31-multiplier mix, so two instances with both fields null both hash to 0.
        result = 31 * result + (url != null ? url.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "YtFile{" +
                "format=" + format +
                ", url='" + url + '\'' +
                '}';
    }
}
