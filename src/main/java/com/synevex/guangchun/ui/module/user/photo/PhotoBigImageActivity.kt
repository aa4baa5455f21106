/*
 * Shows one media item, picked by position from a list passed in the launching intent, full screen
 * with its capture time and pinch zoom, and lets the user delete or share it. setUpView must read
 * the position before setUpData and the click handlers index the list with it. A confirmed delete
 * records the chosen item in delBean and passes its file name and URI to CaptureDelete. finishDel
 * then closes the screen, either from the delete callback or from any returning activity result.
 */
package com.synevex.guangchun.ui.module.user.photo

import android.content.Intent
import android.net.Uri
import android.view.View
import com.bumptech.glide.Glide
import com.synevex.guangchun.R
import com.synevex.guangchun.base.BaseKtActivity
import com.synevex.guangchun.base.click
import com.synevex.guangchun.databinding.ActivityPhotoBigImageBinding
import com.synevex.guangchun.ui.dialog.TipsCenterTwoDialog
import com.synevex.guangchun.ui.views.big_img.PhotoViewAttacher
import com.synevex.guangchun.utils.CaptureDelete
import com.synevex.guangchun.utils.image.AlbumBean
import com.velleno.cmd902lib.util.TimeUtils

class PhotoBigImageActivity : BaseKtActivity() {
    /**
     * Inflated on first use, so getLayoutView and every later access share one view tree.
     */
    val binding: ActivityPhotoBigImageBinding by lazy {
        ActivityPhotoBigImageBinding.inflate(layoutInflater)
    }
    /**
     * Read from the launching intent on first access; the non-null assertion throws if the "list"
     * extra is missing.
     */
    val list: ArrayList<AlbumBean>
            by lazy { intent.getParcelableArrayListExtra("list")!! }

    var pos = 0
    /**
     * Set only after a delete is confirmed; finishDel does nothing while it is null.
     */
    private var delBean: AlbumBean? = null

    override fun getLayoutView(): View {
        return binding.root
    }

    override fun setUpData() {
        binding.tvName.setText(R.string.capture_time)
        binding.tvName.append(getTime())
        Glide.with(this).load(list[pos].imageUri).into(binding.image)
        // Attaches zoom and pan handling to the image view that Glide loads into.
        PhotoViewAttacher(binding.image)
    }

    private fun getTime(): String {
        return TimeUtils.long2String(TimeUtils.getImageTime(list[pos].imagePath))
    }

    override fun setUpView() {
        pos = intent.getIntExtra("position", 0)
        // Clamps a negative position to the first item so the list lookups below do not start
        // below zero.
        if (pos < 0) {
            pos = 0
        }
        binding.tvImgName.setText(R.string.image)
    }

    override fun setUpListeners() {
        binding.ivBack.click {
            finish()
        }

        binding.tvDel.click {
            TipsCenterTwoDialog(
                this,
                getString(R.string.album_delete)
            ) {
                list[pos]?.also {
                    delBean = it
                    // Each name list keeps only the text after the last "/" of the URI, so
                    // ".../media/42" yields "42"; only one of the picture and video lists gets an
                    // entry, chosen by isVideo.
                    CaptureDelete(
                        this,
                        ArrayList<String>().also { pictures -> if (!it.isVideo) pictures.add(it.imageUri.toString().substring(it.imageUri.toString().lastIndexOf("/") + 1)) },
                        ArrayList<String>().also { videos -> if (it.isVideo) videos.add(it.videoUri.toString().substring(it.videoUri.toString().lastIndexOf("/") + 1)) },
                        ArrayList<Uri>().also { all ->
                            if (it.isVideo) all.add(it.videoUri) else all.add(
                            it.imageUri
                        )
                        }
                    ).delete {
                        finishDel()
                    }
                }
            }.show()
        }

        binding.tvShare.click {
            val album = list[pos]
            // Sends a one-element URI list through the multiple-send action, typed as any image.
            val intent = Intent("android.intent.action.SEND_MULTIPLE")
            val uris = java.util.ArrayList<Uri>()
            uris.add(album.imageUri)
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
            intent.type = "image/*"
            startActivity(Intent.createChooser(intent, "image"))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Runs for every returning activity result regardless of code; it only acts once a delete
        // has set delBean.
        finishDel()
    }

    private fun finishDel() {
        delBean?.also {
            list.remove(it)
            finish()
        }
    }

    companion object {
        const val ARG_POS = "position"
        const val ARG_LIST = "list"
        fun jump(activity: BaseKtActivity, pos: Int, list: ArrayList<AlbumBean>) {
            // Started for a result with request code 100.
            activity.startActivityForResult(
                Intent(
                    activity,
                    PhotoBigImageActivity::class.java
                ).putExtra(ARG_POS, pos).putParcelableArrayListExtra(ARG_LIST, list),
                100
            )
        }
    }
}
