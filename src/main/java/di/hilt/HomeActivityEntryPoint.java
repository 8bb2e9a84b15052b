/*
 * Empty holder whose annotation adds HomeActivity's injector interface as an entry point on the
 * activity component.
 */
package di.hilt;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(components = "dagger.hilt.android.components.ActivityComponent", entryPoints = "com.syrabex.apphome.ui.activity.HomeActivity_GeneratedInjector")
public class HomeActivityEntryPoint {
}
