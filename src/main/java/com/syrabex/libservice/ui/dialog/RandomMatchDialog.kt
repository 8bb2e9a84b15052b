/*
 * Offers a random call match over a looping sphere of users and reports the tab the match came
 * from as a numeric source code. The sphere loop runs while the dialog is shown: setUsers and
 * onStart start it, and dismiss stops it.
 */
package com.syrabex.libservice.ui.dialog

import android.content.Context
import android.view.View
import com.syrabex.libbase.base.dialog.BaseDialog
import com.syrabex.libservice.R
import com.syrabex.libservice.databinding.DialogRandomMatchBinding
import com.syrabex.libservice.manager.app.HawkManager
import com.syrabex.libservice.manager.call.CallMatchManager
import com.syrabex.libservice.server.entity.UserCommonBean

class RandomMatchDialog(context: Context) :  BaseDialog<DialogRandomMatchBinding>(context,R.style.wishDialogStyle) {

    override fun initView() {


    }

    /**
     * The outer choice follows the default tab, not the current one; the current tab only matters
     * when the home tab is the default. For example, the message tab gives 10001, the home tab
     * with current tab recommend gives 30001, and any unmatched tab falls back to 20001.
     */
    override fun getCallSource(): Int {
        val defaultTab = HawkManager.getInstance().defaultTab
        val currentTab = HawkManager.getInstance().currentTab
        return if (defaultTab == HawkManager.getInstance().messageTab) {  //消息页
            10001;
        } else if (defaultTab == HawkManager.getInstance().myTab) { //个人中心页
            170001;
        } else if (defaultTab == HawkManager.getInstance().homeTab) { //首页
            if (currentTab == "discover") {
                20001;
            } else if (currentTab == "recommend") {
                30001;
            } else if (currentTab == "online") {
                40001;
            } else {
                20001;
            }
        } else {
            20001;
        }
    }

    fun setUsers(users:MutableList<UserCommonBean> ){
        mBinding.sphereLayout.setData(users)
        mBinding.sphereLayout.startLoop()
    }

    override fun initListener() {
        super.initListener()
        mBinding.tvStartMatch.setOnClickListener {onStartMatchClick(it) }
    }

    /**
     * 开始匹配
     */
    private fun onStartMatchClick(view: View) {
        // Matching is started before the dialog closes.
        CallMatchManager.getInstance().startCallMatchFromConfig();
        dismiss();

    }

    override fun onStart() {
        super.onStart()
        mBinding.sphereLayout.startLoop()
    }
    override fun dismiss() {
        super.dismiss()
        mBinding.sphereLayout.stopLoop()
    }
}
