/*
 * String keys for switches; the values mix a camelCase "tag" prefix with snake_case, and only the
 * exact string matters.
 */
package com.syrabex.libservice.constant;

public interface SwitchKeys {
    String SWITCH_FACE_TRACKING = "tagSwitchFaceTracking";
    String SWITCH_BAISHUN_GAME_ENV = "tagSwitchBaishunGameEnv";
    String SWITCH_QUICK_MATCH_DIALOG = "tagSwitchQuickMatchDialog";
    String SWITCH_SHOW_INSTALL_REFERRER_UTM_CONTENT = "tag_switch_show_install_referrer_utm_content";
}
