/*
 * Empty holder whose annotation adds FloatFragment's injector interface as an entry point on
 * fragment components.
 */
package di.hilt;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(components = "dagger.hilt.android.components.FragmentComponent", entryPoints = "com.syrabex.guessnumber.ui.floatad.FloatFragment_GeneratedInjector")
public class FloatFragmentEntryPoint {
}
