package com.syrabex.libservice.manager.message.im;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.dalrivel.rxbus.RxBus;
import com.syrabex.libservice.manager.database.entity.im.ChatMessage;
import com.syrabex.libservice.manager.message.im.entity.MessageSendResult;
import com.syrabex.libservice.manager.message.im.entity.MessageSendTarget;
import com.syrabex.libservice.manager.upload.UploadFileInfo;
import com.syrabex.libservice.manager.upload.VideoNameGenerator;

import java.util.UUID;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Sends the chat pages' messages: a message without an id gets one, a picture or voice file is
 * uploaded first and the message then carries the uploaded path as its content.
 */
public class MessageSender {

    private static final MessageSender INSTANCE = new MessageSender();

    public static MessageSender getInstance() {
        return INSTANCE;
    }

    private MessageSender() {
    }

    public void send(ChatMessage message, MessageSendTarget target) {
        if (TextUtils.isEmpty(message.getMsgId())) {
            message.setMsgId(UUID.randomUUID().toString());
        }
        MessageManager.getInstance().sendMessage(message, target);
    }

    /**
     * @param type     0 picture, 1 voice
     * @param bodyJson the picture's size, empty for a voice
     * @param path     the local file
     */
    @SuppressLint("CheckResult")
    public void sendMedia(ChatMessage message, MessageSendTarget target, int type, String bodyJson, String path) {
        if (TextUtils.isEmpty(message.getMsgId())) {
            message.setMsgId(UUID.randomUUID().toString());
        }
        UploadFileInfo info = new UploadFileInfo(path == null ? "" : path, type == 1 ? "/chat/voice" : "/chat/image");
        VideoNameGenerator.getInstance().upload(info)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.isSuccess()) {
                        message.setContent(info.getRemotePath());
                        send(message, target);
                    } else {
                        onUploadFailed(message, target);
                    }
                }, throwable -> onUploadFailed(message, target));
    }

    private void onUploadFailed(ChatMessage message, MessageSendTarget target) {
        message.setStatus(2);
        MessageManager.getInstance().insertMessage(message);
        RxBus.get().post(new MessageSendResult(message, target), "tagMessageSendFail");
    }
}
