/*
 * Gson reads a JSON object's "default" string key, the same shape as DescI18n.
 */
package com.talnero.livesdk.remote.data

import com.google.gson.annotations.SerializedName

data class DescriptionMap(
    @SerializedName("default")
    val default: String
)
