package app.beauty;

/**
 * Face-beauty parameters handed to FaceBeautyApi.setBeautyParams; the beauty SDK's own parameter
 * classes extend it.
 */
public class BeautyParamsEntity {
}
