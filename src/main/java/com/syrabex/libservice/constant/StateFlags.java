package com.syrabex.libservice.constant;

public interface StateFlags {
    /**
     * 用户状态
     * 1：匹配中（视频界面） 2：已挂断（通话结束的界面） 3：振铃中（打电话） 4：被振铃（振铃开始后）
     * 5：手动拒绝（振铃阶段） 6：超时取消（振铃阶段） 10：通话中
     */
    int STATE_MATCHING = 1;
    /**
     * Only states 1, 3 and 10 from the list above have constants here.
     */
    int STATE_RINGING = 3;
    int STATE_IN_CALL = 10;
}
