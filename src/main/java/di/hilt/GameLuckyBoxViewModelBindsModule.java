/*
 * Empty holder whose annotation installs the BindsModule for GameLuckyBoxViewModel into Hilt's
 * view-model component.
 */
package di.hilt;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(components = "dagger.hilt.android.components.ViewModelComponent", modules = "com.syrabex.applive.business.game.GameLuckyBoxViewModel_HiltModules.BindsModule")
public class GameLuckyBoxViewModelBindsModule {
}
