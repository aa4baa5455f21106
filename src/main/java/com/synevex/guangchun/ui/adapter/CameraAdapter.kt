/*
 * Binds one list row per device id string: it looks up the device's DeviceInfoBean and fills in
 * its name, click callbacks, preview image, connection state, 4G icon, push icon and cloud storage
 * badge. convert calls the helpers in a fixed order. initImage runs before initState, so when
 * there is no stored bitmap, initState's default image replaces whatever initImage set. Decoded
 * preview drawables are kept in imageMap, which is shared by every row and keyed by image path.
 * Taps are not handled here; they are passed to run together with a TYPE_ code.
 */
package com.synevex.guangchun.ui.adapter

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.ImageViewTarget
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.p2p.pppp_api.st_PPCS_Session
import com.synevex.guangchun.R
import com.synevex.guangchun.base.dp2px
import com.synevex.guangchun.base.jumpClick
import com.synevex.guangchun.config.CameraManager
import com.synevex.guangchun.config.CloudStorageManager
import com.synevex.guangchun.config.FileManager
import com.synevex.guangchun.config.SimManager
import com.synevex.guangchun.config.SubManager
import com.synevex.guangchun.databinding.ItemCameraBinding
import com.synevex.guangchun.net.data.DeviceInfoBean
import com.synevex.guangchun.utils.AppLog
import com.synevex.guangchun.utils.UIUtil.setVisibility
import com.velleno.cmd902lib.util.DeviceUtils
import com.velleno.cmd902lib.util.TimeUtils
import com.velleno.httplib.base.SysConfig
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

/**
 * run receives one of the TYPE_ codes below and the DeviceInfoBean that was bound to the row when
 * its listeners were set.
 */
