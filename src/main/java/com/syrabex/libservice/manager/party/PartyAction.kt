package com.syrabex.libservice.manager.party

/**
 * What the user did in the party rooms, handed to PartyManager.dispatch.
 */
sealed class PartyAction {

    /**
     * The user paged to the room at position of the room list.
     */
    data class PageSelected(val position: Int) : PartyAction()
}
