/*
 * Carries a banner's description URL and link URL between Android components as a Parcelable.
 */
package com.syrabex.libservice.manager.database.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class GiftBannerBean(
        val descUrl: String?,
        val linkUrl: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes descUrl then linkUrl; createFromParcel reads them back in that same order, so the two
     * must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(descUrl)
        parcel.writeString(linkUrl)
    }


    class Creator : Parcelable.Creator<GiftBannerBean> {
        override fun createFromParcel(parcel: Parcel) = GiftBannerBean(parcel.readString(), parcel.readString())

        override fun newArray(size: Int) = arrayOfNulls<GiftBannerBean>(size)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GiftBannerBean> = Creator()
    }
}
