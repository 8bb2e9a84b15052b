/*
 * Mutable holder for a user id, a message title and two picture strings, all with defaults.
 */
package com.syrabex.libservice.server.result

class ServerInfoBean {
    var userId: Long = 0L
    var msgShowPic: String = "https://media.example/cover/default_cover.jpeg"
    var msgTitle: String = ""
    var officialChannelMarkPic: String = ""
}
