/*
 * Base fragment whose subclasses build their own view in getLayoutView and then get initListener
 * and initView called once that view exists. The created view is kept in layout and exposed
 * through rootView. The fragment holds at most one loading dialog and dismisses it when its view
 * is destroyed. In debug mode, a click on a view with id tv_title opens the host activity's debug
 * dialog.
 */
package com.synevex.guangchun.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.synevex.guangchun.R
import com.synevex.guangchun.ui.dialog.LoadingDialog
import com.velleno.httplib.base.SysConfig

abstract class BaseKtFragment : Fragment() {

    private var loadingDialog: LoadingDialog? = null


    /**
     * Throws if read before onCreateView has stored the view.
     */
    val rootView: View
        get() = layout!!

    private var layout: View? = null

    abstract fun getLayoutView(): View

    abstract fun initListener()

    abstract fun initView()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        layout = getLayoutView()
        return layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast requires the host activity to be a BaseKtActivity, and the lookup yields null
        // when the layout has no tv_title.
        layout?.findViewById<TextView>(R.id.tv_title)?.setOnClickListener {
            if (SysConfig.debugMode) {
                (activity as BaseKtActivity).showDebugDialog()
            }
        }
        initListener()
        initView()
    }

    override fun onDestroyView() {
        // The dialog is dismissed before the view goes away, and the destroyView hook runs after
        // super.
        hideLoadingDialog()
        super.onDestroyView()
        destroyView()
    }

    open fun destroyView() {}

    protected fun finish() {
        activity?.finish()
    }

    fun showLoadingDialog() {
        showLoadingDialog(true)
    }

    /**
     * Unlike the Boolean overload, this one replaces any dialog already showing, is always
     * cancelable, and calls cancel when the user cancels it.
     */
    fun showLoadingDialog(cancel: () -> Unit) {
        this.context?.let {
            loadingDialog?.dismiss()
            loadingDialog = LoadingDialog(it).apply {
                setCancelable(true)
            }
            loadingDialog?.setOnCancelListener { cancel() }
            loadingDialog?.show()
        }
    }

    fun showLoadingDialog(isCancel: Boolean) {
        // Does nothing while a dialog is held, so repeated calls show only one dialog until
        // hideLoadingDialog clears the field.
        if (loadingDialog != null)
            return
        this.context?.let {
            loadingDialog = LoadingDialog(it).apply {
                setCancelable(isCancel)
            }
            loadingDialog?.show()
        }
    }

    fun hideLoadingDialog() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

}
