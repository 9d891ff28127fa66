/*
 * Gson reads a JSON object's "default" and "th" string keys into this title pair.
 */
package com.talnero.livesdk.remote.data

import com.google.gson.annotations.SerializedName

data class TitleMap(
    @SerializedName("default")
    val default: String,
    @SerializedName("th")
    val th: String
)
