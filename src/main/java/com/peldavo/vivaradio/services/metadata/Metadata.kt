package com.peldavo.vivaradio.services.metadata

/**
 * Lo que suena ahora, leído del título ICY del stream ("Artista - Canción").
 */
data class Metadata(val artist: String?, val song: String?)
