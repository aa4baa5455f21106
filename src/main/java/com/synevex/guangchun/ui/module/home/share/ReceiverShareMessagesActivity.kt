/*
 * Shows the share and transfer items passed in by a launcher as two tabbed ViewPager pages and
 * switches edit mode on the first page. jump puts the list into the intent, and list reads it back
 * lazily. fragments splits it by type into page 0 (type 1) and page 1 (type 2), and the adapter
 * feeds those pages to the pager. The title bar and the edit bar swap visibility according to what
 * edit on page 0 returns.
 */
package com.synevex.guangchun.ui.module.home.share

import android.content.Intent
import android.os.Build
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.synevex.guangchun.base.BaseKtActivity
import com.synevex.guangchun.base.click
import com.synevex.guangchun.databinding.ActivityShareMessagesBinding
import com.synevex.guangchun.net.data.ShareInfoBean
import com.synevex.guangchun.ui.adapter.ViewPagerListAdapter
import com.synevex.guangchun.ui.module.home.share.fragments.BaseShareTransferFragment
import com.synevex.guangchun.ui.module.home.share.fragments.ShareFragment
import com.synevex.guangchun.ui.module.home.share.fragments.TransferFragment
import com.synevex.guangchun.utils.UIUtil.setVisibility
import com.synevex.guangchun.utils.UIUtil.setVisibilityIn

/**
 * Description:收到的共享
 */
class ReceiverShareMessagesActivity : BaseKtActivity() {

    companion object {
        private const val ARG_LIST = "list"

        /**
         * When the fragment is detached, activity is null and no screen opens; otherwise the
         * caller's launcher gets the result when this screen finishes.
         */
        fun jump(
            fragment: Fragment,
            list: ArrayList<ShareInfoBean>,
            shareLauncher: ActivityResultLauncher<Intent>
        ) {
            val currentActivity = fragment.activity
            currentActivity?.apply {
                shareLauncher.launch(
                    Intent(
                        this,
                        ReceiverShareMessagesActivity::class.java
                    ).putExtra(ARG_LIST, list)
                )
            }
        }
    }

    val binding: ActivityShareMessagesBinding by lazy {
        ActivityShareMessagesBinding.inflate(layoutInflater)
    }

    /**
     * API 33 and up use the typed overload, and older releases the untyped one. The !! throws if
     * the intent carries no list under ARG_LIST, for example when the screen is opened without
     * jump.
     */
    val list: ArrayList<ShareInfoBean> by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableArrayListExtra(ARG_LIST, ShareInfoBean::class.java)
        } else {
            intent.getParcelableArrayListExtra(ARG_LIST)
        }!!
    }

    private val fragments: ArrayList<BaseShareTransferFragment> by lazy {
        // Page order matters: index 0 must be the ShareFragment (type 1) because the edit handlers
        // address fragments[0]; TransferFragment (type 2) is index 1. Items of any other type
        // appear on neither page. After a rotation or a process restore the pages that the fragment
        // manager recreated are the ones shown, so those are taken.
        arrayListOf(
            supportFragmentManager.fragments.filterIsInstance<ShareFragment>().firstOrNull()
                ?: ShareFragment(list.filter { shareInfoBean -> shareInfoBean.type == 1 }.toMutableList()),
            supportFragmentManager.fragments.filterIsInstance<TransferFragment>().firstOrNull()
                ?: TransferFragment(list.filter { shareInfoBean -> shareInfoBean.type == 2 }.toMutableList())
        )
    }

    /**
     * The first read of adapter also creates fragments and, through them, reads list.
     */
    private val adapter: ViewPagerListAdapter by lazy {
        ViewPagerListAdapter(this, fragments)
    }

    override fun getLayoutView(): View {
        return binding.root
    }

    override fun setUpListeners() {
        binding.vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Only page 0 supports editing. Leaving it turns edit mode off and brings back the
            // title bar, so the edit bar never stays up on page 1.
            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    binding.ivEdit.setVisibilityIn(true)
                } else {
                    binding.ivEdit.setVisibilityIn(false)
                    fragments[0].edit(false)
                    binding.rlTitle.setVisibility(true)
                    binding.rlEdit.setVisibility(false)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        binding.ivBack.click { finish() }
        // On an empty list edit(true) returns false, so the title stays visible and the edit bar
        // stays hidden; with items it returns true and the bars swap.
        binding.ivEdit.click {
            fragments[0].edit(true).apply {
                binding.rlTitle.setVisibility(!this)
                binding.rlEdit.setVisibility(this)
            }

        }
        // This is the same reset that switching to page 1 performs.
        binding.tvQuitEdit.click {
            fragments[0].edit(false)
            binding.rlTitle.setVisibility(true)
            binding.rlEdit.setVisibility(false)
        }
    }

    override fun setUpView() {
        // The adapter is set before the tabs are linked, so the tab layout has pages to build its
        // tabs from.
        binding.vp.adapter = adapter
        binding.tabLayout.setupWithViewPager(binding.vp)
    }

}
