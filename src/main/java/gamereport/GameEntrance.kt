package gamereport

/**
 * Where a game was entered from, for the game report.
 */
enum class GameEntrance(val value: String) {
    LiveRoom("live_room")
}
