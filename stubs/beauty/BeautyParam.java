package beauty;

import app.beauty.BeautyParamsEntity;

/**
 * Stand-in for the AgoraFu SDK's BeautyParam: one face-beauty setting (skin, shape or filter) by
 * name, with its strength.
 */
public class BeautyParam extends BeautyParamsEntity {

    private final String key;
    private final double value;

    public BeautyParam(String key, double value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public double getValue() {
        return value;
    }
}
