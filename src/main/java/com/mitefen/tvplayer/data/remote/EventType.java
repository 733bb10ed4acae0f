/*
 * Wire form of event kinds: Gson maps each constant to its annotated lowercase name, so
 * PLAY_QUARTILE_25 travels as "play_quartile_25". It lists the same eight constants as the domain
 * enum.
 */
package com.mitefen.tvplayer.data.remote;

import com.google.gson.annotations.SerializedName;

public enum EventType {
    @SerializedName("impression")
    IMPRESSION,

    @SerializedName("click")
    CLICK,

    @SerializedName("play_start")
    PLAY_START,

    @SerializedName("play_quartile_25")
    PLAY_QUARTILE_25,

    @SerializedName("play_quartile_50")
    PLAY_QUARTILE_50,

    @SerializedName("play_quartile_75")
    PLAY_QUARTILE_75,

    @SerializedName("play_complete")
    PLAY_COMPLETE,

    @SerializedName("play_error")
    PLAY_ERROR
}
