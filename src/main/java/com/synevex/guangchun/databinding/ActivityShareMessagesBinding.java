/*
 * Wraps the activity_share_messages layout, giving direct references to its root and seven child
 * views, including a TabLayout and a ViewPager. inflate always delegates to bind after creating
 * the tree. bind looks up the seven ids one at a time and returns an instance only when every one
 * is found. Callers can also pass any existing tree to bind, and they get the same missing-view
 * check.
 */
package com.synevex.guangchun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.synevex.guangchun.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds activity_share_messages; bind throws if any of its views is missing.
 */
public final class ActivityShareMessagesBinding implements ViewBinding {
  /**
   * Kept exactly as passed to bind and returned by getRoot; bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final RelativeLayout rlEdit;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvQuitEdit;

  @NonNull
  public final ViewPager vp;

  private ActivityShareMessagesBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull ImageView ivEdit, @NonNull RelativeLayout rlEdit, @NonNull RelativeLayout rlTitle, @NonNull TabLayout tabLayout, @NonNull TextView tvQuitEdit, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivEdit = ivEdit;
    this.rlEdit = rlEdit;
    this.rlTitle = rlTitle;
    this.tabLayout = tabLayout;
    this.tvQuitEdit = tvQuitEdit;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attachment, so the caller must add getRoot to a container before
   * anything is shown.
   */
  @NonNull
  public static ActivityShareMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root; attaching is done by addView
    // and requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_share_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareMessagesBinding bind(@NonNull View rootView) {
    int id;
    // The checks run iv_back, iv_edit, rl_edit, rl_title, tabLayout, tv_quit_edit, vp; the first
    // null breaks out with id set to that view. A tree missing rl_title and vp therefore reports
    // only rl_title.
    missingId: {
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

      id = R.id.rl_edit;
      RelativeLayout rlEdit = ViewBindings.findChildViewById(rootView, id);
      if (rlEdit == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      // This id is spelled tabLayout, so the layout must use that exact spelling for the lookup to
      // succeed.
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_quit_edit;
      TextView tvQuitEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvQuitEdit == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // All seven lookups succeeded; the only remaining way to fail is the LinearLayout cast of
      // rootView.
      return new ActivityShareMessagesBinding((LinearLayout) rootView, ivBack, ivEdit, rlEdit, rlTitle, tabLayout, tvQuitEdit, vp);
    }
    // Resolves the failing id to its resource name, so the exception message identifies the
    // missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
