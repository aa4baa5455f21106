/*
 * Binds the item_msg_detail layout: a ConstraintLayout root holding an ImageView, three TextViews
 * and a plain View with id view_read. inflate creates the tree and passes the root to bind. bind
 * resolves the five ids in order, returns a binding only when all are present, and otherwise
 * throws a NullPointerException naming the first missing id.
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

import com.synevex.guangchun.R;

public final class ItemMsgDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvPlaying;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Held as plain View, so the layout may use any widget class for view_read and the lookup still
   * matches it.
   */
  @NonNull
  public final View viewRead;

  private ItemMsgDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImg,
      @NonNull TextView tvPlaying, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull View viewRead) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.tvPlaying = tvPlaying;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewRead = viewRead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this item's root; parent only supplies layout
    // params unless attachToParent asks for it to be added.
    View root = inflater.inflate(R.layout.item_msg_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      // Each lookup overwrites id before searching, so a break leaves id equal to the id that was
      // just searched.
      id = R.id.tv_playing;
      TextView tvPlaying = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaying == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_read;
      View viewRead = ViewBindings.findChildViewById(rootView, id);
      if (viewRead == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // after all five lookups succeed.
      return new ItemMsgDetailBinding((ConstraintLayout) rootView, ivImg, tvPlaying, tvTime,
          tvTitle, viewRead);
    }
    // For a missing view_read the message ends with com.synevex.guangchun:id/view_read, the
    // package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
