/*
 * Defines int constants grouped by ordinal position, FIRST through SEVENTH, plus two marker
 * annotations kept only in source.
 */
package com.syrabex.libservice.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 呼叫类型
 */
public interface CallFlags {
    /**
     * Neither annotation lists allowed values as an IntDef would, so it triggers no lint check,
     * and SOURCE retention drops it at compile time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface CallModeSource {
    }

    /**
     * 呼叫类型
     */
    @Retention(RetentionPolicy.SOURCE) // 生成的目标class文件中省略该注解
    @interface CallFlagSource {
    }

    /**
     * Values repeat across groups: FIRST_ONE, SECOND_ONE and SEVENTH_ONE are all 1, so an int
     * alone does not tell which group it belongs to.
     */
    int FIRST_ZERO = 0;
    int FIRST_ONE = 1;

    int SECOND_ZERO = 0;
    int SECOND_ONE = 1;

    int THIRD_ZERO = 0;
    int THIRD_ONE = 1;
    int THIRD_THREE = 3;

    int FOURTH_ZERO = 0;
    int FOURTH_ONE = 1;
    int FOURTH_TWO = 2;
    int FOURTH_THREE = 3;
    int FOURTH_FOUR = 4;
    int FOURTH_SIX = 6;
    int FOURTH_SEVEN = 7;

    int FIFTH_ONE = 1;
    int FIFTH_TWO = 2;
    int FIFTH_THREE = 3;
    int FIFTH_FOUR = 4;
    int FIFTH_FIVE = 5;

    int SIXTH_ONE = 1;
    int SIXTH_TWO = 2;

    int SEVENTH_ZERO = 0;
    int SEVENTH_ONE = 1;
    int SEVENTH_TWO = 2;
    int SEVENTH_THREE = 3;
    int SEVENTH_FOUR = 4;
    int SEVENTH_FIVE = 5;
    int SEVENTH_SIX = 6;
}
