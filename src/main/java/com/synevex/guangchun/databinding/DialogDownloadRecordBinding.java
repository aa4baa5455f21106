/*
 * Binds the dialog_download_record layout: a ConstraintLayout root holding a content container, a
 * top image, a progress row and title, tip and progress texts. These are the same ids as
 * DialogDownloadFirmwareBinding uses, but without its two button views. inflate builds the tree
 * and bind looks up the six children in order. The constructor runs only when every child is
 * found; otherwise bind throws with the name of the first missing id.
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

public final class DialogDownloadRecordBinding implements ViewBinding {
  /**
   * getRoot returns this; it is the same view as the public root field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout linearProgress;

  /**
   * Filled by casting the root view, not by a child lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reachable only through bind, which passes the constructor only non-null views.
   */
  private DialogDownloadRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull ImageView ivTop,
      @NonNull LinearLayout linearProgress, @NonNull ConstraintLayout root,
      @NonNull TextView tvProgress, @NonNull TextView tvTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.content = content;
    this.ivTop = ivTop;
    this.linearProgress = linearProgress;
    this.root = root;
    this.tvProgress = tvProgress;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the three-argument overload with no parent and no attach, so placing the returned root
   * is up to the caller.
   */
  @NonNull
  public static DialogDownloadRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only informs the root's layout params; attaching is a separate addView call. That
   * call needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static DialogDownloadRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_download_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadRecordBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the failure below can name the missing view.
    int id;
    // Lookups go in field-name order and stop at the first null.
    missingId: {
      id = R.id.content;
      // Must be a ConstraintLayout in this layout; a view of another class under this id throws
      // ClassCastException from the implicit cast.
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

      // findChildViewById searches only below rootView, so the root is taken directly; a
      // non-ConstraintLayout root throws ClassCastException.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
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

      // All six lookups have succeeded by this point.
      return new DialogDownloadRecordBinding((ConstraintLayout) rootView, content, ivTop,
          linearProgress, root, tvProgress, tvTips, tvTitle);
    }
    // id holds the id that broke out of the block, giving messages like
    // "com.synevex.guangchun:id/tv_tips".
    String missingId = rootView.getResources().getResourceName(id);
    // This is thrown instead of returning null, so callers can rely on every public field being
    // set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
