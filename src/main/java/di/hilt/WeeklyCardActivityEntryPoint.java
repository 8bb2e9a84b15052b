/*
 * Empty holder whose annotation adds WeeklyCardActivity's injector interface as an entry point on
 * the activity component.
 */
package di.hilt;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(components = "dagger.hilt.android.components.ActivityComponent", entryPoints = "com.syrabex.mobile.ui.weeklycard.WeeklyCardActivity_GeneratedInjector")
public class WeeklyCardActivityEntryPoint {
}
