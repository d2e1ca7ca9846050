/*
 * Builds the one Retrofit proxy for RetrofitRequest when the object is first accessed, and every
 * caller, such as RadioRepository, shares it.
 */
package com.peldavo.vivaradio.Remote

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitSingleton {
    /**
     * The vivaradio.api.url system property overrides the base URL, and relative paths such as
     * radio-app/{id} resolve against it; connects and reads may each wait up to 120 seconds.
     */
    val request: RetrofitRequest = Retrofit.Builder()
        .baseUrl(System.getProperty("vivaradio.api.url", "https://radio-backend.example/api/"))
        .addConverterFactory(GsonConverterFactory.create())
        .client(
            OkHttpClient.Builder()
                .readTimeout(120, TimeUnit.SECONDS)
                .connectTimeout(120, TimeUnit.SECONDS)
                .build()
        )
        .build()
        .create(RetrofitRequest::class.java)
}
