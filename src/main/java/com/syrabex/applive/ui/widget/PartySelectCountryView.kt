/*
 * Horizontal strip of country and language chips. setCountryList and setLanguageList replace their
 * backing list and rebuild the adapter from both lists, countries first. addItem and moveItem
 * instead edit the adapter's own list in place, putting the chosen item just after the world
 * entry, the one whose first country code is 999. A rebuild reads only the two backing lists, so
 * an item added through addItem that is not in them is dropped by the next setCountryList or
 * setLanguageList call.
 */
package com.syrabex.applive.ui.widget

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.syrabex.applive.databinding.LiveViewPartySelectCountryBinding
import com.syrabex.applive.server.entiey.SelectCountryBean
import com.syrabex.applive.server.entiey.SelectCountryLanguageBean
import com.syrabex.applive.server.entiey.SelectLanguageBean
import com.syrabex.applive.ui.adapter.PartySelectCountryLanguageAdapter
import com.syrabex.libbase.base.view.BaseRxView
import com.syrabex.libbase.widget.layoutManager.MyLinearLayoutManager

class PartySelectCountryView(context: Context?) :
    BaseRxView<LiveViewPartySelectCountryBinding>(context) {

    // Made in initView, which the base class runs before this class's initializers.
    private lateinit var mAdapter: PartySelectCountryLanguageAdapter
    val adapter get() = mAdapter

    val data: MutableList<SelectCountryLanguageBean>
        get() = mAdapter.data


    /**
     * Each entry is a group of countries. Only the first country's code is compared with 999.
     */
    val countryList: MutableList<List<SelectCountryBean>> = arrayListOf()
    val languageList: MutableList<SelectLanguageBean> = arrayListOf()

    /**
     * A null or empty argument rebuilds the list from countryList and then languageList. Any other
     * list goes to the adapter as given.
     */
    private fun setData(datas: MutableList<SelectCountryLanguageBean>? = null) {
        if (datas.isNullOrEmpty()) {
            val list = arrayListOf<SelectCountryLanguageBean>()
            countryList.forEach {
                list.add(SelectCountryLanguageBean(selectCountryBean = it))
            }
            languageList.forEach {
                list.add(SelectCountryLanguageBean(selectLanguageBean = it))
            }
            mAdapter.setNewData(list)
        } else {
            mAdapter.setNewData(datas)
        }
    }

    fun addItem(item: SelectCountryLanguageBean) {
        val list = mAdapter.data
        // Duplicates, judged by equality with an existing item, are ignored.
        if (list.contains(item)) {
            return
        }
        // insert right after the "world" entry (code 999), or at the start if there is none
        val selectWorldIndex = list.indexOfFirst { it.selectCountryBean?.firstOrNull()?.code == 999 } + 1
        list.add(selectWorldIndex, item)
        setData(list)
    }

    fun moveItem(item: SelectCountryLanguageBean) {
        val list = mAdapter.data
        if (!list.contains(item)) {
            return
        }
        val selectCountryBean = item.selectCountryBean
        val selectCountryBean1 = selectCountryBean?.firstOrNull()
        val code = selectCountryBean1?.code
        // The world entry itself never moves.
        if (code == 999) {
            return
        }
        val indexOfFirst = list.indexOfFirst { it.selectCountryBean?.firstOrNull()?.code == 999 } + 1
        val indexOfFirst1 = list.indexOf(item)
        // The item already sits directly after the world entry, or at the front when there is
        // none, so nothing moves.
        if (indexOfFirst1 == indexOfFirst) {
            return
        }
        list.removeAt(indexOfFirst1)
        // Removing an earlier item shifts the target left by one. Example: world at 2 gives target
        // 3. An item at 0 is removed, world moves to 1, and the item goes to 2. An item at 5 goes
        // to 3.
        list.add(if (indexOfFirst1 < indexOfFirst) indexOfFirst - 1 else indexOfFirst, item)
        setData(list)
    }

    fun setCountryList(selectCountryList: List<List<SelectCountryBean>>) {
        countryList.clear()
        countryList.addAll(selectCountryList)
        setData()
    }

    fun setLanguageList(languageList: List<SelectLanguageBean>) {
        this@PartySelectCountryView.languageList.clear()
        this@PartySelectCountryView.languageList.addAll(languageList)
        setData()
    }

    fun scrollToPosition(it: Int) {
        mBinding.selectCountryRecycler.scrollToPosition(it)
    }

    override fun initView() {
        mAdapter = PartySelectCountryLanguageAdapter(mContext)
        val mRecyclerManager = MyLinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        mBinding.selectCountryRecycler.run {
            animation = null
            adapter = mAdapter
            layoutManager = mRecyclerManager
        }
        mBinding.selectCountryRecycler.apply {
            // Fades both horizontal ends of the strip over 100 px.
            setFadingEdgeLength(100)
            isHorizontalFadingEdgeEnabled = true
        }
    }

}
