/*
 * Empty holder whose annotation adds GuessNumberRuleActivity's injector interface as an entry
 * point on the activity component.
 */
package di.hilt;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(components = "dagger.hilt.android.components.ActivityComponent", entryPoints = "com.syrabex.guessnumber.ui.rule.GuessNumberRuleActivity_GeneratedInjector")
public class GuessNumberRuleActivityEntryPoint {
}
