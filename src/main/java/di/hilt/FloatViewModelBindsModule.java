/*
 * Empty holder whose annotation installs the BindsModule for FloatViewModel into Hilt's view-model
 * component.
 */
package di.hilt;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(components = "dagger.hilt.android.components.ViewModelComponent", modules = "com.syrabex.guessnumber.ui.floatad.FloatViewModel_HiltModules.BindsModule")
public class FloatViewModelBindsModule {
}
