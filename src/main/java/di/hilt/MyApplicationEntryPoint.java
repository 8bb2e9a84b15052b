/*
 * Empty holder whose annotation adds MyApplication's injector interface as an entry point on the
 * singleton component.
 */
package di.hilt;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(components = "dagger.hilt.components.SingletonComponent", entryPoints = "com.syrabex.MyApplication_GeneratedInjector")
public class MyApplicationEntryPoint {
}
