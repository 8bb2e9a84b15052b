/*
 * Empty holder whose annotation installs the KeyModule for GameLuckyBoxViewModel into the
 * activity-retained component.
 */
package di.hilt;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(components = "dagger.hilt.android.components.ActivityRetainedComponent", modules = "com.syrabex.applive.business.game.GameLuckyBoxViewModel_HiltModules.KeyModule")
public class GameLuckyBoxViewModelKeyModule {
}
