/*
 * Holds typed references to the views of the fragment_no_camera layout under a ConstraintLayout
 * root. bind looks up seven required children by ID in a fixed order and builds the binding only
 * if all are present; the first absent one ends the search and is reported by resource name in a
 * NullPointerException. Both inflate overloads create the tree and delegate to bind, so inflated
 * and existing views are checked the same way.
 */
package com.synevex.guangchun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.synevex.guangchun.R;

public final class FragmentNoCameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * Two separate TextViews with distinct IDs; each is required, so a layout that keeps only one of
   * them fails in bind.
   */
  @NonNull
  public final TextView tvAddDeviceManual;

  @NonNull
  public final TextView tvAddDeviceScan;

  @NonNull
  public final TextView tvNotify;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; instances come only from bind.
   */
  private FragmentNoCameraBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivRefresh,
      @NonNull SmartRefreshLayout srl, @NonNull TextView tvAddDeviceManual,
      @NonNull TextView tvAddDeviceScan, @NonNull TextView tvNotify, @NonNull TextView tvTips,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivRefresh = ivRefresh;
    this.srl = srl;
    this.tvAddDeviceManual = tvAddDeviceManual;
    this.tvAddDeviceScan = tvAddDeviceScan;
    this.tvNotify = tvNotify;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same ConstraintLayout that bind received; no public field duplicates it here.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's XML layout attributes are not applied at inflation.
   */
  @NonNull
  public static FragmentNoCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the new root for bind; attaching by hand afterwards
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_no_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoCameraBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failing lookup stores its ID and breaks, so the code after the block is
    // the failure path.
    missingId: {
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, R.id.iv_refresh);
      if (ivRefresh == null) {
        id = R.id.iv_refresh;
        break missingId;
      }

      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, R.id.srl);
      if (srl == null) {
        id = R.id.srl;
        break missingId;
      }

      // findChildViewById returns null when no descendant carries the ID, and that null is what
      // triggers the break.
      TextView tvAddDeviceManual = ViewBindings.findChildViewById(rootView, R.id.tv_add_device_manual);
      if (tvAddDeviceManual == null) {
        id = R.id.tv_add_device_manual;
        break missingId;
      }

      TextView tvAddDeviceScan = ViewBindings.findChildViewById(rootView, R.id.tv_add_device_scan);
      if (tvAddDeviceScan == null) {
        id = R.id.tv_add_device_scan;
        break missingId;
      }

      TextView tvNotify = ViewBindings.findChildViewById(rootView, R.id.tv_notify);
      if (tvNotify == null) {
        id = R.id.tv_notify;
        break missingId;
      }

      TextView tvTips = ViewBindings.findChildViewById(rootView, R.id.tv_tips);
      if (tvTips == null) {
        id = R.id.tv_tips;
        break missingId;
      }

      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }

      // The root is cast only here, after all seven lookups; a root that is not a ConstraintLayout
      // throws ClassCastException.
      return new FragmentNoCameraBinding((ConstraintLayout) rootView, ivRefresh, srl,
          tvAddDeviceManual, tvAddDeviceScan, tvNotify, tvTips, tvTitle);
    }
    // getResourceName turns the integer ID into its full name for the message; with tv_notify and
    // tv_tips both missing, only tv_notify is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
