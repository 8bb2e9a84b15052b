/*
 * Empty holder whose annotation adds CallDiscountCardFragment's injector interface as an entry
 * point on each fragment component.
 */
package di.hilt;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(components = "dagger.hilt.android.components.FragmentComponent", entryPoints = "com.syrabex.mobile.ui.discountcard.CallDiscountCardFragment_GeneratedInjector")
public class CallDiscountCardFragmentEntryPoint {
}
