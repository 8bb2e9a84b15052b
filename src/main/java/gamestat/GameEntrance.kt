package gamestat

/**
 * Where a game was entered from, for the game statistics.
 */
sealed class GameEntrance(val name: String) {
    object GameCenter : GameEntrance("game_center")
    object GameBox : GameEntrance("game_box")
}
