/*
 * Wraps each InfoApi endpoint in the static helpers of ServiceApiRepo: a request object is turned
 * into the params JSON by encode, and the reply goes through process, or processNull where no data
 * is required, so errors and threading match the main repo. The single instance is built lazily on
 * first get, with an InfoApi from ServiceApiRepo.createApi.
 */
package com.syrabex.libservice.server.api;

import com.syrabex.libbase.server.entity.TrackConfigurationBean;
import com.syrabex.libservice.manager.database.entity.AllGiftBean;
import com.syrabex.libservice.server.entity.ConfigBean;
import com.syrabex.libservice.server.entity.SignResultBean;
import com.syrabex.libservice.server.entity.UserBean;
import com.syrabex.libservice.server.entity.UserPhotoBean;
import com.syrabex.libservice.server.impl.bean.NullResult;
import com.syrabex.libservice.server.request.CallCardInfoRequest;
import com.syrabex.libservice.server.request.ConfigRequest;
import com.syrabex.libservice.server.request.GiftRequest;
import com.syrabex.libservice.server.request.PhotoUploadRequest;
import com.syrabex.libservice.server.request.TrackConfigRequest;
import com.syrabex.libservice.server.request.UserPhotoDeleteRequest;
import com.syrabex.libservice.server.request.UserPhotoQueryRequest;

import java.util.List;

import com.syrabex.libservice.server.result.CallCardInfoResult;
import com.syrabex.libservice.server.result.PublishVideoPermission;

import io.reactivex.Observable;

/**
 * Runs the InfoApi calls the way ServiceApiRepo runs ServiceApi.
 */
public class InfoApiRepo {

    /**
     * Volatile so the unlocked read in get sees a repo fully built under the lock by another
     * thread.
     */
    private static volatile InfoApiRepo instance;

    /**
     * Built by ServiceApiRepo.createApi, so it carries the same ServerClock header and clock-sync
     * interceptor and keeps the server address that was read at the first get.
     */
    private final InfoApi api;

    private InfoApiRepo(InfoApi api) {
        this.api = api;
    }

    public static InfoApiRepo get() {
        if (instance == null) {
            synchronized (InfoApiRepo.class) {
                if (instance == null) {
                    instance = new InfoApiRepo(ServiceApiRepo.createApi(InfoApi.class));
                }
            }
        }
        return instance;
    }

    public Observable<ConfigBean> config(ConfigRequest request) {
        // Each request-taking method encodes its request into the single params query; a null
        // request sends no params at all.
        return ServiceApiRepo.process(api.config(ServiceApiRepo.encode(request)));
    }

    public Observable<TrackConfigurationBean> trackerConfig(TrackConfigRequest request) {
        return ServiceApiRepo.process(api.trackerConfig(ServiceApiRepo.encode(request)));
    }

    public Observable<List<AllGiftBean>> giftList(GiftRequest request) {
        return ServiceApiRepo.process(api.giftList(ServiceApiRepo.encode(request)));
    }

    public Observable<NullResult> trackingEvent(int type) {
        // type goes as its own query value, not inside params, and processNull accepts a code-0
        // answer without data as success.
        return ServiceApiRepo.processNull(api.trackingEvent(type));
    }

    public Observable<UserBean> modifyCallPrice(int level) {
        // level is a plain query value; process requires a UserBean in the answer, so a code-0
        // answer without one fails with 8192.
        return ServiceApiRepo.process(api.modifyCallPrice(level));
    }

    public Observable<CallCardInfoResult> requestCallCardInfo(CallCardInfoRequest request) {
        return ServiceApiRepo.process(api.requestCallCardInfo(ServiceApiRepo.encode(request)));
    }

    /**
     * This call adds no query; besides the interceptor's session headers it carries nothing from
     * the caller.
     */
    public Observable<CallCardInfoResult> receiveCallCard() {
        return ServiceApiRepo.process(api.receiveCallCard());
    }

    public Observable<SignResultBean> requestSign() {
        return ServiceApiRepo.process(api.requestSign());
    }

    public Observable<List<UserPhotoBean>> requestUserPhotoList(UserPhotoQueryRequest request) {
        return ServiceApiRepo.process(api.requestUserPhotoList(ServiceApiRepo.encode(request)));
    }

    public Observable<UserPhotoBean> uploadUserPhoto(PhotoUploadRequest request) {
        return ServiceApiRepo.process(api.uploadUserPhoto(ServiceApiRepo.encode(request)));
    }

    public Observable<NullResult> deleteUserPhoto(UserPhotoDeleteRequest request) {
        return ServiceApiRepo.processNull(api.deleteUserPhoto(ServiceApiRepo.encode(request)));
    }

    public Observable<PublishVideoPermission> publishVideoPermission() {
        return ServiceApiRepo.process(api.publishVideoPermission());
    }
}
