/*
 * Wraps a remote podcast lookup by id in a cold flow emitting one list, fetched on the IO
 * dispatcher.
 */
package com.peldavo.vivaradio.podcast

import com.peldavo.vivaradio.Remote.RetrofitSingleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class PodcastRepository {

    suspend fun getPodcast(id: Int):Flow<ArrayList<PodcastModel>> = flow {
        // Runs once per collection; a failing call throws to the collector.
        emit(RetrofitSingleton.request.getPodcast(id))
    }.flowOn(Dispatchers.IO)

}
