package com.peldavo.vivaradio.noticias

import com.prof.rssparser.Channel
import com.prof.rssparser.Parser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Esta clase se encarga de realizar la llamada a la API y de devolver los datos obtenidos.
 */
class NoticiaRepository {

    /**
     * Esta función se encarga de obtener el canal de noticias de una URL.
     * @param urlRss URL del canal de noticias.
     * @param parser Parser de RSS.
     * @return Canal de noticias.
     */
    suspend fun getNoticias(urlRss:String, parser: Parser) : Flow<Channel> = flow {
        val rss = parser.getChannel(urlRss)
        emit(rss)
    }.flowOn(Dispatchers.IO)

}
