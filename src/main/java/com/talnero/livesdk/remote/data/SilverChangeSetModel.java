/*
 * Carries two lists of exchange options parsed from JSON, one for each direction between gold and
 * diamonds. Each entry is a plain public-field ExchangeModel.
 */
package com.talnero.livesdk.remote.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SilverChangeSetModel {

    @SerializedName(value = "goldToDiamondsList")
    public List<ExchangeModel> goldToDiamondsList;
    @SerializedName(value = "diamondsToGoldList")
    public List<ExchangeModel> diamondsToGoldList;

    /**
     * All fields are primitive ints, so any the JSON omits read as 0.
     */
    public static class ExchangeModel {
        @SerializedName(value = "exchangeType")
        public int exchangeType;
        @SerializedName(value = "diamonds")
        public int diamonds;
        @SerializedName(value = "coins")
        public int coins;
        @SerializedName(value = "id")
        public int id;
    }
}
