/*
 * Empty holder whose annotation installs the KeyModule for DetectorViewModel into the
 * activity-retained component.
 */
package di.hilt;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(components = "dagger.hilt.android.components.ActivityRetainedComponent", modules = "com.syrabex.feature.facedetector.ui.detector.DetectorViewModel_HiltModules.KeyModule")
public class DetectorViewModelKeyModule {
}
