/*
 * Provides typed access to the activity_recharge_4g layout: a root LinearLayout, an ImageView, an
 * inner LinearLayout, two RecyclerViews and two TextViews. inflate builds the tree and hands its
 * root to bind. bind verifies each view by id in a fixed order and constructs the binding only
 * when all six are present. The binding stores view references and nothing else.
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
 * Binds activity_recharge_4g; bind throws if any of its views is missing.
 */
public final class ActivityRecharge4gBinding implements ViewBinding {
  /**
   * The exact root view handed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final RecyclerView rvNoRecharge;

  @NonNull
  public final RecyclerView rvRecharge;

  @NonNull
  public final TextView tvNoRecharge;

  @NonNull
  public final TextView tvRecharge;

  private ActivityRecharge4gBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull LinearLayout llNoData, @NonNull RecyclerView rvNoRecharge, @NonNull RecyclerView rvRecharge, @NonNull TextView tvNoRecharge, @NonNull TextView tvRecharge) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llNoData = llNoData;
    this.rvNoRecharge = rvNoRecharge;
    this.rvRecharge = rvRecharge;
    this.tvNoRecharge = tvNoRecharge;
    this.tvRecharge = tvRecharge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes have no container to apply to until
   * the caller adds the returned root somewhere.
   */
  @NonNull
  public static ActivityRecharge4gBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecharge4gBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than parent; when attaching is
    // requested, addView needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_recharge_4g, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecharge4gBinding bind(@NonNull View rootView) {
    int id;
    // Assigning id before each lookup lets the code after the block report which view failed. If
    // rv_no_recharge is missing, for example, id stays at R.id.rv_no_recharge, and rv_recharge,
    // tv_no_recharge and tv_recharge are never searched.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_no_data;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.rv_no_recharge;
      RecyclerView rvNoRecharge = ViewBindings.findChildViewById(rootView, id);
      if (rvNoRecharge == null) {
        break missingId;
      }

      id = R.id.rv_recharge;
      RecyclerView rvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (rvRecharge == null) {
        break missingId;
      }

      id = R.id.tv_no_recharge;
      TextView tvNoRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRecharge == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      TextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      // Runs only after all six checks pass; the root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new ActivityRecharge4gBinding((LinearLayout) rootView, ivBack, llNoData, rvNoRecharge, rvRecharge, tvNoRecharge, tvRecharge);
    }
    // Every path that leaves the block by break ends in this NullPointerException, which carries
    // the resource name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
