/*
 * Tracks open Activities in one shared list and finishes them in bulk, either all of them or all
 * but MainActivity.
 */
package com.synevex.guangchun.config

import android.app.Activity
import com.synevex.guangchun.ui.module.home.MainActivity

/**
 * 已打开的 Activity 栈，BaseKtActivity 在 onCreate 加入、onDestroy 移除
 */
object ActiveManager {
    private val activities = mutableListOf<Activity>()

    fun addActivity(activity: Activity) {
        activities.add(activity)
    }

    fun removeActivity(activity: Activity) {
        activities.remove(activity)
    }

    /**
     * Matches the exact class only, so an instance of a subclass does not count.
     */
    fun havActivity(clazz: Class<out Activity>): Boolean = activities.any { it.javaClass == clazz }

    fun finishAll() = finish { true }

    /**
     * 关闭除首页外的全部页面
     */
    fun finishAllWithoutMain() = finish { it !is MainActivity }

    /**
     * Activities that are already finishing are skipped.
     */
    private fun finish(filter: (Activity) -> Boolean) {
        // 复制一份，finish 后 onDestroy 会修改列表
        activities.filter(filter).forEach { if (!it.isFinishing) it.finish() }
    }
}
