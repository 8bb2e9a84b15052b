/*
 * Empty holder whose annotation adds the face detector StartActivity's injector interface as an
 * entry point on the activity component.
 */
package di.hilt;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(components = "dagger.hilt.android.components.ActivityComponent", entryPoints = "com.syrabex.feature.facedetector.ui.index.StartActivity_GeneratedInjector")
public class StartActivityEntryPoint {
}
