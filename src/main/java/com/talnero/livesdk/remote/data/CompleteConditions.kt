/*
 * Gson reads a JSON object whose single "day" key holds an integer.
 */
package com.talnero.livesdk.remote.data

import com.google.gson.annotations.SerializedName

data class CompleteConditions(
    @SerializedName("day")
    val day: Int
)
