package com.syrabex.facedetector.api;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Face verification (route "/face_detector/transitions"): answers whether the user has to verify.
 */
public interface FaceDetectorService extends IProvider {

    void checkFaceDetector(Activity activity, Function1<Boolean, Unit> callback);
}
