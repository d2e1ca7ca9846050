/*
 * Holds a Retrofit proxy for RetrofitRequestRSS, built on first access with the same two-minute
 * timeouts as the other clients but no converter factory.
 */
package com.peldavo.vivaradio.Remote

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit

object RetrofitSingletonRSS {
    val request: RetrofitRequestRSS = Retrofit.Builder()
        .baseUrl("")
        .client(
            OkHttpClient.Builder()
                .readTimeout(120, TimeUnit.SECONDS)
                .connectTimeout(120, TimeUnit.SECONDS)
                .build()
        )
        .build()
        .create(RetrofitRequestRSS::class.java)
}
