/*
 * Pages two PhotoImageFragment instances: index 0 is the image tab and index 1 is the video tab.
 * Edit, select-all, selection, check and refresh calls go to the fragment at the page index given.
 * When a fragment reports a tapped item, run also gets that page's media items, so the viewer can
 * move between them.
 */
package com.synevex.guangchun.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.synevex.guangchun.R
import com.synevex.guangchun.base.BaseKtActivity
import com.synevex.guangchun.ui.module.user.photo.PhotoImageFragment
import com.synevex.guangchun.utils.image.AlbumBean

class PhotoFragmentAdapter(val context: BaseKtActivity, val run: (AlbumBean, list: List<AlbumBean>) -> Unit) : FragmentPagerAdapter(context.supportFragmentManager) {
    private val titles = arrayOf(context.getString(R.string.image), context.getString(R.string.video))

    private fun getAllData(currPage: Int): List<AlbumBean> {
        // Every adapter entry is cast to AlbumBean and date headers (objType 0) are dropped. Any
        // entry of another class would throw ClassCastException.
        return list[currPage].adapter.data.map { it as AlbumBean }.filter { it.objType != 0 }.toMutableList()
    }

    /**
     * The lambdas read list only when a tap happens, which is after this array exists. getItem
     * always returns these same two instances.
     */
    val list = arrayOf(
            PhotoImageFragment(0) { run.invoke(it, getAllData(0)) },
            PhotoImageFragment(1) { run.invoke(it, getAllData(1)) }
    )

    override fun getItem(position: Int): Fragment = list[position]
    override fun getCount() = 2
    override fun getPageTitle(position: Int): CharSequence {
        return titles[position]
    }

    fun edit(b: Boolean, currPage: Int) {
        if (b) list[currPage].openEdit() else list[currPage].closeEdit()
    }

    fun selectAll(currPage: Int) = list[currPage].selectAll()

    fun getSelectList(currPage: Int) = list[currPage].selectList

    fun checkImages(currPage: Int) {
        list[currPage].checkData()
    }

    fun updateList() {
        // Only the video page (index 1) is refreshed.
        list[1].update()
    }
}
