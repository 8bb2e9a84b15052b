/*
 * Empty holder whose annotation adds GuessNumberRankActivity's injector interface as an entry
 * point on the activity component.
 */
package di.hilt;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(components = "dagger.hilt.android.components.ActivityComponent", entryPoints = "com.syrabex.guessnumber.ui.rank.GuessNumberRankActivity_GeneratedInjector")
public class GuessNumberRankActivityEntryPoint {
}
