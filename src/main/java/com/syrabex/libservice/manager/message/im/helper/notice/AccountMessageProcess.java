/*
 * Applies a coin-balance notice to the current user, writing each of the four balances only when
 * the result carries it.
 */
package com.syrabex.libservice.manager.message.im.helper.notice;

import com.syrabex.libbase.utils.logger.L;
import com.syrabex.libservice.server.impl.bean.ExtCoinResult;
import com.syrabex.libservice.utils.UserUtil;

/**
 * 账户相关消息处理
 */
public class AccountMessageProcess extends NoticeProcessBase<ExtCoinResult> {

    @Override
    protected void handle(ExtCoinResult result) {
        L.i(AccountMessageProcess.class.getSimpleName(), "accountMessage 更新金额消息");
        // A null field means the server did not send that balance, so the user's stored value
        // stays unchanged instead of being overwritten.
        Long sendRechargeCoin = result.getSendRechargeCoin();
        if (sendRechargeCoin != null) {
            UserUtil.getUser().setSendRechargeCoin(sendRechargeCoin);
        }
        Long rechargeCoin = result.getRechargeCoin();
        if (rechargeCoin != null) {
            UserUtil.getUser().setRechargeCoin(rechargeCoin);
        }
        Long sendGainCoin = result.getSendGainCoin();
        if (sendGainCoin != null) {
            UserUtil.getUser().setSendGainCoin(sendGainCoin);
        }
        Long gainCoin = result.getGainCoin();
        if (gainCoin != null) {
            UserUtil.getUser().setGainCoin(gainCoin);
        }
    }
}
