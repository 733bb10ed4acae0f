package com.mitefen.tvplayer.data.remote;

import serialization.WireName;

/**
 * The wire names are the serialized forms sent to the server. Renaming one changes the payload,
 * and the constants must stay aligned with the domain EventType.
 */
public enum EventType {
    @WireName("impression")
    IMPRESSION,

    @WireName("click")
    CLICK,

    @WireName("play_start")
    PLAY_START,

    @WireName("play_quartile_25")
    PLAY_QUARTILE_25,

    @WireName("play_quartile_50")
    PLAY_QUARTILE_50,

    @WireName("play_quartile_75")
    PLAY_QUARTILE_75,

    @WireName("play_complete")
    PLAY_COMPLETE,

    @WireName("play_error")
    PLAY_ERROR
}
