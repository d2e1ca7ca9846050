/*
 * Fetches programs for an id through ProgramaRepository on viewModelScope and reports through
 * LiveData. loading turns true before the call and false once it returns, then progs or errorP
 * receives the result.
 */
package com.peldavo.vivaradio.programa

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.peldavo.vivaradio.Remote.ResultData
import kotlinx.coroutines.launch

class ProgramaViewModel (
        private val programaRepository: ProgramaRepository = ProgramaRepository()) : ViewModel(){

  val progs = MutableLiveData<ArrayList<ProgramaModel>>()

  val errorP = MutableLiveData<Throwable>()

  val loading = MutableLiveData<Boolean>()

  fun getProgramas(id:Int){
    loading.value = true
    viewModelScope.launch {
      val result = programaRepository.getProgramas(id)
      loading.value = false
      when(result){
        is ResultData.Success -> {
          // The !! throws if a Success carries null data.
          progs.value = result.data!!
        }
        is ResultData.Error->{
          errorP.value = result.error
        }
        else -> {}
      }
    }
  }
}
