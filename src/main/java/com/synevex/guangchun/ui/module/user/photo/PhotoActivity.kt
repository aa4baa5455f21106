/*
 * Shows the device's photos and videos on two ViewPager pages, an image page and a video page,
 * once the read permission is granted. The page index in currPage picks which list every adapter
 * call acts on. Edit mode swaps the panels and lets the user select items on the current page.
 * Selected items can then be shared through a chooser or, after a confirm dialog, deleted through
 * CaptureDelete, which reloads the list when it finishes. Coming back from the external video
 * player also reloads the list.
 */
package com.synevex.guangchun.ui.module.user.photo

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.synevex.guangchun.R
import com.synevex.guangchun.base.BaseKtActivity
import com.synevex.guangchun.base.click
import com.synevex.guangchun.base.tabClick
import com.synevex.guangchun.databinding.ActivityPhotoBinding
import com.synevex.guangchun.permissions.VideoImageReadPermission
import com.synevex.guangchun.ui.adapter.PhotoFragmentAdapter
import com.synevex.guangchun.ui.dialog.TipsCenterTwoDialog
import com.synevex.guangchun.utils.AppLog
import com.synevex.guangchun.utils.CaptureDelete
import com.synevex.guangchun.utils.image.AlbumBean

class PhotoActivity : BaseKtActivity() {
    companion object {
        const val TYPE_IMAGE = 0 //图片
        const val TYPE_VIDEO = 1 //视频
        private const val ARG_TYPE = "type" //0图片 1视频
        /**
         * If the fragment is not attached, activity is null and nothing is started.
         */
        fun jump(fragment: Fragment, type: Int = TYPE_IMAGE) {
            fragment.activity?.startActivity(
                Intent(fragment.activity, PhotoActivity::class.java).putExtra(
                    ARG_TYPE, type
                )
            )
        }

        fun jump(activity: Activity, type: Int = TYPE_IMAGE) {
            activity.startActivity(Intent(activity, PhotoActivity::class.java).putExtra(ARG_TYPE, type))
        }
    }

