/*
 * Empty holder whose annotation installs the KeyModule for WeeklyCardSuccessViewModel into the
 * activity-retained component.
 */
package di.hilt;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(components = "dagger.hilt.android.components.ActivityRetainedComponent", modules = "com.syrabex.mobile.ui.weeklycardaward.WeeklyCardSuccessViewModel_HiltModules.KeyModule")
public class WeeklyCardSuccessViewModelKeyModule {
}
