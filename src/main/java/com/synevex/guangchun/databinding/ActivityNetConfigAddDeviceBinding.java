/*
 * Binds the activity_net_config_add_device layout, whose root is a LinearLayout, to twelve typed
 * child references. inflate builds the view tree and passes its root to bind, which finds each
 * child by id in a fixed order. Three of the children share the DeviceConnectView type but have
 * separate ids. If any id is absent, bind stops there and throws a NullPointerException naming it;
 * otherwise it returns an instance whose final fields never change.
 */
package com.synevex.guangchun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.synevex.guangchun.R;
import com.synevex.guangchun.ui.views.DeviceConnectView;

public final class ActivityNetConfigAddDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView animConnect;

  /**
   * The three DeviceConnectView fields share one type, so swapping two of their ids in the layout
   * would still bind without error. Only the id decides which field receives which view.
   */
  @NonNull
  public final DeviceConnectView deviceBinding;

  @NonNull
  public final DeviceConnectView deviceConnecting;

  @NonNull
  public final DeviceConnectView deviceConnectingWifi;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPwCamera;

  @NonNull
  public final ImageView ivPwRoute;

  @NonNull
  public final ImageView ivPwWifi;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvTitle;

  private ActivityNetConfigAddDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView animConnect, @NonNull DeviceConnectView deviceBinding,
      @NonNull DeviceConnectView deviceConnecting,
      @NonNull DeviceConnectView deviceConnectingWifi, @NonNull ImageView ivBack,
      @NonNull ImageView ivPwCamera, @NonNull ImageView ivPwRoute, @NonNull ImageView ivPwWifi,
      @NonNull SmartRefreshLayout srl, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.animConnect = animConnect;
    this.deviceBinding = deviceBinding;
    this.deviceConnecting = deviceConnecting;
    this.deviceConnectingWifi = deviceConnectingWifi;
    this.ivBack = ivBack;
    this.ivPwCamera = ivPwCamera;
    this.ivPwRoute = ivPwRoute;
    this.ivPwWifi = ivPwWifi;
    this.srl = srl;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNetConfigAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNetConfigAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's root rather than parent. The parent
    // still lends layout parameters, and it is attached below only if requested.
    View root = inflater.inflate(R.layout.activity_net_config_add_device, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNetConfigAddDeviceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, so the error can name it.
    int id;
    // Lookup order only affects the error. With anim_connect and tv2 both absent, id equals
    // R.id.anim_connect when the block is left, and tv2 is never checked.
    missingId: {
      id = R.id.anim_connect;
      ImageView animConnect = ViewBindings.findChildViewById(rootView, id);
      if (animConnect == null) {
        break missingId;
      }

      id = R.id.device_binding;
      DeviceConnectView deviceBinding = ViewBindings.findChildViewById(rootView, id);
      if (deviceBinding == null) {
        break missingId;
      }

      id = R.id.device_connecting;
      DeviceConnectView deviceConnecting = ViewBindings.findChildViewById(rootView, id);
      if (deviceConnecting == null) {
        break missingId;
      }

      id = R.id.device_connecting_wifi;
      DeviceConnectView deviceConnectingWifi = ViewBindings.findChildViewById(rootView, id);
      if (deviceConnectingWifi == null) {
        break missingId;
      }

      // iv_back, srl and tv_title are app-wide ids also used by activity_msg_detail and the
      // bluetooth layouts. Each binding searches only under its own root, so the same constant
      // resolves to a different view on each screen.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_pw_camera;
      ImageView ivPwCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivPwCamera == null) {
        break missingId;
      }

      id = R.id.iv_pw_route;
      ImageView ivPwRoute = ViewBindings.findChildViewById(rootView, id);
      if (ivPwRoute == null) {
        break missingId;
      }

      id = R.id.iv_pw_wifi;
      ImageView ivPwWifi = ViewBindings.findChildViewById(rootView, id);
      if (ivPwWifi == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      // The ids here are tv1 and tv2 without an underscore, while
      // activity_net_config_bluetooth_search uses tv_1 and tv_2 for fields of the same names.
      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all twelve lookups found a view. The root itself must be a
      // LinearLayout, or the cast throws ClassCastException.
      return new ActivityNetConfigAddDeviceBinding((LinearLayout) rootView, animConnect,
          deviceBinding, deviceConnecting, deviceConnectingWifi, ivBack, ivPwCamera, ivPwRoute,
          ivPwWifi, srl, tv1, tv2, tvTitle);
    }
    // getResourceName converts the int id into its package:id/name form. For example, a missing
    // device_connecting_wifi yields a message ending in id/device_connecting_wifi.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
