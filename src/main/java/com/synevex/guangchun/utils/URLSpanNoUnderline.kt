/*
 * A link span that keeps URLSpan's link colour but hides the underline, and passes clicks to the
 * listener with type, url and title instead of opening the url.
 */
package com.synevex.guangchun.utils

import android.text.TextPaint
import android.text.style.URLSpan
import android.view.View

/**
 * 无下划线的链接，点击交给 listener（type 区分协议种类）
 */
class URLSpanNoUnderline(url: String?, private val title: String?, private val type: Int, private val listener: OnLinkClickListener) : URLSpan(url) {

    /**
     * With this constructor, the listener receives type 0 and null url and title.
     */
    constructor(listener: OnLinkClickListener) : this(null, null, 0, listener)

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }

    /**
     * This replaces URLSpan's own click handling; url is the value held by the base span.
     */
    override fun onClick(widget: View) = listener.onLinkClick(type, url, title)

    fun interface OnLinkClickListener {
        fun onLinkClick(type: Int, url: String?, title: String?)
    }
}
