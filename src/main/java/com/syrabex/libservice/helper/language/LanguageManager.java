/*
 * Stores localized text entries in a LanguageStorage and looks them up by type and code, returning
 * the field that matches a language code and falling back to English. The sync methods write
 * entries, then record the server language version in KVUtil under a fixed key. The deprecated
 * path compares each group against that stored version before saving it.
 */
package com.syrabex.libservice.helper.language;

import com.syrabex.libbase.utils.KVUtil;
import com.syrabex.libbase.utils.LanguageUtil;
import com.syrabex.libbase.utils.ListUtil;
import com.syrabex.libservice.server.entity.LanguageBean;
import com.syrabex.libservice.server.result.LanguagePagResult;
import com.syrabex.libservice.server.result.LanguageResult;

import java.util.List;

/**
 * 语言管理器
 *
 */
public class LanguageManager {

    private static final String TAG = "c";

    /**
     * Backing store for every save and query below; each manager builds its own in the
     * constructor.
     */
    private LanguageStorage storage;

    public LanguageManager() {
        storage = new LanguageStorage();
    }

    /**
     * 版本号变化时将文案缓存在本地
     *
     * @param dataList      文案列表
     * @param serverVersion 服务端语言版本号
     * @param type          文案类型
     */
    @Deprecated
    private void storeIfVersionChanged(List<LanguageBean> dataList, long serverVersion, int type) {
        // A null or empty group never reaches save. Otherwise a stored version of 0 (the default
        // when the key is absent) or any version unlike serverVersion saves: stored 7 with server
        // 8 saves, stored 8 with server 8 skips, and stored 0 with server 0 still saves.
        if (dataList == null || dataList.isEmpty()) {
            // 返回无效数据
            return;
        }

        // 本地语言版本号
        long localServerLanguageVersion = KVUtil.get("tagHawkServerLanguageVersion", 0L);
        // 数据与本地语言版本号不同
        if (localServerLanguageVersion == 0L || localServerLanguageVersion != serverVersion) {
            // Every entry is stamped with the caller's type code, for example 1 for the error-code
            // group, before the list is saved.
            for (LanguageBean languageBean : dataList) {
                languageBean.setType(type);
            }
            // 本地存储
            storage.save(dataList);
        }
    }

    /**
     * 获取对应类型和code的文案
     *
     * @param langType 文案类型
     * @param code     文案code
     *
     * @return 当前语言的文案，未找到时为 null
     */
    public String getText(int langType, int code) {
        // The lookup needs both type and code; a missing entry gives null here, with no fallback
        // to another type.
        LanguageBean bean = storage.query(langType, code);
        if (bean == null) {
            return null;
        }

        // 语言类型
        String language = LanguageUtil.getCurrentLanguage();
        String str;
        // Only ar, es, pt, ru, ja, ms and zh_tw are mapped here. Any other code falls back to
        // getEn(), including de, fr, it and ko, which getTextForLanguage does map.
        switch (language) {
            case "ar":
                str = bean.getAr();
                break;

            case "es":
                str = bean.getEs();
                break;

            case "pt":
                str = bean.getPt();
                break;

            case "ru":
                str = bean.getRu();
                break;

            case "ja":
                str = bean.getJa();
                break;

            case "ms":
                str = bean.getMs();
                break;

            case "zh_tw":
                str = bean.getZh_tw();
                break;

            default:
                str = bean.getEn();
                break;
        }
        return str;
    }

    /**
     * Uses the same mapping as getText on a bean already in hand. A null bean gives the fixed text
     * "Unknown error" instead of null.
     */
    public String getTextFromBean(LanguageBean bean) {
        if (bean == null) {
            return "Unknown error";
        }

        // 语言类型
        String language = LanguageUtil.getCurrentLanguage();
        String str;
        switch (language) {
            case "ar":
                str = bean.getAr();
                break;

            case "es":
                str = bean.getEs();
                break;

            case "pt":
                str = bean.getPt();
                break;

            case "ru":
                str = bean.getRu();
                break;

            case "ja":
                str = bean.getJa();
                break;

            case "ms":
                str = bean.getMs();
                break;

            case "zh_tw":
                str = bean.getZh_tw();
                break;

            default:
                str = bean.getEn();
                break;
        }
        return str;
    }

