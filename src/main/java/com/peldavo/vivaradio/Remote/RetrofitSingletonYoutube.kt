/*
 * Builds the shared Retrofit client for the YouTube oEmbed service when the object is first
 * accessed.
 */
package com.peldavo.vivaradio.Remote

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitSingletonYoutube {
    /**
     * The vivaradio.youtube.url system property replaces the default host; Gson turns the oEmbed
     * JSON into VideoModel, and each request may wait 120 seconds to connect and 120 seconds to
     * read.
     */
    val request: RetrofitRequestYoutube = Retrofit.Builder()
        .baseUrl(System.getProperty("vivaradio.youtube.url", "https://www.youtube.com/"))
        .addConverterFactory(GsonConverterFactory.create())
        .client(
            OkHttpClient.Builder()
                .readTimeout(120, TimeUnit.SECONDS)
                .connectTimeout(120, TimeUnit.SECONDS)
                .build()
        )
        .build()
        .create(RetrofitRequestYoutube::class.java)
}
