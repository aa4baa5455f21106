/*
 * A layout that shows either a connecting indicator, which spins endlessly, or a connected view.
 * The constructor runs the initAttrs and initView hooks, which inflate getLayout() into this view,
 * find both child views and start the rotation. The animation is cancelled when the view is
 * detached and restarted when it is attached again, while setConnected and setConnecting swap
 * which child is visible.
 */
package com.synevex.guangchun.ui.views;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import com.synevex.guangchun.R;
import com.synevex.guangchun.utils.UIUtil;

public class DeviceConnectView extends RelativeLayout {

    private final Context mContext;
    private View vConnecting;
    private View vConnected;
    private ObjectAnimator rotateAnimator;

    public DeviceConnectView(Context context) {
        this(context,null);
    }

    public DeviceConnectView(Context context, AttributeSet attrs) {
        // initAttrs, initView and getLayout are overridable and are called from this constructor,
        // so overrides run before any subclass constructor body and must not rely on subclass
        // fields.
        super(context, attrs);
        this.mContext = context;
        initAttrs(context,attrs);
        initView();

    }

    protected void initAttrs(Context context, AttributeSet attrs){

    }

    protected int getLayout(){
        return R.layout.view_device_connect;
    }

    protected void initView(){
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Inflating with attachToRoot true adds the layout's views as children of this view, so
        // findViewById below searches them.
        View v = inflater.inflate(getLayout(), this, true);
        vConnected = v.findViewById(R.id.wifi_add_device_connected);
        vConnecting = v.findViewById(R.id.wifi_add_device_connecting);
        initAnimator();
    }

    private void initAnimator() {
        // Rotates the connecting view from 0 to 360 degrees every second at constant speed,
        // repeating forever from construction onward.
        rotateAnimator = ObjectAnimator.ofFloat(vConnecting, "rotation", 0f, 360f);
        rotateAnimator.setDuration(1000); // 旋转一周的时长，单位为毫秒
        rotateAnimator.setRepeatCount(-1); // 设置无限次循环
        rotateAnimator.setInterpolator(new LinearInterpolator()); // 设置匀速转动
        rotateAnimator.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Detaching cancels the animator, so reattaching starts it again; isStarted prevents a
        // second start while it is still running.
        if (rotateAnimator != null && !rotateAnimator.isStarted()) {
            rotateAnimator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    /**
     * Only visibility changes here; the rotation animator is neither started nor stopped.
     */
    public void setConnected() {
        UIUtil.INSTANCE.setVisibility(vConnected, true);
        UIUtil.INSTANCE.setVisibility(vConnecting, false);
    }

    public void setConnecting() {
        UIUtil.INSTANCE.setVisibility(vConnected, false);
        UIUtil.INSTANCE.setVisibility(vConnecting, true);
    }
}
