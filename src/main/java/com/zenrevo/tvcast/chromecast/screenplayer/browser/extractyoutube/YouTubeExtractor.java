package com.zenrevo.tvcast.chromecast.screenplayer.browser.extractyoutube;

import android.content.Context;
import android.os.Handler;
import android.util.SparseArray;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.stream.JsonReader;

import org.jsoup.Jsoup;

import java.io.IOException;
import java.io.StringReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the streams of one YouTube video from its watch page, which embeds the player response
 * JSON ("ytInitialPlayerResponse = {...}"): the stream urls by itag, the title and the largest
 * thumbnail. The page is downloaded off the main thread and the result goes to
 * onExtractionComplete on the main thread, or (null, null) when no stream url can be read.
 */
public abstract class YouTubeExtractor {

    private static final Pattern SHORT_LINK = Pattern.compile("://youtu\\.be/([^/?&#]+)");
    /**
     * The match ends just after the opening brace, so end() - 1 is the index of that brace.
     */
    private static final Pattern PLAYER_RESPONSE = Pattern.compile("ytInitialPlayerResponse\\s*=\\s*\\{");

    private final Handler mainHandler;

    public YouTubeExtractor(Context context) {
        // Posting to the main looper lets onExtractionComplete touch views; the context is used
        // here once and not kept.
        mainHandler = new Handler(context.getMainLooper());
    }

    protected abstract void onExtractionComplete(SparseArray<YtFile> ytFiles, VideoMeta videoMeta);

    /**
     * A youtu.be/ID link is read from the youtube.com watch page of that ID; any other url is
     * downloaded as it is given.
     */
    public void extract(String url) {
        // Each call starts its own thread, so calls run concurrently and each posts its own
        // result.
        new Thread(() -> {
            try {
                Matcher shortLink = SHORT_LINK.matcher(url);
                String pageUrl = shortLink.find() ? "https://www.youtube.com/watch?v=" + shortLink.group(1) : url;
                // maxBodySize(0) lifts Jsoup's body size cap; a truncated page could cut off the
                // JSON.
                JsonObject player = readPlayerResponse(Jsoup.connect(pageUrl).maxBodySize(0).execute().body());
                SparseArray<YtFile> ytFiles = readStreams(player.getAsJsonObject("streamingData"));
                JsonObject details = player.getAsJsonObject("videoDetails");
                JsonArray thumbnails = details.getAsJsonObject("thumbnail").getAsJsonArray("thumbnails");
                // The thumbnails are listed from the smallest to the largest.
                VideoMeta videoMeta = new VideoMeta(details.get("title").getAsString(),
                        thumbnails.get(thumbnails.size() - 1).getAsJsonObject().get("url").getAsString());
                // A page whose details parse but that has no plain stream url still reports (null,
                // null), dropping the metadata.
                if (ytFiles.size() > 0) {
                    complete(ytFiles, videoMeta);
                    return;
                }
            } catch (Exception e) {
                // An unreachable page or one without the expected JSON counts as nothing found.
            }
            complete(null, null);
        }).start();
    }

    /**
     * Every run of extract calls this exactly once.
     */
    private void complete(SparseArray<YtFile> ytFiles, VideoMeta videoMeta) {
        mainHandler.post(() -> onExtractionComplete(ytFiles, videoMeta));
    }

    private static JsonObject readPlayerResponse(String page) throws IOException {
        Matcher start = PLAYER_RESPONSE.matcher(page);
        if (!start.find()) {
            throw new IOException("No player response on the page");
        }
        // Gson reads the one JSON object that starts at the brace and ignores the script after it.
        return new Gson().fromJson(new JsonReader(new StringReader(page.substring(start.end() - 1))), JsonObject.class);
    }

    /**
     * Streams whose url is enciphered carry no "url" and are left out.
     */
    private static SparseArray<YtFile> readStreams(JsonObject streamingData) {
        SparseArray<YtFile> ytFiles = new SparseArray<>();
        // "formats" is read before "adaptiveFormats"; an itag found in both keeps the adaptive
        // entry, because put replaces it.
        for (String key : new String[]{"formats", "adaptiveFormats"}) {
            JsonArray streams = streamingData.getAsJsonArray(key);
            if (streams == null) {
                continue;
            }
            for (JsonElement element : streams) {
                JsonObject stream = element.getAsJsonObject();
                if (!stream.has("url")) {
                    continue;
                }
                // A stream with a url but no itag or mimeType throws, and the whole extraction
                // reports nothing found.
                int itag = stream.get("itag").getAsInt();
                // "video/mp4; codecs=..." gives the extension "mp4".
                String mimeType = stream.get("mimeType").getAsString();
                // A mimeType without '/' gives indexOf -1, so the text up to ';' is used from the
                // start.
                String ext = mimeType.substring(mimeType.indexOf('/') + 1).split(";")[0].trim();
                ytFiles.put(itag, new YtFile(new Format(itag, ext), stream.get("url").getAsString()));
            }
        }
        return ytFiles;
    }
}
