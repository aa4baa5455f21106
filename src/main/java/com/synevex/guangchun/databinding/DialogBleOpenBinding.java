/*
 * Binds the dialog_ble_open layout, giving typed access to a tip image, a title, two tip lines, an
 * opening label, and left and right button labels. inflate creates the tree with the given
 * inflater and delegates to bind; bind confirms all seven views exist in a fixed order before
 * calling the private constructor. Callers then use getRoot for the whole tree and the fields to
 * reach individual views.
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

import com.synevex.guangchun.R;

/**
 * Binds dialog_ble_open; bind throws if any of its views is missing.
 */
public final class DialogBleOpenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final TextView tvLeftBtn;

  @NonNull
  public final TextView tvOpening;

  @NonNull
  public final TextView tvRightBtn;

  @NonNull
  public final TextView tvTips1;

  @NonNull
  public final TextView tvTips2;

  @NonNull
  public final TextView tvTitle;

  /**
   * All seven views are passed in already resolved, so the fields need no null checks later.
   */
  private DialogBleOpenBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTips, @NonNull TextView tvLeftBtn, @NonNull TextView tvOpening, @NonNull TextView tvRightBtn, @NonNull TextView tvTips1, @NonNull TextView tvTips2, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivTips = ivTips;
    this.tvLeftBtn = tvLeftBtn;
    this.tvOpening = tvOpening;
    this.tvRightBtn = tvRightBtn;
    this.tvTips1 = tvTips1;
    this.tvTips2 = tvTips2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBleOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBleOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only lends layout params; the root is returned unattached so bind gets
    // the layout's own top view.
    View root = inflater.inflate(R.layout.dialog_ble_open, parent, false);
    // Attachment is done here by hand, after inflation; a null parent with a true flag throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBleOpenBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks out of this block; falling off its end is not possible
    // because the last statement returns.
    missingId: {
      id = R.id.iv_tips;
      ImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.tv_left_btn;
      TextView tvLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftBtn == null) {
        break missingId;
      }

      // tv_opening sits between the two button lookups, so if it and tv_right_btn are both
      // missing, tv_opening is the one reported.
      id = R.id.tv_opening;
      TextView tvOpening = ViewBindings.findChildViewById(rootView, id);
      if (tvOpening == null) {
        break missingId;
      }

      id = R.id.tv_right_btn;
      TextView tvRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvRightBtn == null) {
        break missingId;
      }

      id = R.id.tv_tips1;
      TextView tvTips1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips1 == null) {
        break missingId;
      }

      id = R.id.tv_tips2;
      TextView tvTips2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes dialog_ble_open has a LinearLayout root; it runs only after every child
      // lookup succeeded.
      return new DialogBleOpenBinding((LinearLayout) rootView, ivTips, tvLeftBtn, tvOpening, tvRightBtn, tvTips1, tvTips2, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
