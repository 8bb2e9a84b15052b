/*
 * Tells the bus that LuckyTurntableActivity receives tagUpdateUserMoney events carrying a
 * UserBean, which the adapter casts and hands to onUserMoneyUpdated; readInfo returns null for
 * every other class.
 */
package com.dalrivel.rxbus;

import com.syrabex.appgame.ui.activity.LuckyTurntableActivity;
import com.syrabex.libservice.server.entity.UserBean;

public final class SubscriberIndexImpl$appgame implements SubscriberIndex {

    @Override
    public SubscriberInfo readInfo(Class<?> cl) {
        // Compares by exact Class identity, so a subclass or a null argument gets null, and each
        // match builds a new SubscriberInfo.
        if (cl == LuckyTurntableActivity.class) {
            return new SubscriberInfo(LuckyTurntableActivity.class, new SubscriberMethodInfo[]{
                    new SubscriberMethodInfo("tagUpdateUserMoney", false, ThreadMode.MAIN, UserBean.class, new OnCallListener() {
                        @Override
                        public void onCall(Object listener, Object o) {
                            ((LuckyTurntableActivity) listener).onUserMoneyUpdated((UserBean) o);
                        }
                    }),
            });
        } else return null;
    }

}
