/*
 * Holds one podcast entry, with every field defaulting to an empty string.
 */
package com.peldavo.vivaradio.podcast

data class PodcastModel(
    var pod_url: String = "",
    var pod_imagen: String = "",
    var pod_titulo: String = "",
    var pod_desc: String = ""
)
