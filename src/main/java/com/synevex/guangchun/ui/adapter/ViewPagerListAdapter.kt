/*
 * Pages a fixed list of titled fragments, where only the visible page is resumed.
 */
package com.synevex.guangchun.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.synevex.guangchun.base.BaseKtActivity
import com.synevex.guangchun.base.BaseTitleCompatFragment

class ViewPagerListAdapter(private val ctx: BaseKtActivity,private val list: List<BaseTitleCompatFragment<*>>):
    FragmentPagerAdapter(ctx.supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getCount() = list.size

    /**
     * getTitle yields a string resource id, resolved through the activity.
     */
    override fun getPageTitle(position: Int): CharSequence = ctx.getString(list[position].getTitle())

    override fun getItem(position: Int): Fragment = list[position]
}
