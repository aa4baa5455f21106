/*
 * Binds the Wi-Fi tips layout, exposing its LinearLayout root and five child views: a check box, a
 * back image, a refresh layout and two text views. Both inflate overloads end in bind, which
 * resolves the ids in the order cb_check, iv_back, srl, tv_next, tv_title and throws on the first
 * one that is absent.
 */
package com.synevex.guangchun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.synevex.guangchun.R;

public final class ActivityNetConfigWifiTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbCheck;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind, after all five lookups have returned non-null views.
   */
  private ActivityNetConfigWifiTipsBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbCheck, @NonNull ImageView ivBack, @NonNull SmartRefreshLayout srl,
      @NonNull TextView tvNext, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbCheck = cbCheck;
    this.ivBack = ivBack;
    this.srl = srl;
    this.tvNext = tvNext;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNetConfigWifiTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNetConfigWifiTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only contributes layout params; the optional addView
    // below is the sole attach step, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_net_config_wifi_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNetConfigWifiTipsBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out here with id still set to it; for example, a layout lacking srl
    // yields a message naming srl's resource, and tv_next and tv_title are never looked up.
    missingId: {
      id = R.id.cb_check;
      CheckBox cbCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbCheck == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityNetConfigWifiTipsBinding((LinearLayout) rootView, cbCheck, ivBack, srl,
          tvNext, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
