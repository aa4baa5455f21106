/*
 * Binds the activity_photo layout, exposing a root LinearLayout plus eleven child views: three
 * ConstraintLayouts, two ImageViews, a TabLayout, four TextViews and a ViewPager. inflate turns
 * the layout resource into a view tree and forwards the root to bind. bind checks each required id
 * in declaration order and builds the object only after every check passes. The resulting instance
 * just holds references, so keeping it longer than the tree keeps those views reachable.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.synevex.guangchun.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds activity_photo; bind throws if any of its views is missing.
 */
public final class ActivityPhotoBinding implements ViewBinding {
  /**
   * Root passed to bind; the constructor stores it unchanged and getRoot returns it, typed as
   * LinearLayout because bind casts to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clEdit;

  @NonNull
  public final ConstraintLayout clPanel;

  @NonNull
  public final ConstraintLayout clType;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final ViewPager vp;

  /**
   * Private and reached only from bind, which supplies all twelve views already checked for null,
   * in the same order as the lookups.
   */
  private ActivityPhotoBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clEdit, @NonNull ConstraintLayout clPanel, @NonNull ConstraintLayout clType, @NonNull ImageView ivBack, @NonNull ImageView ivEdit, @NonNull TabLayout tabLayout, @NonNull TextView tvAll, @NonNull TextView tvCancel, @NonNull TextView tvDel, @NonNull TextView tvShare, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.clEdit = clEdit;
    this.clPanel = clPanel;
    this.clType = clType;
    this.ivBack = ivBack;
    this.ivEdit = ivEdit;
    this.tabLayout = tabLayout;
    this.tvAll = tvAll;
    this.tvCancel = tvCancel;
    this.tvDel = tvDel;
    this.tvShare = tvShare;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent when attachToParent is true, since the root is added to it
   * explicitly.
   */
  @NonNull
  public static ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view equal to the layout root, which
    // bind expects, while parent, if given, still decides the LayoutParams type.
    View root = inflater.inflate(R.layout.activity_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoBinding bind(@NonNull View rootView) {
    int id;
    // The block exits by return on success or by break on the first null lookup, leaving id at the
    // view that was not found. With eleven checks in sequence, a tree missing both tab_layout and
    // vp reports only the TabLayout, because it is checked first.
    missingId: {
      id = R.id.cl_edit;
      ConstraintLayout clEdit = ViewBindings.findChildViewById(rootView, id);
      if (clEdit == null) {
        break missingId;
      }

      id = R.id.cl_panel;
      ConstraintLayout clPanel = ViewBindings.findChildViewById(rootView, id);
      if (clPanel == null) {
        break missingId;
      }

      id = R.id.cl_type;
      ConstraintLayout clType = ViewBindings.findChildViewById(rootView, id);
      if (clType == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      // The lookup uses the id spelled tabLayout, so the layout must declare that exact spelling,
      // unlike the underscore ids around it.
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_del;
      TextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The cast assumes the tree's root is a LinearLayout; any other root type throws
      // ClassCastException here, even when every child view was found.
      return new ActivityPhotoBinding((LinearLayout) rootView, clEdit, clPanel, clType, ivBack, ivEdit, tabLayout, tvAll, tvCancel, tvDel, tvShare, vp);
    }
    // Builds the message from the full resource name of id, which at this point is always the
    // first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
