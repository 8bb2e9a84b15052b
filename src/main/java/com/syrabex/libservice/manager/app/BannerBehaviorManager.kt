/*
 * Buffers banner behavior records in a local box store and uploads them in batches. start opens
 * the store and starts a repeating timer, and each tick reads every stored record. Once the count
 * passes the configured amount and no upload is running, the whole list goes to the server as one
 * JSON string. After a successful save those records are removed from the store. The uploading
 * flag is cleared after that removal or when the request fails, so at most one batch is in flight
 * at a time.
 */
package com.syrabex.libservice.manager.app

import android.annotation.SuppressLint
import com.syrabex.libbase.utils.gson.GsonUtil
import com.syrabex.libbase.utils.rx.RxUtil
import com.syrabex.libservice.manager.database.BoxManager
import com.syrabex.libservice.manager.database.entity.BannerTrackBean
import com.syrabex.libservice.server.api.ServiceApiRepo
import com.syrabex.libservice.server.request.BehaviorSaveRequest
import io.reactivex.schedulers.Schedulers
import v3.RxBox

/**
 * 类描述：Banner行为管理类
 *
 */
class BannerBehaviorManager {

    companion object {
        /**
         * One request object is shared by all batches; its JSON field is overwritten on every
         * upload.
         */
        private var saveRequest = BehaviorSaveRequest()
        private var boxStore: RxBox<BannerTrackBean>? = null
        private var uploading = false
        private var currentBean: BannerTrackBean? = null

        /**
         * 记录行为
         * @param type
         * @param objectId
         */
        @SuppressLint("CheckResult")
        fun recordBehavior(type: Int, objectId: String) {
            // recordBehavior needs start to have run first: while boxStore is null, the safe-call
            // chain skips the put and the record is dropped.
            currentBean = BannerTrackBean().apply {
                this.type = type
                this.objectId = objectId
            }
            boxStore
                    ?.put(currentBean)
                    ?.subscribeOn(Schedulers.io())
                    ?.doFinally {
                        clearCurrent()
                    }
                    ?.subscribe {
                        onInserted(it)
                    }
        }

        /**
         * 开始提交
         */
        @SuppressLint("CheckResult")
        fun start() {
            boxStore = BoxManager.get().getBoxRx(BannerTrackBean::class.java)

            // The interval is read from the config once, when start runs; each tick triggers a
            // full read of the store.
            RxUtil.countUp(HawkManager.getInstance().config.batchBehaviorUploadInterval)
                    .subscribe {
                        onTimerTick(it)
                    }
        }

        fun isUploading() = uploading

        @SuppressLint("CheckResult")
        private fun watchUploadResult(list: List<BannerTrackBean>) {
            boxStore?.remove(list)?.subscribeOn(Schedulers.io())?.subscribe {
                onUploadFinished(it)
            }
        }

        @SuppressLint("CheckResult")
        private fun watchPendingList() {
            boxStore?.getAll()?.subscribeOn(Schedulers.io())?.subscribe {
                uploadIfFull(it)
            }
        }

        private fun uploadIfFull(list: List<BannerTrackBean>) {
            // The test is strictly greater than. With an amount of 20, a store of 20 records waits
            // and a store of 21 is sent, all 21 of them rather than just 20.
            if (!uploading && list.size > HawkManager.getInstance().config.batchBehaviorUploadAmount) {
                uploadBatch(list)
            }
        }

        @SuppressLint("CheckResult")
        private fun uploadBatch(list: List<BannerTrackBean>) {
            // This is set before the request so later ticks skip. It is cleared only in
            // onUploadFinished, after the uploaded records are removed or when the request fails.
            this.uploading = true
            saveRequest.behaviorListJson = GsonUtil.toJson(list)
            ServiceApiRepo.get().behaviorSave(saveRequest)
                    .subscribe({
                        onSaveResult(list)
                    }, {
                        onUploadFinished(false)
                    })
        }


        private fun clearCurrent() {
            currentBean = null
        }

        /* listener */
        private fun onTimerTick(it: Long) {
            watchPendingList()
        }

        private fun onSaveResult(list: List<BannerTrackBean>) {
            // After the save result, the uploaded records are removed, and only then is uploading
            // reset. Records stored meanwhile wait for the next batch.
            watchUploadResult(list)
        }

        /**
         * The Boolean from the removal or from the failure path is not read; both outcomes clear
         * the flag the same way.
         */
        private fun onUploadFinished(it: Boolean) {
            uploading = false
        }

        private fun onInserted(it: Long) {

        }


    }
}
