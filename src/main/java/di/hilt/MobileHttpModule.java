/*
 * Empty holder whose annotation installs the mobile HttpModule into the singleton component.
 */
package di.hilt;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(components = "dagger.hilt.components.SingletonComponent", modules = "com.syrabex.mobile.di.HttpModule")
public class MobileHttpModule {
}
