/*
 * Collects castable video links for the page shown in a browser web view and publishes them as
 * LiveData, together with the page title and a scanning flag. Each navigation goes through
 * onUrlChanged, which clears the links and stores the URL as the title. For YouTube watch links it
 * also starts an extractor whose callback adds one link per stream format found. filterUrl
 * receives each requested URL and keeps those whose extension maps to a video MIME type. Every
 * addition goes through addNewVideoLink, which posts a fresh copy of the set with duplicate URLs
 * removed.
 */
package com.zenrevo.tvcast.chromecast.screenplayer.browser

import android.app.Application
import android.util.SparseArray
import android.webkit.MimeTypeMap
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.zenrevo.tvcast.chromecast.screenplayer.browser.extractyoutube.VideoMeta
import com.zenrevo.tvcast.chromecast.screenplayer.browser.extractyoutube.YouTubeExtractor
import com.zenrevo.tvcast.chromecast.screenplayer.browser.extractyoutube.YtFile
import com.zenrevo.tvcast.chromecast.screenplayer.browser.model.MediaModel

class WebViewViewModel(application: Application) : AndroidViewModel(application) {
    var videoLiveDataList: MutableLiveData<HashSet<MediaModel>> = MutableLiveData()
    var siteTitle: MutableLiveData<String> = MutableLiveData()
    /**
     * Goes false when a new URL loads and true once the first link is found, either by filterUrl
     * or by a finished YouTube extraction; nothing here sets it true when extraction finds no
     * streams.
     */
    val isFinishedScanning = MutableLiveData<Boolean>()
    // The links found on the page. filterUrl adds to them on the web view's request threads while
    // the main thread clears them, so they change only under their lock and observers get copies.
    private val videoLinks = hashSetOf<MediaModel>()
    /**
     * Uses setValue rather than postValue, so it must run on the main thread, and observers see
     * the empty set at once.
     */
    fun initVideoList() {
        synchronized(videoLinks) { videoLinks.clear() }
        videoLiveDataList.value = hashSetOf()
    }

    private fun addNewVideoLink(media: MediaModel) = synchronized(videoLinks) {
        videoLinks.add(media)
        // distinctBy keeps one model per URL, whichever the set yields first. Two models for the
        // same stream with different titles therefore show only once.
        videoLiveDataList.postValue(
            videoLinks.distinctBy { it.url }.toHashSet()
        )
    }

    /**
     * The title is set before extraction reads it and before filterUrl runs for the new page,
     * because filterUrl needs a non-null title.
     */
    fun onUrlChanged(url: String) {
        clearVideoLinks()
        siteTitle.value = url
        isFinishedScanning.value = false
        getYtbDirectLink(siteTitle.value.toString())
    }

    fun onBackPressed() {
        clearVideoLinks()
    }

    // The empty set is posted like the links, so a set posted before the clear can't land after it.
    private fun clearVideoLinks() = synchronized(videoLinks) {
        videoLinks.clear()
        videoLiveDataList.postValue(hashSetOf())
    }

    /**
     * The title goes through the same YouTube URL check, so extraction starts here only if the
     * title text itself contains a watch URL.
     */
    fun onSiteTitleChanged(newTitle: String) {
        siteTitle.value = newTitle
        getYtbDirectLink(siteTitle.value.toString())
    }

    fun filterUrl(url: String) {

        val extension = MimeTypeMap.getFileExtensionFromUrl(url)
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)

        if (mimeType != null && mimeType.startsWith("video/")) {
            // siteTitle.value!! throws if neither onUrlChanged nor onSiteTitleChanged has set a
            // title yet.
            addNewVideoLink(
                MediaModel(
                    url, extension, siteTitle.value!!
                    , MediaModel.PlaybackLocation.REMOTE
                )
            )
            isFinishedScanning.postValue(true)
        }
    }

    /**
     * Only URLs containing youtu.be or a youtube.com watch pattern reach the extractor. An
     * exception thrown while starting it is swallowed and leaves the list unchanged.
     */
    private fun getYtbDirectLink(siteUrl: String) {
        try {
            if ((siteUrl.contains("://youtu.be/") || siteUrl.contains("youtube.com/watch?v="))) {
                object : YouTubeExtractor(getApplication<Application>().applicationContext) {
                    override fun onExtractionComplete(
                        ytFiles: SparseArray<YtFile>?,
                        vMeta: VideoMeta?
                    ) {
                        // If either result is null nothing is added and the scanning flag is not
                        // set here.
                        if (ytFiles != null && vMeta != null) {
                            // Streams are looked up by YouTube format itag and labelled by resolution
                            ytFiles.get(18)?.let {
                                addNewVideoLink(
                                    MediaModel(
                                        it.url,
                                        it.format.ext,
                                        "360P : " + vMeta.title,
                                        MediaModel.PlaybackLocation.REMOTE,
                                        vMeta.hqImageUrl
                                    )
                                )
                            }
                            ytFiles.get(22)?.let {
                                addNewVideoLink(
                                    MediaModel(
                                        it.url,
                                        it.format.ext,
                                        "720P : " + vMeta.title,
                                        MediaModel.PlaybackLocation.REMOTE,
                                        vMeta.hqImageUrl
                                    )
                                )
                            }
                            ytFiles.get(59)?.let {
                                addNewVideoLink(
                                    MediaModel(
                                        it.url,
                                        it.format.ext,
                                        "480P : " + vMeta.title,
                                        MediaModel.PlaybackLocation.REMOTE,
                                        vMeta.hqImageUrl
                                    )
                                )
                            }
                            ytFiles.get(37)?.let {
                                addNewVideoLink(
                                    MediaModel(
                                        it.url,
                                        it.format.ext,
                                        "480P : " + vMeta.title,
                                        MediaModel.PlaybackLocation.REMOTE,
                                        vMeta.hqImageUrl
                                    )
                                )
                            }
                            isFinishedScanning.postValue(true)
                        }
                    }
                }.extract(siteUrl)
            }
        } catch (_: Exception) {
        }
    }
}
