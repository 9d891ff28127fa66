/*
 * Gson maps a JSON object's "default" string key onto this property.
 */
package com.talnero.livesdk.remote.data

import com.google.gson.annotations.SerializedName

data class DescI18n(
    @SerializedName("default")
    val default: String
)
