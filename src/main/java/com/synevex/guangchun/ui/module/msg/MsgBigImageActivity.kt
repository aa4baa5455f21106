/*
 * Shows one captured message image: jump packs the type label, capture time and image path into
 * the launching Intent, and setUpView reads them back to fill the labels, loads the image with
 * Glide and attaches a PhotoViewAttacher to the image view. The back icon finishes the activity.
 */
package com.synevex.guangchun.ui.module.msg

import android.content.Intent
import android.view.View
import com.bumptech.glide.Glide
import com.synevex.guangchun.R
import com.synevex.guangchun.base.BaseKtActivity
import com.synevex.guangchun.base.click
import com.synevex.guangchun.databinding.ActivityMsgBigImageBinding
import com.synevex.guangchun.ui.views.big_img.PhotoViewAttacher
import java.io.File

class MsgBigImageActivity : BaseKtActivity() {

    val binding by lazy {
        ActivityMsgBigImageBinding.inflate(layoutInflater)
    }

    companion object {
        fun jump(activity: BaseKtActivity, type: String, time: String, path: String) {
            activity.startActivity(
                Intent(activity, MsgBigImageActivity::class.java)
                    .putExtra("type", type)
                    .putExtra("time", time)
                    .putExtra("path", path)
            )
        }
    }

    override fun getLayoutView(): View {
        return binding.root
    }

    override fun setUpView() {
        binding.tvTime.setText(R.string.capture_time)
        // The time extra is appended after the capture_time string resource, so the label reads
        // that prefix followed by the time.
        binding.tvTime.append(intent.getStringExtra("time"))
        binding.tvType.setText(intent.getStringExtra("type"))
        // The path extra must be present, because a missing one throws here before anything is
        // loaded.
        val path = intent.getStringExtra("path")!!
        File(path).name
        Glide.with(this).load(path).into(binding.image)
        PhotoViewAttacher(binding.image)
    }

    override fun setUpListeners() {
        binding.ivBack.click {
            finish()
        }
    }

}
