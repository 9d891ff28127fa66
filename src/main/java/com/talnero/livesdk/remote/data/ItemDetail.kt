/*
 * Gson reads one item's JSON into this value, matching each property to its key. The nested
 * descI18n, descriptionMap and titleMap objects become their own small data classes.
 */
package com.talnero.livesdk.remote.data

import com.google.gson.annotations.SerializedName

/**
 * i18n is typed List<Any>, so Gson fills it with generic values such as maps, strings or doubles
 * rather than typed objects.
 */
data class ItemDetail(
    @SerializedName("coins")
    val coins: Int,
    @SerializedName("descI18n")
    val descI18n: DescI18n,
    @SerializedName("descriptionMap")
    val descriptionMap: DescriptionMap,
    @SerializedName("effectUrl")
    val effectUrl: String,
    @SerializedName("frameUrl")
    val frameUrl: String,
    @SerializedName("i18n")
    val i18n: List<Any>,
    @SerializedName("icon")
    val icon: String,
    @SerializedName("iconUrl")
    val iconUrl: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("locked")
    val locked: Boolean,
    @SerializedName("showUrl")
    val showUrl: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("titleMap")
    val titleMap: TitleMap
)
