package com.zenrevo.tvcast.chromecast.screenplayer.server

import android.content.Context
import fi.iki.elonen.NanoHTTPD
import java.io.File
import java.io.FileInputStream

/**
 * Serves the one file at path, with its MIME type, on port; every request path gets that file, so
 * the cast URL is just the address and port.
 */
class VideoWebServer(private val path: String, private val mimeType: String, port: Int, context: Context?) :
    NanoHTTPD(port) {

    /**
     * A new stream is opened on each request, so every session reads the file from the start. The
     * length sets a fixed Content-Length.
     */
    override fun serve(session: IHTTPSession): Response =
        newFixedLengthResponse(Response.Status.OK, mimeType, FileInputStream(path), File(path).length())
}
