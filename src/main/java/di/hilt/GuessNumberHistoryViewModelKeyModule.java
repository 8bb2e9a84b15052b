/*
 * Empty holder whose annotation installs the KeyModule for GuessNumberHistoryViewModel into the
 * activity-retained component.
 */
package di.hilt;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(components = "dagger.hilt.android.components.ActivityRetainedComponent", modules = "com.syrabex.guessnumber.ui.history.GuessNumberHistoryViewModel_HiltModules.KeyModule")
public class GuessNumberHistoryViewModelKeyModule {
}
