package com.syrabex.libservice.manager.app;

import android.text.TextUtils;

import com.syrabex.libbase.base.application.BaseApplication;
import com.syrabex.libservice.R;

import com.syrabex.libservice.server.entity.AreaCodeBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Countries and their calling codes: the phone pages hold a country ("us") and send its calling
 * code ("1").
 */
public class AreaCodeManager {

    private static final AreaCodeManager INSTANCE = new AreaCodeManager();

    /**
     * Country to calling code, in the table's order (the main country of a shared code first).
     */
    private Map<String, String> mCodes;

    public static AreaCodeManager getInstance() {
        return INSTANCE;
    }

    private AreaCodeManager() {
    }

    private Map<String, String> codes() {
        if (mCodes == null) {
            Map<String, String> codes = new LinkedHashMap<>();
            for (String item : BaseApplication.getContext().getResources().getStringArray(R.array.service_area_codes)) {
                int split = item.indexOf(':');
                codes.put(item.substring(0, split), item.substring(split + 1));
            }
            mCodes = codes;
        }
        return mCodes;
    }

    /**
     * Every country with its calling code, by English name (the area-code picker's list).
     */
    public List<AreaCodeBean> getAreaCodes() {
        List<AreaCodeBean> list = new ArrayList<>();
        for (Map.Entry<String, String> entry : codes().entrySet()) {
            AreaCodeBean bean = new AreaCodeBean();
            bean.setName(new Locale("", entry.getKey().toUpperCase(Locale.ROOT)).getDisplayCountry(Locale.ENGLISH));
            bean.setPhoneCode(entry.getValue());
            list.add(bean);
        }
        list.sort((a, b) -> a.getName().compareTo(b.getName()));
        return list;
    }

    /**
     * The calling code of a country ("us" -> "1"). A value that already is a calling code
     * ("+1" or "1") comes back as its digits; an unknown country as it was.
     */
    public String toAreaCode(String country) {
        if (TextUtils.isEmpty(country)) {
            return country;
        }
        String value = country.startsWith("+") ? country.substring(1) : country;
        if (TextUtils.isDigitsOnly(value)) {
            return value;
        }
        String code = codes().get(value.toLowerCase(Locale.ROOT));
        return code == null ? country : code;
    }

    /**
     * The country of a calling code ("1" -> "us", the main country of a shared code). A value that
     * is no calling code comes back as it was.
     */
    public String toCountryCode(String areaCode) {
        if (TextUtils.isEmpty(areaCode)) {
            return areaCode;
        }
        String value = areaCode.startsWith("+") ? areaCode.substring(1) : areaCode;
        for (Map.Entry<String, String> entry : codes().entrySet()) {
            if (entry.getValue().equals(value)) {
                return entry.getKey();
            }
        }
        return areaCode;
    }
}
