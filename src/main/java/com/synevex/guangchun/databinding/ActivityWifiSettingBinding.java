/*
 * Wraps an inflated activity_wifi_setting tree so callers reach its back and refresh icons, its
 * list and three labels through typed fields instead of repeated lookups. Callers either pass a
 * LayoutInflater to inflate, which builds the tree and hands it to bind, or pass an existing tree
 * straight to bind. bind resolves all six children before construction, so an instance exists only
 * when every view was found, and getRoot returns the LinearLayout that holds them.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevex.guangchun.R;

/**
 * Binds activity_wifi_setting; bind throws if any of its views is missing.
 */
public final class ActivityWifiSettingBinding implements ViewBinding {
  /**
   * Top of the bound tree; bind casts the given view to LinearLayout after all lookups, so a
   * layout with another root type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvNetworkMode;

  @NonNull
  public final TextView tvNetworkType;

  @NonNull
  public final TextView tvTips5g;

  /**
   * Private, so bind is the only way in and every field is set once to a looked-up, non-null view.
   */
  private ActivityWifiSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull ImageView ivRefresh, @NonNull RecyclerView rv, @NonNull TextView tvNetworkMode, @NonNull TextView tvNetworkType, @NonNull TextView tvTips5g) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivRefresh = ivRefresh;
    this.rv = rv;
    this.tvNetworkMode = tvNetworkMode;
    this.tvNetworkType = tvNetworkType;
    this.tvTips5g = tvTips5g;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifiSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when parent is given, so the inflater returns the
    // layout root itself, which bind needs, and parent only supplies layout params; attachment
    // happens below.
    View root = inflater.inflate(R.layout.activity_wifi_setting, parent, false);
    // A true flag needs a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiSettingBinding bind(@NonNull View rootView) {
    // Each step stores its id before searching, so after a break this names the first view not
    // found.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_network_mode;
      TextView tvNetworkMode = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkMode == null) {
        break missingId;
      }

      id = R.id.tv_network_type;
      TextView tvNetworkType = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkType == null) {
        break missingId;
      }

      id = R.id.tv_tips_5g;
      TextView tvTips5g = ViewBindings.findChildViewById(rootView, id);
      if (tvTips5g == null) {
        break missingId;
      }

      return new ActivityWifiSettingBinding((LinearLayout) rootView, ivBack, ivRefresh, rv, tvNetworkMode, tvNetworkType, tvTips5g);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
