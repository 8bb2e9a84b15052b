/*
 * Empty holder whose annotation installs the guess-number HttpModule into the singleton component.
 */
package di.hilt;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(components = "dagger.hilt.components.SingletonComponent", modules = "com.syrabex.guessnumber.di.HttpModule")
public class GuessNumberHttpModule {
}
