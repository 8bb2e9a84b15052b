/*
 * Empty holder whose annotation installs the live LiveHttpModule into the singleton component.
 */
package di.hilt;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(components = "dagger.hilt.components.SingletonComponent", modules = "com.syrabex.applive.di.LiveHttpModule")
public class LiveHttpModule {
}
