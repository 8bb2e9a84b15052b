package com.donglib.lib.agorafu

import beauty.BeautyParam

/**
 * Stand-in for the AgoraFu SDK's BeautyParamsHolder: the face-beauty settings chosen so far, by
 * group. Nothing is chosen until the beauty settings put some here.
 */
object BeautyParamsHolder {

    val skinParams: MutableList<BeautyParam> = ArrayList()

    val shapeParams: MutableList<BeautyParam> = ArrayList()

    val filterParams: MutableList<BeautyParam> = ArrayList()
}
