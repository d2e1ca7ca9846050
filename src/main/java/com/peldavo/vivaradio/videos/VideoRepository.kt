/*
 * Loads a video list by id from one remote service, then fills each entry's display fields from a
 * second service keyed on the video link, all on the IO dispatcher. A failure while loading the
 * list becomes ResultData.Error, while metadata failures leave that entry unchanged.
 */
package com.peldavo.vivaradio.videos

import com.peldavo.vivaradio.Remote.ResultData
import com.peldavo.vivaradio.Remote.RetrofitSingleton
import com.peldavo.vivaradio.Remote.RetrofitSingletonYoutube
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VideoRepository {
    suspend fun getVideos(id: Int): ResultData<ArrayList<VideoModel>> = withContext(Dispatchers.IO) {
        try {
            val json = RetrofitSingleton.request.getVideos(id)
            // The result is ignored because the entries in json are updated in place, and Success
            // wraps that same list.
            getDataVideos(arrayVideos = json)
            return@withContext  ResultData.Success(json)
        }catch (e: Exception){
            return@withContext  ResultData.Error(e)
        }
    }

    // Fills in title, author and thumbnail for each video in turn; a failed entry is skipped
    suspend fun getDataVideos(arrayVideos:ArrayList<VideoModel>, pos:Int=0):ArrayList<VideoModel> = withContext(Dispatchers.IO) {
        // This is where the recursion stops, and an empty list returns at once.
        if(pos==arrayVideos.size){
            return@withContext arrayVideos
        }
        try {
            val url = "https://youtu.be/" + arrayVideos[pos].video_url
           val json = RetrofitSingletonYoutube.request.getData(url)
            arrayVideos[pos].setData(json.title,json.author_name,json.thumbnail_url)
            // Each entry adds one more nested call, so the depth of the recursion grows with the
            // length of the list.
            return@withContext getDataVideos(arrayVideos,pos+1)
        }catch (e: Exception){
            return@withContext getDataVideos(arrayVideos,pos+1)
        }
    }
}
