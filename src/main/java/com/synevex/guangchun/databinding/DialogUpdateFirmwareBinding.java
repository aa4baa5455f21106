/*
 * Binds the dialog_update_firmware layout: a ConstraintLayout root holding an animation image, a
 * content container, a top image, a progress LinearLayout, and close, tips and title texts. Both
 * inflate overloads create the tree and call bind. bind resolves seven ids in order, casts the
 * root for the root field, and builds the holder or throws for the first missing id.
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

import com.synevex.guangchun.R;

public final class DialogUpdateFirmwareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ImageView found by the anim_update id; the binding only holds it and starts nothing.
   */
  @NonNull
  public final ImageView animUpdate;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView ivTop;

  /**
   * Progress container found by linear_progress; it must be a LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout linearProgress;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  private DialogUpdateFirmwareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView animUpdate, @NonNull ConstraintLayout content, @NonNull ImageView ivTop,
      @NonNull LinearLayout linearProgress, @NonNull ConstraintLayout root,
      @NonNull TextView tvClose, @NonNull TextView tvTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.animUpdate = animUpdate;
    this.content = content;
    this.ivTop = ivTop;
    this.linearProgress = linearProgress;
    this.root = root;
    this.tvClose = tvClose;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateFirmwareBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates detached, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateFirmwareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root; a parent, if given, only supplies
    // layout params until the addView below.
    View root = inflater.inflate(R.layout.dialog_update_firmware, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateFirmwareBinding bind(@NonNull View rootView) {
    int id;
    // Each break exits with id holding the id just tried, so the error path after the block names
    // it.
    missingId: {
      id = R.id.anim_update;
      ImageView animUpdate = ViewBindings.findChildViewById(rootView, id);
      if (animUpdate == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.linear_progress;
      LinearLayout linearProgress = ViewBindings.findChildViewById(rootView, id);
      if (linearProgress == null) {
        break missingId;
      }

      // rootView is cast here without a lookup, and the same object is stored as both rootView and
      // root.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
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

      return new DialogUpdateFirmwareBinding((ConstraintLayout) rootView, animUpdate, content, ivTop,
          linearProgress, root, tvClose, tvTips, tvTitle);
    }
    // Example: if tv_close is missing, anim_update through linear_progress pass, the root cast
    // succeeds, and the message names tv_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
