/*
 * Shows a screen built from TestBtnLayoutBinding whose back button closes it; other screens open
 * it through the companion's jump.
 */
package com.synevex.guangchun

import android.app.Activity
import android.content.Intent
import android.view.View
import com.synevex.guangchun.base.BaseKtActivity
import com.synevex.guangchun.base.click
import com.synevex.guangchun.databinding.TestBtnLayoutBinding

class TestActivity : BaseKtActivity() {
    /**
     * Created on first access, so getLayoutView and setUpListeners share this one instance.
     */
    private val binding: TestBtnLayoutBinding by lazy {
        TestBtnLayoutBinding.inflate(layoutInflater)
    }

    companion object {
        fun jump(activity: Activity) {
            activity.startActivity(Intent(activity, TestActivity::class.java))
        }
    }

    override fun getLayoutView(): View {
        return binding.root
    }

    override fun setUpListeners() {
        binding.ivBack.click {
            finish()
        }
    }


}
