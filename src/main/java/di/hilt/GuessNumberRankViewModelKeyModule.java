/*
 * Empty holder whose annotation installs the KeyModule for GuessNumberRankViewModel into the
 * activity-retained component.
 */
package di.hilt;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(components = "dagger.hilt.android.components.ActivityRetainedComponent", modules = "com.syrabex.guessnumber.ui.rank.GuessNumberRankViewModel_HiltModules.KeyModule")
public class GuessNumberRankViewModelKeyModule {
}
