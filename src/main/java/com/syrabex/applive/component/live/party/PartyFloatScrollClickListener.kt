/*
 * Callback that receives the entry whose banner was tapped.
 */
package com.syrabex.applive.component.live.party

interface PartyFloatScrollClickListener {
    fun onClick(partyFloatScrollBean: PartyFloatScrollBean)
}
