/*
 * Retrofit service for the app's backend; each suspend method sends a GET with the id placed into
 * the path, and the converter set in RetrofitSingleton decodes the body into the returned model.
 */
package com.peldavo.vivaradio.Remote

import com.peldavo.vivaradio.podcast.PodcastModel
import com.peldavo.vivaradio.programa.ProgramaModel
import com.peldavo.vivaradio.videos.VideoModel
import java.util.ArrayList
import retrofit2.http.GET
import retrofit2.http.Path

interface RetrofitRequest {
    @GET("programa-app/{id}")
    suspend fun getProgramas(@Path("id") id: Int): ArrayList<ProgramaModel>

    @GET("video-app/{id}")
    suspend fun getVideos(@Path("id") id: Int): ArrayList<VideoModel>

    @GET("podcast-app/{id}")
    suspend fun getPodcast(@Path("id") id: Int): ArrayList<PodcastModel>

    @GET("radio-app/{id}")
    suspend fun getRadio(@Path("id") id: Int): RadioModel
}
