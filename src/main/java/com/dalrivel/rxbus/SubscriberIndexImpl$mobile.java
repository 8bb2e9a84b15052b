package com.dalrivel.rxbus;

/**
 * Subscriber lookup for the app module (com.syrabex.mobile): the @Subscribe methods of its
 * classes, called directly; null for any other class.
 */
public final class SubscriberIndexImpl$mobile implements SubscriberIndex {

    @Override
    public SubscriberInfo readInfo(Class<?> cl) {
        if (cl == com.syrabex.mobile.helper.DefaultNativeBridgeImpl.class) {
            return new SubscriberInfo(com.syrabex.mobile.helper.DefaultNativeBridgeImpl.class, new SubscriberMethodInfo[]{
                    new SubscriberMethodInfo("tagPaySuccessOfGoogle", false, ThreadMode.MAIN, java.lang.Integer.class, new OnCallListener() {
                        @Override
                        public void onCall(Object listener, Object o) {
                            ((com.syrabex.mobile.helper.DefaultNativeBridgeImpl) listener).onPaySuccessOfGoogle((java.lang.Integer) o);
                        }
                    })
            });
        }
        return null;
    }
}
