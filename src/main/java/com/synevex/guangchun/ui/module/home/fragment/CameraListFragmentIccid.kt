/*
 * Reconciles an ICCID query result for one device with the SimManager cache. On success with a
 * real card id it stores, binds and looks up the card and marks the device 4G; on success without
 * one it clears that mark and the attr5 id; on failure it only refreshes card info. The row
 * refreshes only when the mark or the id changes.
 */
package com.synevex.guangchun.ui.module.home.fragment

import com.synevex.guangchun.config.AppManager
import com.synevex.guangchun.config.SimManager
import com.synevex.guangchun.utils.AppLog
import com.velleno.cmd902lib.cmd.CmdConstant

class CameraListFragmentIccid(private val did:String, private val fragment: CameraListFragment):(Int,String?)->Unit{
    override fun invoke(code: Int,iccid: String?) {
        val cacheIccid = SimManager.getIccId(did)
        val cache=SimManager.getCameraCache(did)
        // falls back to the cached card id; nothing to do without either
        val currentIccid = iccid ?: cacheIccid ?: return
        if (code == CmdConstant.Result.SUCCESS) {
            AppLog.log("4g", "在线，更新卡所有信息")
            // Blank ids and "No Sim Card" in any letter case both count as no card.
            if (!iccid.isNullOrEmpty() && !iccid.equals("No Sim Card", true)) {
                SimManager.putIccId(did, iccid)
                fragment.activity?.let { fragment.attr5ViewModel.setIccId(it, did, iccid) }
                fragment.simViewModel.bindCard(iccid, did)
                fragment.simViewModel.getCardInfo(iccid)
                if (AppManager.isFlowSim( did)){
                    fragment.simViewModel.isExternal(did)
                }
                // Example: cached id A and reply B refresh the row even when already marked 4G.
                if (cacheIccid != iccid || !cache.is4g) {
                    cache.is4g = true
                    fragment.notifyAdapter(did)
                }
            }else{
                if (cache.is4g) {
                    cache.is4g = false
                    fragment.notifyAdapter(did)
                }
                fragment.activity?.let { fragment.attr5ViewModel.setIccId(it, did, null) }
            }
        } else {
            AppLog.log("4g", "不在线获取失败，更新卡信息")
            fragment.simViewModel.getCardInfo(currentIccid)
        }
    }
}
