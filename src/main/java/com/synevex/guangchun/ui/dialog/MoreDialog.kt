package com.synevex.guangchun.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.synevex.guangchun.R
import com.synevex.guangchun.base.click
import com.synevex.guangchun.databinding.DialogMoreBinding
import com.synevex.guangchun.net.data.DeviceInfoBean
import com.synevex.guangchun.ui.adapter.MoreAdapter
import com.velleno.cmd902lib.util.DeviceUtils

/**
 * Shows a full-screen grid menu of actions for one camera. Tapping an item passes its TYPE_
 * constant to run and dismisses the dialog. Playback and share are chosen from the camera's attr3
 * and attr2 through DeviceUtils.
 */
class MoreDialog(private val ctx: Activity, private val camera: DeviceInfoBean, private val run: (Int) -> Unit) : Dialog(ctx, R.style.FullDialogStyleNoAnim) {

    /**
     * These constants are the values handed to run, so callers switch on them.
     */
    companion object {
        const val TYPE_PLAYBACK = 0
        const val TYPE_SHARE = 1
        const val TYPE_SETTING = 2
        const val TYPE_ALBUM = 3
        const val TYPE_DEL = 4
    }

    val binding by lazy { DialogMoreBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ImmersionBar.with(ctx, this).statusBarColor(R.color.theme40).init()

        val list = arrayListOf<Int>()
        // Playback and share are optional and come first when present. Setting, album and delete
        // always follow, so the list has three to five entries.
        if (DeviceUtils.havPlayback(camera.attr3, camera.attr2)) list.add(TYPE_PLAYBACK)
        // Share is listed when DeviceUtils.isHost accepts attr3, or whenever attr2 is non-null.
        if (DeviceUtils.isHost(camera.attr3) || camera.attr2 != null) list.add(TYPE_SHARE)
        list.add(TYPE_SETTING)
        list.add(TYPE_ALBUM)
        list.add(TYPE_DEL)
        // With three columns, a full list of five fills one row and two cells of the next.
        binding.rvItem.layoutManager = GridLayoutManager(context, 3)

        val adapter = MoreAdapter(list) {
            run.invoke(it)
            dismiss()
        }
        binding.rvItem.adapter = adapter

        // clicks on the content must not reach the root, which dismisses
        binding.content.click { }
        binding.root.click { dismiss() }
        binding.tvQuit.click { dismiss() }
    }

}