    /**
     * Resolves an explicit language code with eleven mapped codes and falls back to English for
     * others. Neither argument may be null: bean is dereferenced, and switching on a null String
     * throws NullPointerException.
     */
    public String getTextForLanguage(LanguageBean bean, String language) {
        String str;
        switch (language) {
            case "ar":
                str = bean.getAr();
                break;

            case "de":
                str = bean.getDe();
                break;

            case "es":
                str = bean.getEs();
                break;

            case "fr":
                str = bean.getFr();
                break;

            case "it":
                str = bean.getIt();
                break;

            case "ko":
                str = bean.getKo();
                break;

            case "pt":
                str = bean.getPt();
                break;

            case "ru":
                str = bean.getRu();
                break;

            case "ja":
                str = bean.getJa();
                break;

            case "ms":
                str = bean.getMs();
                break;

            case "zh_tw":
                str = bean.getZh_tw();
                break;

            default:
                str = bean.getEn();
                break;
        }
        return str;
    }


    /**
     * Matches on code only, ignoring type, and maps the current language with the same eleven
     * codes as getTextForLanguage. No match returns "". The loop never breaks, so when several
     * entries share a code the last one wins. The list must not be null.
     */
    public String getTextFromList(int code, List<LanguageBean> list) {
        String str = "";
        for (LanguageBean languageBean : list) {
            if (languageBean.getCode() == code) {
                // 语言类型
                String language = LanguageUtil.getCurrentLanguage();
                switch (language) {
                    case "ar":
                        str = languageBean.getAr();
                        break;

                    case "de":
                        str = languageBean.getDe();
                        break;

                    case "es":
                        str = languageBean.getEs();
                        break;

                    case "fr":
                        str = languageBean.getFr();
                        break;

                    case "it":
                        str = languageBean.getIt();
                        break;

                    case "ko":
                        str = languageBean.getKo();
                        break;

                    case "pt":
                        str = languageBean.getPt();
                        break;

                    case "ru":
                        str = languageBean.getRu();
                        break;

                    case "ja":
                        str = languageBean.getJa();
                        break;

                    case "ms":
                        str = languageBean.getMs();
                        break;

                    case "zh_tw":
                        str = languageBean.getZh_tw();
                        break;

                    default:
                        str = languageBean.getEn();
                        break;
                }
            }
        }
        return str;
    }

    /**
     * 同步所有语言文本
     */
    @Deprecated
    public void syncFromResult(LanguageResult result) {
        if (result == null) {
            return;
        }


        if (result.getBuyCoinStatus() != null) {
            // 保存充值币状态
            storeIfVersionChanged(result.getBuyCoinStatus().getData(), result.getVersion(), 5);
        }

        if (result.getCoinOperate() != null) {
            // 保存币配置
            storeIfVersionChanged(result.getCoinOperate().getData(), result.getVersion(), 2);
        }

        if (result.getCurrencyStatus() != null) {
            // 保存货币单位
            storeIfVersionChanged(result.getCurrencyStatus().getData(), result.getVersion(), 3);
        }

        if (result.getErrorCode() != null) {
            // 保存错误码
            storeIfVersionChanged(result.getErrorCode().getData(), result.getVersion(), 1);
        }

        if (result.getRechargeStatus() != null) {
            // 保存充值状态
            storeIfVersionChanged(result.getRechargeStatus().getData(), result.getVersion(), 4);
        }

        if (result.getOther() != null) {
            // 保存其他文案
            storeIfVersionChanged(result.getOther().getData(), result.getVersion(), 9999);
        }

        // The version is written only after every group has been compared, so all groups are
        // checked against the same previous version. Writing it first would make every group
        // compare equal and skip saving.
        KVUtil.put("tagHawkServerLanguageVersion", result.getVersion());
    }

    /**
     * 分页同步语言文本
     */
    public void syncFromPagResult(LanguagePagResult result) {
        // A null result or empty page returns before anything is written, so the stored version
        // moves only when entries were saved.
        if (result == null || ListUtil.isEmpty(result.getData())) {
            return;
        }
        // Unlike the deprecated path, page data is saved without a version check and without type
        // stamping.
        storage.save(result.getData());
        KVUtil.put("tagHawkServerLanguageVersion", result.getVersion());
        KVUtil.put("tagHawkServerLanguageVersionCompact", 1040200L);

    }

    /**
     * Both accessors read storage directly with no language selection; getTextFromBean or
     * getTextForLanguage turns a bean into display text.
     */
    public List<LanguageBean> getBeans(int type) {
        return storage.queryByType(type);
    }


    public LanguageBean getBean(int type, int code) {
        return storage.query(type, code);
    }
}
