/*
 * Empty holder whose annotation installs the face detector's HttpModule into the singleton
 * component.
 */
package di.hilt;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(components = "dagger.hilt.components.SingletonComponent", modules = "com.syrabex.feature.facedetector.di.HttpModule")
public class FaceDetectorHttpModule {
}
