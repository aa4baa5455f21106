/*
 * Loads device images or videos, chosen by type, on a background pool and shows them in a
 * three-column grid grouped under date headers. checkData reads the media, then
 * convertMediaInfo2List flattens each dated group into one header followed by its items and posts
 * the result back to the UI thread. The header rows span the full width. Items are passed to the
 * run callback through the adapter. The public edit and selection methods only change adapter
 * state and redraw, and update reloads everything.
 */
package com.synevex.guangchun.ui.module.user.photo

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.welteren.gcd10000.core.global.DevicesManage
import com.synevex.guangchun.base.BaseKtFragment
import com.synevex.guangchun.databinding.FragmentPhotoImageBinding
import com.synevex.guangchun.ui.adapter.PhotoListAdapter
import com.synevex.guangchun.utils.image.AlbumBean
import com.synevex.guangchun.utils.image.GetMediaInfo
import com.synevex.guangchun.utils.image.ImageBean

/**
 * type selects images or videos (TYPE_IMAGE or TYPE_VIDEO); run is handed to the adapter.
 */
class PhotoImageFragment(val type: Int, val run: (AlbumBean) -> Unit) :
    BaseKtFragment() {
    val binding: FragmentPhotoImageBinding by lazy { FragmentPhotoImageBinding.inflate(layoutInflater) }

    val adapter: PhotoListAdapter by lazy { PhotoListAdapter(mutableListOf(), run) }
    /**
     * Makes sure the loading dialog appears only on the first load, so update refreshes run
     * without it.
     */
    private var isFirst = true
    override fun getLayoutView(): View {
        return binding.root
    }

    override fun initView() {
        val gridLayoutManager = GridLayoutManager(context, 3)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // View types 1 and 2, the objType values given below to image and video entries, take
            // one column; any other type, such as the headers, fills all three.
            override fun getSpanSize(position: Int): Int {
                val dataBean = adapter.getItemViewType(position)
                return when (dataBean) {
                    1 -> {
                        1
                    }
                    2 -> {
                        1
                    }
                    else -> {
                        3
                    }
                }
            }
        }
        binding.rv.layoutManager = gridLayoutManager
        binding.rv.adapter = adapter
        checkData()
    }

    override fun initListener() {

    }

    fun checkData() {
        if (isFirst) {
            showLoadingDialog()
            isFirst = false
        }
        DevicesManage.getInstance().cachedThreadPool.execute {
            val list = ArrayList<ImageBean>()
            // A failed media query is printed and leaves the list empty, which then shows the
            // no-data view.
            try {
                if (type == TYPE_IMAGE) {
                    list.addAll(GetMediaInfo(context).images)
                } else {
                    list.addAll(GetMediaInfo(context).videos)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            convertMediaInfo2List(list) {
                hideLoadingDialog()
                if (it.isNotEmpty()) {
                    binding.llNoData.visibility = View.GONE
                    adapter.setList(it)
                    adapter.notifyDataSetChanged()
                } else {
                    binding.llNoData.visibility = View.VISIBLE
                    adapter.setList(it)
                }
            }
        }
    }

    private fun convertMediaInfo2List(ls: List<ImageBean>, run: (list: MutableList<MultiItemEntity>) -> Unit) {
        val list = ArrayList<MultiItemEntity>()
        for (i in ls.indices) {
            // Each "/" in the group time becomes "-" before it labels the header and its items.
            val timeStr = ls[i].imageTimes.replace("/", "-")
            // Header entry for the group, made with type 0 so it takes a full row.
            list.add(AlbumBean(0, timeStr))
            ls[i].imageStateBeanLists.forEachIndexed { index, s ->
                val album = AlbumBean()
                // index counts from zero within each dated group, not across the whole list.
                album.index = index
                album.timeStr = timeStr
                album.imagePath = s.imagePath
                if (s.isVideo) {
                    album.objType = 2
                    album.videoUri = s.videoUri
                    album.isVideo = true
                    album.duration = s.duration
                    album.time = s.time
                } else {
                    album.objType = 1
                    album.imageUri = s.imageUri
                }
                list.add(album)
            }
        }
        // Posts the result to the UI thread; if the fragment has no activity by then, the callback
        // never runs and the loading dialog stays up.
        activity?.runOnUiThread {
            run.invoke(list)
        }
    }

    fun openEdit() {
        adapter.isEdit = true
        adapter.notifyDataSetChanged()
    }

    fun closeEdit() {
        adapter.isEdit = false
        adapter.notifyDataSetChanged()
    }

    fun selectAll() {
        adapter.allSelect()
        adapter.notifyDataSetChanged()
    }

    /**
     * Read from the adapter on each access, so it reflects the current selection.
     */
    val selectList: List<AlbumBean>
        get() = adapter.selectList()

    fun update() {
        checkData()
    }

    companion object {
        const val TYPE_IMAGE = 0
        const val TYPE_VIDEO = 1
    }
}
