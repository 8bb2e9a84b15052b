/*
 * Shows two wrapping grids of chips, one for country groups and one for languages, each under its
 * own heading. initView creates two adapters of the same type and gives each RecyclerView its own
 * row-wrapping flexbox layout manager. setCountryList and setLanguageList copy their input into a
 * field list, hide the heading and grid when it is empty, and otherwise wrap each entry in
 * SelectCountryLanguageBean and pass the result to the matching adapter. The getters hand back the
 * adapters and stored lists, and initView must run before either setter because both use the
 * adapters.
 */
package com.syrabex.applive.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.syrabex.applive.databinding.LiveViewDropDownCountryBinding
import com.syrabex.applive.server.entiey.SelectCountryBean
import com.syrabex.applive.server.entiey.SelectCountryLanguageBean
import com.syrabex.applive.server.entiey.SelectLanguageBean
import com.syrabex.applive.ui.adapter.PartySelectCountryLanguageAdapter
import com.syrabex.libbase.base.view.BaseRxView

class DropDownCountryLanguageView : BaseRxView<LiveViewDropDownCountryBinding> {

    // Made in initView, which the base class runs before this class's initializers.
    private lateinit var mCountryAdapter: PartySelectCountryLanguageAdapter
    /**
     * Each element is one group of countries and becomes one chip; replaced as a whole by every
     * setCountryList call.
     */
    private val mCountryList = mutableListOf<List<SelectCountryBean>>()

    private lateinit var mLanguageAdapter: PartySelectCountryLanguageAdapter
    /**
     * One entry per language chip, replaced as a whole by every setLanguageList call.
     */
    private val mLanguageList = mutableListOf<SelectLanguageBean>()

    constructor(context: Context?, attr: AttributeSet?) : super(context, attr)

    /**
     * Each RecyclerView gets its own FlexboxLayoutManager because one layout manager can be
     * attached to only one RecyclerView; WRAP with ROW makes chips flow left to right and start a
     * new line when the row is full.
     */
    override fun initView() {
        mCountryAdapter = PartySelectCountryLanguageAdapter(mContext)
        mLanguageAdapter = PartySelectCountryLanguageAdapter(mContext)
        FlexboxLayoutManager(mContext).apply {
            flexWrap = FlexWrap.WRAP
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.FLEX_START
            alignItems = AlignItems.FLEX_START
        }.run {
            mBinding.countryRecyclerView.animation = null
            mBinding.countryRecyclerView.adapter = mCountryAdapter
            mCountryAdapter.enableBottomMargin()
            mBinding.countryRecyclerView.layoutManager = this
        }

        FlexboxLayoutManager(mContext).apply {
            flexWrap = FlexWrap.WRAP
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.FLEX_START
            alignItems = AlignItems.FLEX_START
        }.run {
            mBinding.languageRecyclerView.animation = null
            mBinding.languageRecyclerView.adapter = mLanguageAdapter
            mLanguageAdapter.enableBottomMargin()
            mBinding.languageRecyclerView.layoutManager = this
        }
    }

    /**
     * Clears first and then copies, so repeated calls replace the data rather than append. For
     * example, [[A, B], [C]] gives two adapter items, the first wrapping both A and B.
     */
    fun setCountryList(selectCountryList: List<List<SelectCountryBean>>) {
        mCountryList.clear()
        mCountryList.addAll(selectCountryList)

        if (mCountryList.isEmpty()) {
            mBinding.tvHot.visibility = View.GONE
            mBinding.countryRecyclerView.visibility = View.GONE
            // Returning here skips setNewData, so the adapter keeps its previous items while the
            // grid is hidden.
            return
        } else {
            mBinding.tvHot.visibility = View.VISIBLE
            mBinding.countryRecyclerView.visibility = View.VISIBLE
        }

        val countryList = mutableListOf<SelectCountryLanguageBean>()
        mCountryList.forEach { country ->
            countryList.add(SelectCountryLanguageBean(country))
        }
        mCountryAdapter.setNewData(countryList)
    }

    /**
     * Each language is wrapped with a null first argument, so a language item carries no country
     * group.
     */
    fun setLanguageList(selectLanguageList: List<SelectLanguageBean>) {
        mLanguageList.clear()
        mLanguageList.addAll(selectLanguageList)

        if (mLanguageList.isEmpty()) {
            mBinding.tvLanguage.visibility = View.GONE
            mBinding.languageRecyclerView.visibility = View.GONE
            return
        } else {
            mBinding.tvLanguage.visibility = View.VISIBLE
            mBinding.languageRecyclerView.visibility = View.VISIBLE
        }

        val countryList = mutableListOf<SelectCountryLanguageBean>()
        mLanguageList.forEach { language ->
            countryList.add(SelectCountryLanguageBean(null, language))
        }
        mLanguageAdapter.setNewData(countryList)
    }

    fun getCountryAdapter(): PartySelectCountryLanguageAdapter {
        return mCountryAdapter
    }

    /**
     * Returns the live field list typed as read-only, so a caller holding it sees the contents
     * change on the next setCountryList call.
     */
    fun getCountryList(): List<List<SelectCountryBean>> {
        return mCountryList
    }

    fun getLanguageAdapter(): PartySelectCountryLanguageAdapter {
        return mLanguageAdapter
    }

    /**
     * Returns the live list, which changes on the next setLanguageList call.
     */
    fun getLanguageList(): List<SelectLanguageBean> {
        return mLanguageList
    }
}
