package com.syrabex.modernize.api.interfaces

/**
 * Where a web game is opened from; code is what the game page is told.
 */
enum class WebGameSourceType(val code: Int) {
    UNKNOWN(0),
    LIVE(1),
    GAME_PARTY(2),
    NORMAL_PARTY(3),
    GAME_CENTER(4)
}