class CameraAdapter(
    data: MutableList<String>?,
    val run: (Int, DeviceInfoBean) -> Unit
) : BaseQuickAdapter<String, CameraAdapter.CameraViewHolder>(R.layout.item_camera, data){

    /**
     * Action codes passed to run. TYPE_4G is sent by both the 4G icon and the recharge text.
     */
    companion object{
        const val TYPE_HELP = 1
        const val TYPE_PUSH = 2
        const val TYPE_4G = 3
        const val TYPE_MORE = 4
        const val TYPE_PLAY = 5
        const val TYPE_CLOUD_STORAGE = 6 //云存储

    }

    /**
     * Corner radius in pixels for the rounded bottom corners of the preview image. It is computed
     * on first use and then reused.
     */
    private val dpRound by lazy {
        context.dp2px(6f)
    }

    /**
     * Shared across all rows and keyed by image path. Only non-null paths with non-null drawables
     * are added, and an entry is removed only when initImage throws, so a path keeps its first
     * cached drawable for the adapter's lifetime.
     */
    private val imageMap = mutableMapOf<String?, Drawable>()

    class CameraViewHolder(itemView: View) : BaseViewHolder(itemView){
        val binding: ItemCameraBinding = ItemCameraBinding.bind(itemView)
    }

    override fun convert(holder: CameraViewHolder, item: String) {
        initEnginerringMode(holder, item)

        // Placeholder used when CameraManager has no info for this id. It always gives the
        // listeners a non-null bean, and the id is put in its fourth argument.
        val camera = CameraManager.getCameraInfo(item) ?: DeviceInfoBean(
            "",
            "",
            "",
            item,
            "",
            "",
            "admin"
        )
        holder.binding.tvDeviceName.text = camera.alias

        initListener(holder, camera)

        val image = FileManager.getImage(context, item)
        initImage(holder, FileManager.getImagePath(context, item), image)

        initState(holder, item, image)

        init4G(holder, item)

        initNotify(holder, item)

        // When isHide113 is set, the cloud icon and badge are always hidden and no cloud storage
        // state is read.
        if(SysConfig.isHide113){
            setVisibility(holder.binding.ivCloud , false)
            setVisibility(holder.binding.tvActive, false)
        }else{
            //云存储
            initCloudStorage(holder, item)
        }
    }

    /**
     * 消息通知是否开启
     */
    private fun initNotify(holder: CameraViewHolder, item: String) {
        val uuid = SubManager.getUUID(item)
        val subBean = SubManager.getSubBean(item)
        val camera = CameraManager.getCameraInfo(item)
        // A did that CameraManager does not know is treated as having no push.
        val havPush = camera != null && DeviceUtils.havPush(camera.attr3, camera.attr2)
        // The push icon shows only if the subscription uuid exists and contains '#' and the device
        // supports push. Its selected look follows dpsSub, and a missing subBean counts as not
        // selected.
        setVisibility(holder.binding.ivPush, uuid != null && uuid.contains("#") && havPush)
        holder.binding.ivPush.setSelected(subBean != null && subBean.dpsSub)
    }

    /**
     * 云存储
     */
    private fun initCloudStorage(holder: CameraViewHolder, item: String) {
        AppLog.log("CloudStorage", "did:$item ${CloudStorageManager.getCloudStorage(item)} ")
        //有云存储
        if (CloudStorageManager.getCloudStorage(item) == true) {
            setVisibility(holder.binding.ivCloud , true)

            //提示激活信息
            val cloudStorageActive = CloudStorageManager.getActive(item)
            val notBuy = CloudStorageManager.isNotBuy(item)
            val due = CloudStorageManager.isDue(item)
            val orderRemain = CloudStorageManager.getOrderRemain(item)
            // The checks have a priority order: the free bubble first, then not bought, then
            // expired, then remaining days. With orderRemain 5 the formatted remain text is shown.
            // -2 is excluded, but any other value up to 7, including 0 or negative values, is
            // shown.
            if(cloudStorageActive != null && cloudStorageActive.bubbleStatus && cloudStorageActive.bubbleType == "FREE"){
                setVisibility(holder.binding.tvActive, true)
                holder.binding.tvActive.setText(R.string.active_free)
            }else if(notBuy){
                setVisibility(holder.binding.tvActive, true)
                holder.binding.tvActive.setText(R.string.active_not_buy)
            }else if(due){
                setVisibility(holder.binding.tvActive, true)
                holder.binding.tvActive.setText(R.string.active_due)
            }else if(orderRemain != -2 && orderRemain <= 7){
                setVisibility(holder.binding.tvActive, true)
                val format = context.getString(R.string.format_home_remain)
                val text = String.format(format, orderRemain)
                holder.binding.tvActive.setText(text)
            }else{
                setVisibility(holder.binding.tvActive, false)
            }
        }else{
            setVisibility(holder.binding.ivCloud , false)
            setVisibility(holder.binding.tvActive, false)
        }

    }

    /**
     * 是否显示4g图标
     */
    private fun init4G(holder: CameraViewHolder, item: String) {
        val camera = SimManager.getCameraCache(item)
        // The 4G icon follows only the cached is4g flag from SimManager.
        setVisibility(holder.binding.iv4g, camera.is4g)
    }

    /**
     * 添加各种点击事件
     */
    private fun initListener(holder: CameraViewHolder, camera: DeviceInfoBean) {
        // Each lambda captures the camera from this bind. When a recycled row is bound again,
        // jumpClick sets new listeners and later taps report the new device.
        holder.binding.tvOffHelp.jumpClick { run.invoke(TYPE_HELP, camera) }
        holder.binding.ivOnlineImg.jumpClick { run.invoke(TYPE_PLAY, camera) }
        holder.binding.ivPush.jumpClick { run.invoke(TYPE_PUSH, camera) }
        holder.binding.ivMore.jumpClick { run.invoke(TYPE_MORE, camera) }
        holder.binding.iv4g.jumpClick { run.invoke(TYPE_4G, camera) }
        holder.binding.rlObs.jumpClick { run.invoke(TYPE_CLOUD_STORAGE, camera) }
        holder.binding.tvRecharge.jumpClick { run.invoke(TYPE_4G, camera) }
    }

    /**
     * 初始化设备连接状态
     */
    private fun initState(holder: CameraViewHolder, item: String, image: Bitmap?) {
        val state = CameraManager.getCameraState(item)
        val session = CameraManager.getCameraServiceState(item)
        val cameraInfo = CameraManager.getCameraInfoP2P(item)
        val card = SimManager.getCardDetailByDid(item)

        // No known state yet: the row shows "connecting" with the online image and no offline
        // panel.
        if(state == null){
            holder.binding.tvDeviceState.setSelected(false)
            holder.binding.tvDeviceState.setText(R.string.setting_connecting)
            holder.binding.llOffline.setVisibility(View.GONE)
            holder.binding.ivOnlineImg.setVisibility(View.VISIBLE)
        }else{

            // A session state of -3 sends even an online device into the offline branch, which
            // then shows "connecting" with a check-phone-network hint.
            if (state.online && session?.state != -3) {
                holder.binding.tvDeviceState.setText(R.string.device_connected)
                holder.binding.tvDeviceState.setSelected(true)
                AppLog.log("channel", "did:$item  channel-cache: ${CameraManager.getDeviceInfoCache(item + "Channel")}")
                AppLog.log("channel", "did:$item  cameraType: " + cameraInfo?.channel)
                // A true cached "Channel" flag always appends ":3" and takes priority over the P2P
                // channel value.
                if (CameraManager.getDeviceInfoCache(item + "Channel") == true) {
                    holder.binding.tvDeviceState.append(":3")
                } else if (cameraInfo?.channel != null) {
                    holder.binding.tvDeviceState.append(":" + cameraInfo.channel)
                }
                if (image == null) {
                    holder.binding.ivCameraImg.setImageResource(R.mipmap.camera_default)
                }

                holder.binding.llOffline4g.setVisibility(View.GONE)
                holder.binding.llOffline.setVisibility(View.GONE)
                holder.binding.ivOnlineImg.setVisibility(View.VISIBLE)
            }else{

                // billUsed stays true when there is no card, or when the card has neither
                // remaining flow nor an expiry time. In that case the normal offline panel is
                // used.
                var billUsed = true
                if(card != null && (card.residualFlow != null || card.expiredTime != null)) {
                    var residualFlow = 0.0
                    // If the flow cannot be parsed, residualFlow stays 0.0, so the plan counts as
                    // used up unless isInfinite is 1.
                    try {
                        residualFlow = if(card.residualFlow != null) card.residualFlow.toDouble() else 0.0
                    } catch (e1: Exception) {
                    }
                    var time = 0L
                    try {
                        // If the expiry cannot be parsed, time stays 0, which is always in the
                        // past, so billUsed becomes false.
                        time = TimeUtils.string2long(card.expiredTime)
                    } catch (e: Exception) { }
                    val current = System.currentTimeMillis()
                    // Example: flow "12.5" with a future expiry keeps billUsed true. Flow "0" with
                    // isInfinite 0 sets it false. Flow "0" with isInfinite 1 and a future expiry
                    // keeps it true.
                    if(current > time ||  //流量已过期或者流量已用完
                        !(card.isInfinite == 1 || (residualFlow > 0)))
                        billUsed = false
                }
                // An expired or exhausted SIM plan shows the 4G offline panel, which has its own
                // offline time text, instead of the ordinary offline panel.
                if (!billUsed) {
                    holder.binding.llOffline4g.setVisibility(View.VISIBLE)
                    holder.binding.llOffline.setVisibility(View.GONE)
                    holder.binding.ivOnlineImg.setVisibility(View.GONE)
                    holder.binding.tvDeviceState.setSelected(false)
                    holder.binding.tvDeviceState.setText(R.string.device_disconnect)
                    holder.binding.tvOffTime4g.setText(R.string.dev_offline_time)
                    holder.binding.tvOffTime4g.setVisibility(View.VISIBLE)
                    // A missing session gives getOfflineTime an offTime of 0.
                    holder.binding.tvOffTime4g.append(TimeUtils.getOfflineTime(session?.offTime ?: 0))
                }else{
                    holder.binding.llOffline.setVisibility(View.VISIBLE)
                    holder.binding.llOffline4g.setVisibility(View.GONE)
                    holder.binding.ivOnlineImg.setVisibility(View.GONE)
                    holder.binding.tvDeviceState.setSelected(false)
                    holder.binding.tvOffTime.setVisibility(View.VISIBLE)
                    // State -3 is shown as "connecting" with a phone-network hint instead of an
                    // offline time.
                    if (session?.state == -3) {
                        holder.binding.tvDeviceState.setText(R.string.setting_connecting)
                        holder.binding.tvOffTime.setText(R.string.check_phone_net)
                    } else {
                        holder.binding.tvDeviceState.setText(R.string.device_disconnect)
                        holder.binding.tvOffTime.setText(R.string.dev_offline_time)
                        holder.binding.tvOffTime.append(TimeUtils.getOfflineTime(session?.offTime ?: 0))
                    }
                }
                // Without a stored bitmap, the default camera image replaces whatever initImage
                // set for this row.
                if(image == null)
                    holder.binding.ivCameraImg.setImageResource(R.mipmap.camera_default)
            }
        }
    }

    /**
     * 加载图片
     */
    private fun initImage(holder: CameraViewHolder, imagePath: String?, image: Bitmap?) = try{
        // A cached drawable is set directly and skips Glide. A null path never matches, because
        // setResource never stores a null key.
        if(imageMap.containsKey(imagePath)){
            holder.binding.ivCameraImg.setImageDrawable(imageMap[imagePath])
        }else{
            // On the first load for a path, Glide decodes the bitmap, rounds only the bottom
            // corners and shows the error drawable on failure.
            Glide.with(context).load(image).apply(
                RequestOptions()
                    .error(R.drawable.sp_rb10_black)) // 出错的时候显示
                .transform(RoundedCornersTransformation(dpRound, 0, RoundedCornersTransformation.CornerType.BOTTOM))
                .into(object : ImageViewTarget<Drawable>(holder.binding.ivCameraImg){
                    // The result is cached and shown only when both the path and the drawable are
                    // non-null; otherwise this override leaves the view as it is.
                    override fun setResource(resource: Drawable?) {
                        if(imagePath != null && resource != null){
                            imageMap[imagePath] = resource
                            holder.binding.ivCameraImg.setImageDrawable(resource)
                        }
                    }
                })

        }
    }catch (e: Exception){
        // If building the request throws, any cache entry for this path is dropped so the next
        // bind tries again.
        imageMap.remove(imagePath)
    }

    /**
     * 工程模式下显示会话信息
     */
    private fun initEnginerringMode(holder: CameraViewHolder, item: String) {
        // In engineering mode the session text shows only when CameraManager has a session for
        // this id. Outside that mode it is always hidden.
        if (SysConfig.engineeringMode){
            val session = CameraManager.getCameraSession(item)
            setVisibility(holder.binding.tvSession, session != null)
            if (session != null) {
                holder.binding.tvSession.setText(getPPCSSessionText(session))
            }
        }else{
            setVisibility(holder.binding.tvSession, false)
        }
    }

    /**
     * 会话详情
     */
    private fun getPPCSSessionText(s: st_PPCS_Session): String {
        val sb = StringBuilder()
        // Modes other than 0 and 1 append nothing, so the text then starts with ", code:".
        when (s.mode) {
            0 -> sb.append("mode: P2P")
            1 -> sb.append("mode: Relay")
        }
        // searchCode is widened to Int before hex formatting, so a negative value prints as eight
        // hex digits.
        sb.append(", code: 0x").append(Integer.toHexString(s.searchCode.toInt()))
        sb.append(", skipDR:").append(s.skipDeviceRelay)
        sb.append(", ip: ").append(s.remoteIP)
        return sb.toString()
    }
}
