/*
 * Fetches videos for an id through the repository on the view model's coroutine scope, then
 * publishes the list, any error and a loading flag as LiveData for observers.
 */
package com.peldavo.vivaradio.videos

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.peldavo.vivaradio.Remote.ResultData
import kotlinx.coroutines.launch

class VideoViewModel(private val videoRepository: VideoRepository = VideoRepository()) : ViewModel() {

    val videos = MutableLiveData<ArrayList<VideoModel>>()
    val error = MutableLiveData<Throwable>()
    val isLoading = MutableLiveData<Boolean>()

    fun getVideos(id: Int) {
        viewModelScope.launch {
            isLoading.value = true
            val data = videoRepository.getVideos(id)
            // Cleared before the result is checked, so loading ends for both success and error.
            isLoading.value = false
            when (data) {
                is ResultData.Success -> {
                    videos.value = data.data!!
                }
                is ResultData.Error -> {
                    error.value = data.error
                }
                else -> {}
            }
        }
    }
}
