package com.syrabex.applive.ui.activity;

import dagger.hilt.InstallIn;

import k6.a_2;

@InstallIn(a_2.class)
@s6.a_2(topLevelClass = PartyRoomActivity.class)
@u6.e_2
public interface PartyRoomActivityInjector {
    /**
     * Fills in PartyRoomActivity's injected members. HiltBaseActivity calls this at most once per
     * activity instance.
     */
    void injectMembers(PartyRoomActivity injectedInstance);
}
