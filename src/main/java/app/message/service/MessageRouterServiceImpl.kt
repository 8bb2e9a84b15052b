/*
 * Provides the message module's ARouter service at "/message/service": init does nothing, and
 * isPrivateChatOpen reports whether a PrivateChatActivity is anywhere in the activity stack.
 */
package app.message.service

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ActivityUtils
import com.syrabex.appmessage.ui.activity.PrivateChatActivity
import com.syrabex.libservice.router.service.MessageService

@Route(path = "/message/service")
class MessageRouterServiceImpl : MessageService {

    override fun init(context: Context?) {

    }

    override fun isPrivateChatOpen(): Boolean {
        return ActivityUtils.isActivityExistsInStack(PrivateChatActivity::class.java)
    }

}
