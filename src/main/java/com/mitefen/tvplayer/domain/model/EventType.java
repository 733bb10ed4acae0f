/*
 * The same eight event kinds, free of any serialization annotations.
 */
package com.mitefen.tvplayer.domain.model;

public enum EventType {
    IMPRESSION,
    CLICK,
    PLAY_START,
    PLAY_QUARTILE_25,
    PLAY_QUARTILE_50,
    PLAY_QUARTILE_75,
    PLAY_COMPLETE,
    PLAY_ERROR
}
