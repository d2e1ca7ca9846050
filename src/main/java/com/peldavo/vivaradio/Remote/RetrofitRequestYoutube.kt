/*
 * Retrofit service that asks the oEmbed endpoint about a video URL and maps the JSON reply onto
 * VideoModel.
 */
package com.peldavo.vivaradio.Remote

import com.peldavo.vivaradio.videos.VideoModel
import retrofit2.http.GET
import retrofit2.http.Query

interface RetrofitRequestYoutube {

    // Get Youtube video
    @GET("oembed")
    suspend fun getData(
        @Query("url") url: String,
        @Query("format") format: String = "json"
    ): VideoModel
}
