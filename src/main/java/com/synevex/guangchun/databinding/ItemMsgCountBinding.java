/*
 * Collects the views of the item_msg_count layout: two ImageViews, a RelativeLayout, three
 * TextViews and the LinearLayout root. bind looks up six child ids in turn and leaves its labeled
 * block at the first absent one, so the thrown NullPointerException names it. llWidth is not
 * looked up at all; bind takes it straight from the root. inflate only produces the view tree and
 * delegates to bind.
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

import com.synevex.guangchun.R;

public final class ItemMsgCountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivSel;

  /**
   * The same object as rootView, so anything set through llWidth, such as its layout params,
   * applies to the whole item.
   */
  @NonNull
  public final LinearLayout llWidth;

  @NonNull
  public final RelativeLayout rlWidth;

  @NonNull
  public final TextView tvMsgCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private ItemMsgCountBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg,
      @NonNull ImageView ivSel, @NonNull LinearLayout llWidth, @NonNull RelativeLayout rlWidth,
      @NonNull TextView tvMsgCount, @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.ivSel = ivSel;
    this.llWidth = llWidth;
    this.rlWidth = rlWidth;
    this.tvMsgCount = tvMsgCount;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns this layout's root rather than parent, which bind relies on for
    // the llWidth cast.
    View root = inflater.inflate(R.layout.item_msg_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgCountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_sel;
      ImageView ivSel = ViewBindings.findChildViewById(rootView, id);
      if (ivSel == null) {
        break missingId;
      }

      // No lookup or null check: the root is cast and reused. A non-LinearLayout root throws
      // ClassCastException here, before rl_width is searched. id still holds iv_sel's value at
      // this point and is reassigned before the next break can happen.
      LinearLayout llWidth = (LinearLayout) rootView;

      id = R.id.rl_width;
      RelativeLayout rlWidth = ViewBindings.findChildViewById(rootView, id);
      if (rlWidth == null) {
        break missingId;
      }

      id = R.id.tv_msg_count;
      TextView tvMsgCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // llWidth and the first argument are the same view, so the binding holds the root twice
      // under two names.
      return new ItemMsgCountBinding((LinearLayout) rootView, ivImg, ivSel, llWidth, rlWidth,
          tvMsgCount, tvName, tvTime);
    }
    // If only tv_time were absent, the first five lookups succeed and the message ends with
    // id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
