/*
 * Mutable, Java-serializable holder for an upload's title, user id list, local paths and cover and
 * storage URLs.
 */
package com.syrabex.libservice.server.entity

import java.io.Serializable

/**
 * 上传视频信息
 */
class UploadVideoInfoBean : Serializable {
    var title: String = ""
    var atUserIdList: MutableList<Long> = mutableListOf()
    var videoPath: String = ""
    var videoCoverPath: String = ""
    var videoCoverUrl: String = ""
    var videoCloudStorageUrl: String = ""
}
