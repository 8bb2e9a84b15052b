/*
 * Empty holder whose annotation installs the BindsModule for MainViewModel into Hilt's view-model
 * component.
 */
package di.hilt;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(components = "dagger.hilt.android.components.ViewModelComponent", modules = "com.syrabex.mobile.ui.main.MainViewModel_HiltModules.BindsModule")
public class MainViewModelBindsModule {
}
