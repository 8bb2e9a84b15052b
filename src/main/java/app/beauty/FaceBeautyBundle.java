package app.beauty;

/**
 * A face-beauty resource bundle handed to FaceBeautyApi.setCustomBundle.
 */
public class FaceBeautyBundle {
}
