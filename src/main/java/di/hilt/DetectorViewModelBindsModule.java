/*
 * Empty holder whose annotation installs the BindsModule for DetectorViewModel into Hilt's
 * view-model component.
 */
package di.hilt;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(components = "dagger.hilt.android.components.ViewModelComponent", modules = "com.syrabex.feature.facedetector.ui.detector.DetectorViewModel_HiltModules.BindsModule")
public class DetectorViewModelBindsModule {
}
