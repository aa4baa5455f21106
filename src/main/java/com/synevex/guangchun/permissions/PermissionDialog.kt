/*
 * Full-screen dialog that PermissionX shows before sending the user to app settings for
 * permissions that were permanently denied. It fills a DialogTipsBinding layout with the title and
 * the optional content. It then hands PermissionX its OK and Cancel views and the permission list,
 * and PermissionX attaches the button handling to them.
 */
package com.synevex.guangchun.permissions

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.permissionx.guolindev.dialog.RationaleDialog
import com.synevex.guangchun.R
import com.synevex.guangchun.base.click
import com.synevex.guangchun.databinding.DialogTipsBinding

class PermissionDialog(
    val contextActivity: Activity,
    private val title: String,
    private val content: String?,
    private val permissions: List<String>
) : RationaleDialog(contextActivity,R.style.FullDialogStyleNoAnim) {

    /**
     * Created on first use, so onCreate and both button getters share one inflated layout.
     */
    private val binding:DialogTipsBinding by lazy {
        DialogTipsBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ImmersionBar.with(contextActivity, this)
            .statusBarColor(R.color.theme40)
            .init()

        setContentView(binding.root)
        // empty handlers just consume the clicks
        click(binding.root) {

        }
        click(binding.content) {

        }
        binding.tvTitle.text = title
        // The dialog cannot be cancelled, so it closes only through the two buttons that
        // PermissionX handles.
        setCancelable(false)
        // When content is null the text view is hidden completely, so only the title shows.
        if (content == null) {
            binding.tvContent.visibility = View.GONE
        } else {
            binding.tvContent.text = content
        }

        binding.tvCancel.setText(R.string.cancel)
        binding.tvOk.setText( R.string.push_setting)

    }

    override fun getPositiveButton(): View {
        return binding.tvOk
    }

    override fun getNegativeButton(): View {
        return binding.tvCancel
    }

    override fun getPermissionsToRequest(): List<String> {
        return permissions
    }


}
