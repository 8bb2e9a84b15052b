package com.syrabex.libservice.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Number helpers.
 */
public final class MathUtil {

    private MathUtil() {
    }

    /**
     * a / b as a whole percentage, the quotient rounded half up to scale decimals first (for
     * example divide(1, 3, 2) = 0.33 -> 33). 0 when b is 0.
     */
    public static int divide(int a, int b, int scale) {
        if (b == 0) {
            return 0;
        }
        BigDecimal quotient = BigDecimal.valueOf(a).divide(BigDecimal.valueOf(b), scale, RoundingMode.HALF_UP);
        return quotient.multiply(BigDecimal.valueOf(100)).intValue();
    }
}
