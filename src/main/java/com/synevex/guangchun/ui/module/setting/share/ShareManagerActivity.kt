/*
 * Lets the user choose which permissions another person gets on a shared device, then shares that
 * device by account, QR code, URL or a WeChat link. Each permission tab flips its selected state
 * on click, and getPermission turns the selected tabs into a comma-separated code list. Account
 * and WeChat sharing send requests through the view model and show a loading dialog. The observers
 * in appObserver hide that dialog and report the result. QR and URL sharing hand the list straight
 * to their own activities.
 */
package com.synevex.guangchun.ui.module.setting.share

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.view.View

import com.welteren.core.utils.ValidateUtil
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.synevex.guangchun.R
import com.synevex.guangchun.base.BaseConnViewModelActivity
import com.synevex.guangchun.base.click
import com.synevex.guangchun.base.jumpClick
import com.synevex.guangchun.base.showCenterToast
import com.synevex.guangchun.base.tabClick
import com.synevex.guangchun.config.MyApp
import com.synevex.guangchun.databinding.ActivityShareManagerBinding
import com.synevex.guangchun.ui.viewmodel.ShareViewModel
import com.synevex.guangchun.utils.AppLog
import com.synevex.guangchun.utils.DeviceBroadUtil
import com.synevex.guangchun.utils.LocalUtil

/**
 * 分享设备-设备管理
 */
class ShareManagerActivity : BaseConnViewModelActivity<ShareViewModel>() {

    /**
     * Inflated lazily on first access, which happens when the base class asks for the root view
     * through getLayoutView.
     */
    val binding: ActivityShareManagerBinding by lazy {
        ActivityShareManagerBinding.inflate(layoutInflater)
    }

    override fun getLayoutView(): View = binding.root

    override fun providerVMClass(): Class<ShareViewModel> = ShareViewModel::class.java

    override fun initListener() {
        binding.ivBack.jumpClick {
            finish()
        }
        // All permission tabs share this single toggle, so a tab's isSelected flag is the only
        // record of whether that permission is granted.
        val clickTab: (View) -> Unit = { v ->
            v.isSelected = !v.isSelected
        }
        binding.tvPlayback.tabClick(clickTab)
        binding.tvSound.tabClick(clickTab)
        binding.tvPtz.tabClick(clickTab)
        binding.tvPlayback.tabClick(clickTab)
        binding.tvPush.tabClick(clickTab)

        binding.tvSpeak.tabClick(clickTab)
        binding.tvShareQrCode.jumpClick {
            shareQrCode()
        }
        binding.tvShareUrl.jumpClick {
            shareUrl()
        }
        binding.tvShare.jumpClick {
            shareAccount()
        }
        binding.tvShareWx.click {
            //跳转微信分享
            if (!LocalUtil.isWeiXinAvilible(this)) {
                showCenterToast(this,getString(R.string.no_wechat))
                return@click
            }
            // The dialog stays up until the shareLinkState observer fires and hides it.
            showLoadingDialog()
            viewModel.shareLink(did,getPermission())
        }
    }

    private fun sendToWx(shareLinkUrl: String) {
        //初始化一个WXWebpageObject对象，填写url
        val webPage = WXWebpageObject()
        webPage.webpageUrl = shareLinkUrl

        // The URL is logged before it is wrapped into the message.
        AppLog.log("share","shareLinkUrl:$shareLinkUrl")
        //用 WXWebpageObject 对象初始化一个 WXMediaMessage 对象
        val msg = WXMediaMessage(webPage)
        msg.title = getString(R.string.wx_share_title)
        msg.description = getString(R.string.wx_share_title)
        // The launcher icon is decoded each time and used as the message thumbnail.
        val bmp = BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher)
        msg.setThumbImage(bmp)

        //构造一个Req
        val req = SendMessageToWX.Req()
        // The same transaction string is sent with every request.
        req.transaction = "guangchun-webpage" //transaction字段用于唯一标识一个请求
        req.message = msg

        req.scene =  SendMessageToWX.Req.WXSceneSession //分享到会话SendMessageToWX.Req.WXSceneSession
        req.userOpenId = "YOUR_WX_APP_ID"

        //调用api接口，发送数据到微信
        MyApp.instance.wxApi.sendReq(req)
    }

    private fun shareAccount() {
        // Trimmed, so surrounding spaces do not fail validation. The account is accepted if it is
        // digits only or matches the email pattern.
        val account = binding.etGuest.text.toString().trim()
        if (!ValidateUtil.check("^[0-9]+$",account )
            && !ValidateUtil.check("^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$",account )) {
            showCenterToast(this,R.string.phone_email_form_error)
            return
        }

        val permission = getPermission()
        log("share:$account,$permission")

        showLoadingDialog()
        viewModel.shareDevice(did, account,permission)
    }

    /**
     * 分享权限
     */
    private fun getPermission(): String {
        val sb = StringBuilder()
        sb.append("1").append(",")

        if (binding.tvPlayback.isSelected) {
            sb.append("2").append(",")
        }
        if (binding.tvPtz.isSelected) {
            sb.append("3").append(",")
        }
        if (binding.tvSpeak.isSelected) {
            sb.append("4").append(",")
        }
        if (binding.tvSound.isSelected) {
            sb.append("5").append(",")
        }
        if (binding.tvPush.isSelected) {
            sb.append("6").append(",")
        }
        return sb.substring(0, sb.length - 1)
    }


    private fun shareQrCode() {
        val permission = getPermission()
        ShareQrCodeActivity.jump(this, did, permission)
    }

    private fun shareUrl() {
        val permission = getPermission()
        ShareUrlCodeActivity.jump(this, did, permission)
    }

    override fun initData() {
        //默认全权限
        binding.tvPlayback.isSelected = true
        binding.tvPush.isSelected = true
        binding.tvSpeak.isSelected = true
        binding.tvSound.isSelected = true

        if (DeviceBroadUtil.isSingleLowPower(did)) {
            binding.tvPtz.visibility = View.GONE
            // INVISIBLE, unlike GONE, keeps the view's space in the layout.
            binding.tvDefault.visibility = View.INVISIBLE
        } else  {
            binding.tvPtz.isSelected = true
        }
    }


    override fun appObserver() {
        viewModel.shareLinkState.observe(this) {
            hideLoadingDialog()
            // The emitted state value is ignored. Success depends only on whether shareLinkData
            // currently holds a link, and a null link shows the failure toast.
            val shareLink = viewModel.shareLinkData.value
            if (shareLink==null) {
                showCenterToast(this,R.string.share_fail)
            }else {
                sendToWx(shareLink)
            }
        }

        viewModel.shareDeviceState.observe(this) {
            hideLoadingDialog()
            // handleReposType receives the state, the failure text and a block that shows the
            // success toast.
            handleReposType(it,R.string.share_permission_fail) {
                showCenterToast(this,R.string.share_success)
            }
        }
    }

    companion object {
        fun jump(activity: Activity, did: String) {
            // The device id travels as the "did" extra.
            activity.startActivity(Intent(activity, ShareManagerActivity::class.java).putExtra("did", did))
        }
    }
}
