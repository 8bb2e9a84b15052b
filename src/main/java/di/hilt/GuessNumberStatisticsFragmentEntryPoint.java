/*
 * Empty holder whose annotation adds GuessNumberStatisticsFragment's injector interface as an
 * entry point on each fragment component.
 */
package di.hilt;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(components = "dagger.hilt.android.components.FragmentComponent", entryPoints = "com.syrabex.guessnumber.ui.statistics.GuessNumberStatisticsFragment_GeneratedInjector")
public class GuessNumberStatisticsFragmentEntryPoint {
}