    /**
     * Read from the intent only after the permission is granted, then kept in step with the
     * selected page.
     */
    private var type = TYPE_IMAGE
    /**
     * Zero is the image page and one is the video page; it is passed to each adapter call.
     */
    var currPage = 0
    /**
     * Set only after the external player starts, so onResume reloads the list just once per
     * playback.
     */
    var isJumpVideo = false //是否跳转去了视频播放
    val adapter by lazy {
        // An item click on the image page opens the big image viewer at the clicked item's index
        // in a copy of the list. On the video page it hands the video URI to any app that views
        // video/mp4; if that start throws, the trace is printed and isJumpVideo stays false.
        PhotoFragmentAdapter(this) { bean, list ->
            if (currPage == 0) {
                val indexOf = list.indexOf(bean)
                PhotoBigImageActivity.jump(this, indexOf, ArrayList(list))
            } else {

                try {
                    val intent = Intent(Intent.ACTION_VIEW)
                    // The read-grant flag lets the receiving player open the content URI.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    intent.setDataAndType(bean.videoUri, "video/mp4")
                    startActivity(intent)
                    isJumpVideo = true
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }


    val binding by lazy { ActivityPhotoBinding.inflate(layoutInflater) }
    override fun getLayoutView(): View {
        return binding.root
    }

    override fun setUpView() {
        // On denial the screen closes, so the pager never gets its adapter.
        VideoImageReadPermission(this).requestVideoImage {
            if (it) {
                type = intent.getIntExtra(ARG_TYPE, TYPE_IMAGE)
                initView()
            } else {
                finish()
            }
        }
    }

    private fun initView() {
        binding.vp.adapter = adapter
        binding.tabLayout.setupWithViewPager(binding.vp)
        if (type == TYPE_VIDEO) {
            // currPage is set directly as well, so it is right even if the page listener has not
            // fired for this change.
            binding.vp.currentItem = 1
            currPage = 1
        }
    }

    override fun setUpListeners() {
        binding.ivBack.click {
            finish()
        }
        binding.ivEdit.tabClick {
            openEdit()
        }
        binding.tvCancel.tabClick {
            closeEdit()
        }
        binding.vp.addOnPageChangeListener(changeListener)
        binding.tvAll.click { //全选
            adapter.selectAll(currPage)
        }
        binding.tvShare.click { //分享
            val selectList = adapter.getSelectList(currPage)
            if (selectList.isNotEmpty()) {
                AppLog.log("photo", selectList.toString())
                // One item goes out as ACTION_SEND with a single stream; two or more go out as
                // ACTION_SEND_MULTIPLE with a Uri list. The MIME type follows the page.
                if (selectList.size == 1) {
                    val intent = Intent(Intent.ACTION_SEND)
                    val albumBean = selectList[0]
                    intent.putExtra(Intent.EXTRA_STREAM, if (currPage == 0) albumBean.imageUri else albumBean.videoUri)
                    intent.type = if (currPage == 0) "image/*" else "video/*"
                    startActivity(Intent.createChooser(intent, ""))
                } else {
                    val uris = if (currPage == 0) {
                        selectList.map { it.imageUri }
                    } else {
                        selectList.map { it.videoUri }
                    }
                    val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
                    intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList<Uri>(uris))
                    intent.setType(if (currPage == 0) "image/*" else "video/*")
                    startActivity(Intent.createChooser(intent, ""))
                }
            }
        }
        binding.tvDel.click {
            val selectList = adapter.getSelectList(currPage)
            if (selectList.isNotEmpty()) {
                // Nothing is deleted unless the user confirms the dialog.
                TipsCenterTwoDialog(
                    this, getString(R.string.album_delete)
                ) {
                    delete(selectList)
                }.show()
            }
        }
    }

    private fun openEdit() {
        binding.clPanel.visibility = View.VISIBLE
        binding.clEdit.visibility = View.VISIBLE
        binding.clType.visibility = View.GONE
        adapter.edit(true, currPage)
    }

    override fun onResume() {
        super.onResume()
        if (isJumpVideo) {
            adapter.updateList()
            isJumpVideo = false
        }
    }

    /**
     * Any result, whatever its request or result code, leaves edit mode and rechecks the current
     * page.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        closeEdit()
        adapter.checkImages(currPage)
    }

    internal fun delete(list: List<AlbumBean>) {
        val captureList = ArrayList<String>()
        val videoList = ArrayList<String>()
        val desUriList = ArrayList<Uri>()
        list.forEach {
            if (it.objType != 0) {
                if (it.isVideo) {
                    val path = it.videoUri.toString()
                    val substring = path.substring(path.lastIndexOf("/") + 1)
                    videoList.add(substring)
                    desUriList.add(it.videoUri)
                } else {
                    val path = it.imageUri.toString()
                    val substring = path.substring(path.lastIndexOf("/") + 1)
                    captureList.add(substring)
                    desUriList.add(it.imageUri)
                }
            }
        }
        // After deletion, edit mode ends and the current page is rechecked.
        CaptureDelete(this,captureList, videoList,desUriList).delete {
            closeEdit()
            adapter.checkImages(currPage)
        }
    }

    /**
     * Reverses openEdit: hides the edit panels, shows the type tabs and turns off selection on the
     * current page.
     */
    private fun closeEdit() {
        binding.clPanel.visibility = View.GONE
        binding.clEdit.visibility = View.GONE
        binding.clType.visibility = View.VISIBLE
        adapter.edit(false, currPage)
    }


    private val changeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {

        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

        }

        override fun onPageSelected(position: Int) {
            // Runs before currPage changes, so edit mode is turned off on the page being left, not
            // the new one.
            closeEdit()
            currPage = position
            type = if (position == 0) TYPE_IMAGE else TYPE_VIDEO
        }
    }

}
