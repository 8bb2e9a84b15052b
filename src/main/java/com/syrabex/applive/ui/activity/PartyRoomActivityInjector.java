/*
 * Declares the generated Hilt entry point, installed in the activity component, through which a
 * PartyRoomActivity instance has its dependencies injected.
 */
package com.syrabex.applive.ui.activity;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = PartyRoomActivity.class)
@GeneratedEntryPoint
public interface PartyRoomActivityInjector {
    void injectMembers(PartyRoomActivity injectedInstance);
}
