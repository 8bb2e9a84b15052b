// Stand-in for the face verification module (its camera/liveness screens and service are not part of
// this build): serves "/face_detector/transitions" so that callers get a FaceDetectorService, and
// answers that no face verification is asked for, as there is no verification to run.
package com.syrabex.facedetector;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syrabex.facedetector.api.FaceDetectorService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@Route(path = "/face_detector/transitions")
public class FaceDetectorServiceStandIn implements FaceDetectorService {

    @Override
    public void checkFaceDetector(Activity activity, Function1<Boolean, Unit> callback) {
        callback.invoke(false);
    }

    @Override
    public void init(Context context) {
    }
}
