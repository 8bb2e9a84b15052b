/*
 * Declares the call events an IM listener can receive. Each one is a default method that forwards
 * to the matching static in CallMessageListenerDefaults, with the listener itself as the first
 * argument. An implementer overrides only the events it handles, and the rest fall through to
 * those statics. A body written in one of those statics therefore takes effect for every listener
 * that does not override that callback.
 */
package callback;

import com.syrabex.applive.server.entiey.message.UserGiftBean;
import com.syrabex.libservice.manager.database.entity.im.ChatMessage;
import com.syrabex.libservice.server.result.CallGlobalResult;
import com.syrabex.libservice.server.result.CallResult;

/**
 * Told of the IM messages of one call (CallMessageHelper hands them on by their content). Each
 * callback's default body is its CallMessageListenerDefaults counterpart.
 */
public interface CallMessageListener {

    default void onImMessage(ChatMessage message) {
        CallMessageListenerDefaults.onImMessage(this, message);
    }

    default void onImCallConnected() {
        CallMessageListenerDefaults.onImCallConnected(this);
    }

    default void onImCallRejected() {
        CallMessageListenerDefaults.onImCallRejected(this);
    }

    default void onImCallBusy() {
        CallMessageListenerDefaults.onImCallBusy(this);
    }

    default void onImCallEnded() {
        CallMessageListenerDefaults.onImCallEnded(this);
    }

    default void onImCallAnswered() {
        CallMessageListenerDefaults.onImCallAnswered(this);
    }

    default void onImCallRinging() {
        CallMessageListenerDefaults.onImCallRinging(this);
    }

    default void onImCallCanceled() {
        CallMessageListenerDefaults.onImCallCanceled(this);
    }

    default void onImCallTimeout() {
        CallMessageListenerDefaults.onImCallTimeout(this);
    }

    default void onImCallStarted() {
        CallMessageListenerDefaults.onImCallStarted(this);
    }

    /**
     * onCallResult and onCallGlobalResult take different result types, so a listener that needs
     * both kinds must override both.
     */
    default void onCallResult(CallResult callResult) {
        CallMessageListenerDefaults.onCallResult(this, callResult);
    }

    default void onCallCountdown(long countDowns) {
        CallMessageListenerDefaults.onCallCountdown(this, countDowns);
    }

    default void onCallGlobalResult(CallGlobalResult callResult) {
        CallMessageListenerDefaults.onCallGlobalResult(this, callResult);
    }

    /**
     * Gift events reach the listener through the same forwarding, so a listener that does not
     * override this does nothing with a gift.
     */
    default void onGiftReceived(UserGiftBean userGiftBean) {
        CallMessageListenerDefaults.onGiftReceived(this, userGiftBean);
    }
}
