package com.syrabex.libservice.manager.party

/**
 * Where the user came into a party from: from names it for the room-entry report, extras add
 * its details.
 */
sealed class PartyJoinSource {

    abstract val from: String

    open val extras: Map<String, String>?
        get() = null

    object Default : PartyJoinSource() {
        override val from: String
            get() = "default"
    }

    /**
     * From the recommendation list, at the given position.
     */
    data class Recommend(val position: Int) : PartyJoinSource() {
        override val from: String
            get() = "recommend"

        override val extras: Map<String, String>
            get() = mapOf("position" to position.toString())
    }
}
