/*
 * Shows short Android toasts from plain functions and from Context and Fragment receivers. It also
 * turns a ReposType request result into either the success callback or an error toast. Every path
 * ends in Toast.makeText with the application context and LENGTH_SHORT, and the center variants
 * also set Gravity.CENTER.
 */
package com.synevex.guangchun.base

import android.content.Context
import android.view.Gravity
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.synevex.guangchun.R
import com.velleno.httplib.base.SysConfig
import com.velleno.httplib.http.ReposType

fun showCenterToast(context: Context, @StringRes res: Int) = showCenterToast(context, context.getString(res))

fun showCenterToast(context: Context, msg: String?) {
    // Uses the application context, so the toast holds no reference to an Activity that may be
    // destroyed while it is showing.
    val toast = Toast.makeText(context.applicationContext, msg, Toast.LENGTH_SHORT)
    toast.setGravity(Gravity.CENTER, 0, 0)
    toast.show()
}

/**
 * The JvmName is needed because an extension compiles to a static method that takes its receiver
 * first. That signature would clash on the JVM with the top-level showCenterToast(Context, Int) in
 * this file.
 */
@JvmName("centerToast")
infix fun Context.showCenterToast(@StringRes res: Int) = showCenterToast(this, res)

@JvmName("centerToast")
fun Context.showCenterToast(msg: String?) = showCenterToast(this, msg)

/**
 * requireContext throws IllegalStateException when the fragment is not attached.
 */
@JvmName("centerToast")
fun Fragment.showCenterToast(@StringRes res: Int) = showCenterToast(requireContext(), res)

fun showCenterToast(fragment: Fragment, @StringRes res: Int) = fragment.showCenterToast(res)

fun showToast(context: Context, @StringRes res: Int) = showToast(context, context.getString(res))

fun showToast(context: Context, msg: String?) = Toast.makeText(context.applicationContext, msg, Toast.LENGTH_SHORT).show()

@JvmName("toast")
fun Context.showToast(msg: String?) = showToast(this, msg)

/**
 * 请求结果处理：成功与无数据执行 success，其余提示错误；error 只用于网络错误
 */
fun ReposType.handleReposType(@StringRes error: Int = R.string.request_failed, success: () -> Unit) {
    // Takes the application object, so callers need not pass a Context.
    val context = SysConfig.myApp
    when (this) {
        is ReposType.ReposSuccess, is ReposType.NoData -> success()
        is ReposType.TokenError -> showCenterToast(context, when (code) {
            // Token codes 2308 and 2309 each select their own message, and any other code falls
            // through to token_failed_error.
            2308 -> R.string.token_null_error
            2309 -> R.string.token_timeout_error
            else -> R.string.token_failed_error
        })
        is ReposType.ApiError -> showCenterToast(context, msg)
        is ReposType.TimeOut -> showCenterToast(context, R.string.request_timeout)
        is ReposType.NetError -> showCenterToast(context, error)
    }
}
