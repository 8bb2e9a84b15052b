/*
 * Defines int codes for media kinds and for send modes, with two IntDef annotations that let lint
 * flag any other value passed where they are applied.
 */
package com.syrabex.libservice.constant;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 *  多媒体信息类型
 */
public interface MediaFlags {

    @IntDef({
            MediaFlags.MEDIA_FLAG_VIDEO,
            MediaFlags.MEDIA_FLAG_VOICE,
            MediaFlags.MEDIA_FLAG_TIMELINE_PHOTO,
            MediaFlags.MEDIA_FLAG_TIMELINE_VIDEO,
    })
    @Retention(RetentionPolicy.SOURCE)
    @interface MediaFlagSource {
    }

    /**
     * Modes jump from 3 to 9, so lint rejects 4 through 8. Mode codes also overlap the media
     * kinds, for example 1 is both VIDEO and PRISON, so only the annotation tells them apart.
     */
    @IntDef({
            MediaFlags.MEDIA_MODE_UNKNOWN,
            MediaFlags.MEDIA_MODE_PRISON,
            MediaFlags.MEDIA_MODE_APPROVED_FEMALE,
            MediaFlags.MEDIA_MODE_ACTIVE_RECHARGE,
            MediaFlags.MEDIA_MODE_FREE_CALL,
    })
    @Retention(RetentionPolicy.SOURCE)// 生成的目标class文件中省略该注解
    @interface MediaModeSource {
    }

    // 多媒体信息类型
    int MEDIA_FLAG_VIDEO = 0x01;
    int MEDIA_FLAG_VOICE = 0x02;
    int MEDIA_FLAG_TIMELINE_PHOTO = 0x03;
    int MEDIA_FLAG_TIMELINE_VIDEO = 0x04;

    // 多媒体信息发送模式  0：未知，1：关系户  2:女性认证后免费 3:通话后电量不足立即免费  9:免费通话
    int MEDIA_MODE_UNKNOWN = 0;
    int MEDIA_MODE_PRISON = 0x01; // 用户视频监狱
    int MEDIA_MODE_APPROVED_FEMALE = 0x02; // 邦认证后免费
    int MEDIA_MODE_ACTIVE_RECHARGE = 0x03; // 主动充值接通全部免费
    int MEDIA_MODE_FREE_CALL = 0x09; // 免费通话

    /**
     * These values belong to neither IntDef, so lint does not check them.
     */
    int MEDIA_VALUE_ONE = 1;
    int MEDIA_VALUE_TWO = 2;
    int MEDIA_VALUE_THREE = 3;
    int MEDIA_VALUE_FOUR = 4;
    int MEDIA_VALUE_FIVE = 5;
}
