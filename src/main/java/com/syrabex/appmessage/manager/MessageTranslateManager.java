package com.syrabex.appmessage.manager;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.dalrivel.rxbus.RxBus;
import com.syrabex.appmessage.server.result.TranslateChangeResult;
import com.syrabex.libservice.manager.app.TranslateManager;
import com.syrabex.libservice.manager.message.im.entity.chat.ChatTextMessage;

import java.util.HashSet;
import java.util.Set;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Translates chat text messages: a message that has its translation gives it; one not translated
 * yet is sent to the translation service when asked by hand or, for the automatic form, when
 * automatic translation is on. A finished translation is kept on the message and posted
 * (tag_chat_translate_text).
 */
public class MessageTranslateManager {

    private final Set<ChatTextMessage> translating = new HashSet<>();

    public static class Holder {
        private static final MessageTranslateManager INSTANCE = new MessageTranslateManager();

        public static MessageTranslateManager getInstance() {
            return INSTANCE;
        }
    }

    /**
     * @param auto     true when the list asks as it shows the message, false when the user asked
     * @param language the language to translate into
     */
    @SuppressLint("CheckResult")
    public TranslateChangeResult translate(boolean auto, String language, ChatTextMessage message) {
        if (!TextUtils.isEmpty(message.getTranslateContent())) {
            return new TranslateChangeResult(message.getTranslateContent(), false);
        }
        if (translating.contains(message)) {
            return new TranslateChangeResult(null, true);
        }
        if ((auto && !TranslateManager.getInstance().isAutoTranslateEnabled(0))
                || TextUtils.isEmpty(message.getContent())) {
            return new TranslateChangeResult(null, false);
        }
        translating.add(message);
        TranslateManager.getInstance().translate(message.getContent())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    translating.remove(message);
                    String text = list.isEmpty() ? null : list.get(0).getTranslatedText();
                    message.setTranslateContent(text);
                    message.setTranslate(true);
                    RxBus.get().post(new TranslateChangeResult(text, false), "tag_chat_translate_text");
                }, throwable -> {
                    translating.remove(message);
                    RxBus.get().post(new TranslateChangeResult(null, false), "tag_chat_translate_text");
                });
        return new TranslateChangeResult(null, true);
    }
}
