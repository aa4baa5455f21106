/*
 * Holds typed references to the views of the dialog_wifi_set layout: a ConstraintLayout root plus
 * four required children. Inflating goes through bind, which checks each child in turn and throws
 * a NullPointerException naming the first absent ID, so a returned binding always has every field
 * set.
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

public final class DialogWifiSetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView ivTop;

  /**
   * Same instance as rootView, obtained by casting rather than by lookup, so it can never be
   * reported as missing.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTitle;

  private DialogWifiSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull ImageView ivTop, @NonNull ConstraintLayout root,
      @NonNull TextView tvProgress, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.content = content;
    this.ivTop = ivTop;
    this.root = root;
    this.tvProgress = tvProgress;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWifiSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is given parent for LayoutParams but told not to attach, so it returns the
   * inflated root; attaching is then done by hand, which requires a non-null parent.
   */
  @NonNull
  public static DialogWifiSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_wifi_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWifiSetBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: the return at its end runs only if no break fired, and every break leaves id
    // holding the ID that was not found.
    missingId: {
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, R.id.content);
      if (content == null) {
        id = R.id.content;
        break missingId;
      }

      ImageView ivTop = ViewBindings.findChildViewById(rootView, R.id.iv_top);
      if (ivTop == null) {
        id = R.id.iv_top;
        break missingId;
      }

      // Throws ClassCastException if the given view is not a ConstraintLayout, but only after
      // content and ivTop have been found.
      ConstraintLayout root = (ConstraintLayout) rootView;

      TextView tvProgress = ViewBindings.findChildViewById(rootView, R.id.tv_progress);
      if (tvProgress == null) {
        id = R.id.tv_progress;
        break missingId;
      }

      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }

      return new DialogWifiSetBinding((ConstraintLayout) rootView, content, ivTop, root, tvProgress,
          tvTitle);
    }
    // With tv_progress and tv_title both absent, lookup order makes the message name tv_progress
    // only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
