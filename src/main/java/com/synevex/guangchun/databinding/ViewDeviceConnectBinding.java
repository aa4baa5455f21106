/*
 * Binds the view_device_connect layout, a RelativeLayout root holding two ImageViews, to typed
 * fields. inflate builds the layout and passes its root to bind, and bind can also take a view
 * inflated elsewhere. bind looks up both ids and throws if either is absent, so a binding is only
 * built with both views present.
 */
package com.synevex.guangchun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevex.guangchun.R;

/**
 * @noinspection ALL
 */
public final class ViewDeviceConnectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView wifiAddDeviceConnected;

  @NonNull
  public final ImageView wifiAddDeviceConnecting;

  private ViewDeviceConnectBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView wifiAddDeviceConnected, @NonNull ImageView wifiAddDeviceConnecting) {
    this.rootView = rootView;
    this.wifiAddDeviceConnected = wifiAddDeviceConnected;
    this.wifiAddDeviceConnecting = wifiAddDeviceConnecting;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDeviceConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDeviceConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout root, which bind needs, while still
    // using parent for layout params; attaching is done by hand just below.
    View root = inflater.inflate(R.layout.view_device_connect, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDeviceConnectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it holds the id of the view that was
      // not found.
      id = R.id.wifi_add_device_connected;
      ImageView wifiAddDeviceConnected = ViewBindings.findChildViewById(rootView, id);
      if (wifiAddDeviceConnected == null) {
        break missingId;
      }

      id = R.id.wifi_add_device_connecting;
      ImageView wifiAddDeviceConnecting = ViewBindings.findChildViewById(rootView, id);
      if (wifiAddDeviceConnecting == null) {
        break missingId;
      }

      return new ViewDeviceConnectBinding((RelativeLayout) rootView, wifiAddDeviceConnected,
          wifiAddDeviceConnecting);
    }
    // Turns the numeric id into its full resource name for the message, for example the one for
    // wifi_add_device_connecting when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
