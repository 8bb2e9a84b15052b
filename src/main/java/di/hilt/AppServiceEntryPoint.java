/*
 * Empty holder whose annotation adds AppServiceEntryPoint as an entry point on the singleton
 * component.
 */
package di.hilt;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(components = "dagger.hilt.components.SingletonComponent", entryPoints = "com.syrabex.mobile.arouter.AppServiceEntryPoint")
public class AppServiceEntryPoint {
}
