/*
 * Gives typed access to the activity_share_setting layout: a root LinearLayout and nine children,
 * namely two ImageViews, a LinearLayout, a RecyclerView and five TextViews. Both inflate overloads
 * build the tree and finish in bind. bind checks the nine ids in a fixed order and calls the
 * private constructor only when all are found. The instance holds no state beyond these view
 * references.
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
 * Binds activity_share_setting; bind throws if any of its views is missing.
 */
public final class ActivityShareSettingBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to LinearLayout before storing it, so other root
   * types are rejected.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTransfer;

  @NonNull
  public final LinearLayout llShareList;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvDevName;

  @NonNull
  public final TextView tvSharable;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvShareNoList;

  @NonNull
  public final TextView tvShared;

  /**
   * Private, so the only instances are the ones bind creates after it has confirmed that every
   * argument is non-null.
   */
  private ActivityShareSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull ImageView ivTransfer, @NonNull LinearLayout llShareList, @NonNull RecyclerView rv, @NonNull TextView tvDevName, @NonNull TextView tvSharable, @NonNull TextView tvShare, @NonNull TextView tvShareNoList, @NonNull TextView tvShared) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivTransfer = ivTransfer;
    this.llShareList = llShareList;
    this.rv = rv;
    this.tvDevName = tvDevName;
    this.tvSharable = tvSharable;
    this.tvShare = tvShare;
    this.tvShareNoList = tvShareNoList;
    this.tvShared = tvShared;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it with
   * addView.
   */
  @NonNull
  public static ActivityShareSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes LayoutInflater return the layout root instead of parent;
    // bind depends on receiving that root.
    View root = inflater.inflate(R.layout.activity_share_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareSettingBinding bind(@NonNull View rootView) {
    int id;
    // Nine sequential lookups, each preceded by setting id; a null result breaks out immediately.
    // For example, if ll_share_list is absent, id holds R.id.ll_share_list and the six lookups
    // after it are skipped, so only that one view is reported.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_transfer;
      ImageView ivTransfer = ViewBindings.findChildViewById(rootView, id);
      if (ivTransfer == null) {
        break missingId;
      }

      id = R.id.ll_share_list;
      LinearLayout llShareList = ViewBindings.findChildViewById(rootView, id);
      if (llShareList == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_dev_name;
      TextView tvDevName = ViewBindings.findChildViewById(rootView, id);
      if (tvDevName == null) {
        break missingId;
      }

      id = R.id.tv_sharable;
      TextView tvSharable = ViewBindings.findChildViewById(rootView, id);
      if (tvSharable == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_share_no_list;
      TextView tvShareNoList = ViewBindings.findChildViewById(rootView, id);
      if (tvShareNoList == null) {
        break missingId;
      }

      id = R.id.tv_shared;
      TextView tvShared = ViewBindings.findChildViewById(rootView, id);
      if (tvShared == null) {
        break missingId;
      }

      // Reached only with all nine views found; the cast to LinearLayout still fails if the tree's
      // root is of another type.
      return new ActivityShareSettingBinding((LinearLayout) rootView, ivBack, ivTransfer, llShareList, rv, tvDevName, tvSharable, tvShare, tvShareNoList, tvShared);
    }
    // The message uses the full resource name of id, which is always the first view that could not
    // be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
