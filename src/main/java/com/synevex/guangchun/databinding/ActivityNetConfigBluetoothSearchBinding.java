/*
 * Binds the activity_net_config_bluetooth_search layout to ten typed children under a LinearLayout
 * root. Either inflate overload builds the tree and hands its root to bind, and bind can also be
 * used on a tree inflated elsewhere. bind checks each id in turn and constructs the immutable
 * holder only when all ten are present. Otherwise it throws a NullPointerException naming the
 * first missing id.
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

public final class ActivityNetConfigBluetoothSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvOtherConfigNet;

  @NonNull
  public final TextView tvResearch;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only way to get an instance is through bind, which passes a non-null reference
   * for every argument.
   */
  private ActivityNetConfigBluetoothSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgSearch, @NonNull ImageView ivBack, @NonNull SmartRefreshLayout srl,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3,
      @NonNull TextView tvOtherConfigNet, @NonNull TextView tvResearch, @NonNull TextView tvTips,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgSearch = imgSearch;
    this.ivBack = ivBack;
    this.srl = srl;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvOtherConfigNet = tvOtherConfigNet;
    this.tvResearch = tvResearch;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNetConfigBluetoothSearchBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is not attached, and its layout attributes have no
    // container to build layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNetConfigBluetoothSearchBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent build layout parameters for the root,
    // while the returned view stays the root itself.
    View root = inflater.inflate(R.layout.activity_net_config_bluetooth_search, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNetConfigBluetoothSearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, so the error can name it.
    int id;
    // Only the first missing id is reported. With tv_2 and tv_tips both missing, the block exits
    // at tv_2 and tv_tips is never looked up.
    missingId: {
      id = R.id.img_search;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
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

      // These ids carry an underscore (tv_1, tv_2, tv_3), unlike the tv1 and tv2 ids of
      // activity_net_config_add_device, even though the field names match.
      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_other_config_net;
      TextView tvOtherConfigNet = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherConfigNet == null) {
        break missingId;
      }

      id = R.id.tv_research;
      TextView tvResearch = ViewBindings.findChildViewById(rootView, id);
      if (tvResearch == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast needs a LinearLayout root, or it
      // throws ClassCastException.
      return new ActivityNetConfigBluetoothSearchBinding((LinearLayout) rootView, imgSearch, ivBack,
          srl, tv1, tv2, tv3, tvOtherConfigNet, tvResearch, tvTips, tvTitle);
    }
    // getResourceName maps the failing int id back to its package:id/name text. For example, a
    // missing tv_research gives a message ending in id/tv_research.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
