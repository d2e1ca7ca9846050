package com.peldavo.vivaradio.noticias

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prof.rssparser.Channel
import com.prof.rssparser.Parser
import com.peldavo.vivaradio.Remote.ResultData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Esta clase se encarga de comunicarse con el repositorio y de obtener los datos de la API.
 * @param noticiaRepository Repositorio de noticias.
 */
class NoticiaViewModel(private val noticiaRepository: NoticiaRepository = NoticiaRepository()) : ViewModel()  {

    private val _noticias = MutableStateFlow<ResultData<Channel>>(ResultData.None)
    val noticias: StateFlow<ResultData<Channel>>
        get() = _noticias

    /**
     * Método que se encarga de obtener el canal de noticias de una URL.
     */
    fun getNoticias(urlRss:String,parser: Parser){
        _noticias.value = ResultData.Loading
        viewModelScope.launch {
            noticiaRepository.getNoticias(urlRss,parser)
                .catch { cause: Throwable ->
                    _noticias.value = ResultData.None
                    _noticias.value = ResultData.Error(cause)
                }.collect {
                    _noticias.value = ResultData.None
                    _noticias.value = ResultData.Success(it)
                }
        }
    }

}
