package com.synevex.guangchun.ui.views.scan

import android.content.Context
import android.util.AttributeSet
import android.view.TextureView

/**
 * 扫码相机预览
 */
class APTextureView(context: Context, attrs: AttributeSet?) : TextureView(context, attrs)
