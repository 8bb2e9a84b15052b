/*
 * Holds one banner entry for the party float scroll: a gift message, a game push, or neither.
 */
package com.syrabex.applive.component.live.party

import com.syrabex.libservice.manager.database.entity.GamePushBean
import com.syrabex.libservice.server.entity.PartyGiftBean

class PartyFloatScrollBean(
    val giftBean: PartyGiftBean? = null,
    val gamePushBean: GamePushBean? = null,
)
