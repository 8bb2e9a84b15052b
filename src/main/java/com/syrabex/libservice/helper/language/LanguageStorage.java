/*
 * Stores LanguageBean lists as JSON in the key-value store, under one key per type made of
 * KEY_PREFIX plus the type number. save groups the incoming beans by type and loads each type's
 * stored list once. It then writes each touched list back once. query and queryByType read those
 * lists back.
 */
package com.syrabex.libservice.helper.language;

import com.syrabex.libbase.utils.KVUtil;
import com.syrabex.libbase.utils.gson.GsonUtil;
import com.syrabex.libservice.server.entity.LanguageBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the server texts on the device, one list per text type; a saved text replaces the one of
 * the same type and code.
 */
public class LanguageStorage {

    private static final String KEY_PREFIX = "tagLanguageTexts_";

    public void save(List<LanguageBean> list) {
        // LinkedHashMap keeps the types in first-seen order. A type's list is read from storage
        // only on its first bean, so later beans of that type in the same call see the earlier
        // replacements.
        Map<Integer, List<LanguageBean>> byType = new LinkedHashMap<>();
        for (LanguageBean bean : list) {
            List<LanguageBean> stored = byType.get(bean.getType());
            if (stored == null) {
                stored = queryByType(bean.getType());
                byType.put(bean.getType(), stored);
            }
            // This loop walks backwards so that remove(i) does not shift entries still to be
            // checked. Every entry with the same code goes, and the new bean is added at the end.
            // For example, stored codes [1, 2] plus a saved code 1 gives [2, 1].
            for (int i = stored.size() - 1; i >= 0; i--) {
                if (stored.get(i).getCode() == bean.getCode()) {
                    stored.remove(i);
                }
            }
            stored.add(bean);
        }
        // Only the types found in the input are rewritten, and the keys of all other types stay as
        // they were. An empty input writes nothing.
        for (Map.Entry<Integer, List<LanguageBean>> entry : byType.entrySet()) {
            KVUtil.put(KEY_PREFIX + entry.getKey(), GsonUtil.toJson(entry.getValue()));
        }
    }

    public LanguageBean query(int type, int code) {
        for (LanguageBean bean : queryByType(type)) {
            if (bean.getCode() == code) {
                return bean;
            }
        }
        return null;
    }

    public List<LanguageBean> queryByType(int type) {
        // When the parser gives null, an empty list comes back. Otherwise the entries are copied
        // into a fresh ArrayList, which save edits in place.
        List<LanguageBean> list = GsonUtil.fromJsonArray(KVUtil.get(KEY_PREFIX + type, (String) null), LanguageBean.class);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }
}
