/*
 * A Hilt entry point installed in the activity component that exposes member injection for
 * HomeActivity; HiltBaseActivity casts its generated component to this type and calls inject.
 */
package com.syrabex.apphome.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = HomeActivity.class)
@GeneratedEntryPoint
public interface HomeActivityComponent {
        void inject(HomeActivity homeActivity);
}
