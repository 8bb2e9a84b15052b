/*
 * Pairs each report reason with a numeric code and a string resource for its label, and builds a
 * ReportBean list from all of them.
 */
package com.syrabex.libservice.constant;

import androidx.annotation.StringRes;

import com.syrabex.libservice.R;
import com.syrabex.libservice.server.entity.ReportBean;

import java.util.ArrayList;
import java.util.List;

public enum ReportReason {
    /**
     * Codes run 0, then 7 to 11, so only Other's code equals its ordinal. Porn, for example, has
     * ordinal 1 but code 7, so use getReasonCode rather than ordinal() whenever the number is
     * needed.
     */
    Other(0, R.string.report_enum_reason_other),             // 其他
    Porn(7,R.string.report_enum_reason_vulgar_porn),        // 低俗色情
    Illegal(8,R.string.report_enum_reason_illegal_violence),// 违法暴力
    Safety(9,R.string.report_enum_reason_personal_safety),  // 人身安全
    Avatar(10,R.string.report_enum_reason_illegal_avatar),// 头像违法
    Poster(11,R.string.report_enum_reason_illegal_poster);// 海报违法

    ReportReason(int reasonCode, @StringRes int reasonStringRes) {
        this.reasonCode = reasonCode;
        this.reasonStringRes = reasonStringRes;
    }

    /**
     * Builds a fresh list on every call, in values() declaration order, so Other comes first and
     * there are always six entries.
     */
    public static List<ReportBean> buildReportList() {
        List<ReportBean> reportBeanList = new ArrayList<>();
        for (ReportReason reason : ReportReason.values()) {
            reportBeanList.add(new ReportBean(reason.getReasonCode(), reason.getReasonStringRes()));
        }
        return reportBeanList;
    }

    public int getReasonStringRes() {
        return reasonStringRes;
    }


    public int getReasonCode() {
        return reasonCode;
    }

    int reasonCode;
    int reasonStringRes;
}
