/*
 * Empty holder whose annotation adds GuessNumberFragment's injector interface as an entry point on
 * fragment components.
 */
package di.hilt;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(components = "dagger.hilt.android.components.FragmentComponent", entryPoints = "com.syrabex.guessnumber.ui.guessnumber.GuessNumberFragment_GeneratedInjector")
public class GuessNumberFragmentEntryPoint {
}
