package com.syrabex.libservice.manager.party

/**
 * Where the user came into a party from.
 */
sealed class PartyJoinSource {

    object Default : PartyJoinSource()

    /**
     * From the recommendation list, at the given position.
     */
    data class Recommend(val position: Int) : PartyJoinSource()
}
