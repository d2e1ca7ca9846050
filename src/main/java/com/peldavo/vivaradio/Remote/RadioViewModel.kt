/*
 * Connects the UI to RadioRepository: getRadio starts a coroutine in viewModelScope and, back on
 * the main thread, sets radioR on success or errorR on failure.
 */
package com.peldavo.vivaradio.Remote

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class RadioViewModel (private val radioRepository: RadioRepository = RadioRepository()) : ViewModel() {
    val radioR = MutableLiveData<RadioModel>()
    /**
     * Set only when a lookup fails, so radioR keeps whatever value it had before.
     */
    val errorR = MutableLiveData<Throwable>()

    fun getRadio(id: Int) {
        viewModelScope.launch {
            when (val result = radioRepository.getRadio(id)) {
                is ResultData.Success -> radioR.value = result.data
                is ResultData.Error -> errorR.value = result.error
                else -> {}
            }
        }
    }
}
