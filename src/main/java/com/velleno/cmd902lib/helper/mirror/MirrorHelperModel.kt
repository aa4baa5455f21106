/*
 * Wraps the mirror command. getMirror runs an XML task whose result is posted unchanged into
 * mirrorState. setMirror runs a state task that posts an Int code into setMirrorState. Both pass 0
 * as the command's second argument.
 */
package com.velleno.cmd902lib.helper.mirror

import androidx.lifecycle.MutableLiveData
import com.velleno.cmd902lib.cmd.cmd_cgi.CmdMirror
import com.velleno.cmd902lib.cmd.result.BaseDidResult
import com.velleno.cmd902lib.helper.cap.CapHelperModel

class MirrorHelperModel : CapHelperModel() {
    val cmdMirror: CmdMirror by lazy { CmdMirror(mCmdManager, mCmdHandler) }
    // 获取镜像方向状态
    val mirrorState by lazy { MutableLiveData<BaseDidResult<String>>() }

    fun getMirror(did: String) {
        execXmlTask(did, mirrorState, { cmdMirror.getMirror(did, 0) }) { it }
    }

    // 设置镜像方向状态
    val setMirrorState by lazy { MutableLiveData<Int>() }

    fun setMirror(did: String, mirror: String) {
        execStateTask(setMirrorState) {
            cmdMirror.setMirror(did, 0, mirror)
        }
    }
}
