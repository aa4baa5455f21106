/*
 * Binds activity_add_device_hav_host, a LinearLayout root with two TextViews, tvContent and
 * tvRightBtn. Either inflate method ends in bind, which returns a filled binding or fails on the
 * first missing id.
 */
package com.synevex.guangchun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevex.guangchun.R;

/**
 * Binds activity_add_device_hav_host; bind throws if any of its views is missing.
 */
public final class ActivityAddDeviceHavHostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvRightBtn;

  /**
   * Only bind calls this, with both views already checked for null.
   */
  private ActivityAddDeviceHavHostBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent, @NonNull TextView tvRightBtn) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvRightBtn = tvRightBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddDeviceHavHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddDeviceHavHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately with addView, so bind always receives the layout root. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_device_hav_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddDeviceHavHostBinding bind(@NonNull View rootView) {
    int id;
    // tv_content is checked before tv_right_btn. If both are missing, the error names tv_content.
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_right_btn;
      TextView tvRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvRightBtn == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout with a different root type fails here with
      // ClassCastException.
      return new ActivityAddDeviceHavHostBinding((LinearLayout) rootView, tvContent, tvRightBtn);
    }
    // Reached only through a break, with id set to the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
