/*
 * Retrofit call that queries the "api" endpoint with key, search term and page size, parsed into
 * PixabayModel.
 */
package com.zenrevo.tvcast.chromecast.screenplayer.browser

import com.zenrevo.tvcast.chromecast.screenplayer.browser.model.PixabayModel

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface Api {
    @GET("api")
    fun searchPixabay(@Query("key") key: String?, @Query("q") q: String?, @Query("per_page") per_page: Int): Call<PixabayModel>
}
