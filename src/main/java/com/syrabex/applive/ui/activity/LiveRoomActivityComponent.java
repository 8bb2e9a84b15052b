/*
 * Hilt entry point for LiveRoomActivity, installed in the activity component, whose single inject
 * method fills the activity's injected fields.
 */
package com.syrabex.applive.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LiveRoomActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface LiveRoomActivityComponent {
  void inject(LiveRoomActivity activity);
}
