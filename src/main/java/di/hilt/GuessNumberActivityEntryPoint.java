/*
 * Empty holder whose annotation adds GuessNumberActivity's injector interface as an entry point on
 * the activity component.
 */
package di.hilt;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(components = "dagger.hilt.android.components.ActivityComponent", entryPoints = "com.syrabex.guessnumber.ui.guessnumber.GuessNumberActivity_GeneratedInjector")
public class GuessNumberActivityEntryPoint {
}
