/*
 * Empty holder whose annotation adds DetectorActivity's injector interface as an entry point on
 * the activity component.
 */
package di.hilt;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(components = "dagger.hilt.android.components.ActivityComponent", entryPoints = "com.syrabex.feature.facedetector.ui.detector.DetectorActivity_GeneratedInjector")
public class DetectorActivityEntryPoint {
}
