/*
 * Binds the dialog_del_obs layout, whose ConstraintLayout root holds a CheckBox, a LinearLayout
 * under the content id, two image views, several text views and a title. inflate creates the view
 * tree and passes it to bind. bind finds the nine children in a fixed order and calls the private
 * constructor only when all of them exist. The first id not found is turned into its resource
 * name, and bind throws a NullPointerException with that name instead of returning a partly filled
 * binding.
 */
package com.synevex.guangchun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevex.guangchun.R;

public final class DialogDelObsBinding implements ViewBinding {
  /**
   * Returned by getRoot; it refers to the same view as the public root field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cb;

  /**
   * The content id is shared with DialogDownloadFirmwareBinding, where it is read as a
   * ConstraintLayout; this binding reads it as a LinearLayout, so each layout must match its own
   * binding's type.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  /**
   * Set from the root view itself, not from a child lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the one path that supplies these arguments, all of them already null-checked.
   */
  private DialogDelObsBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cb,
      @NonNull LinearLayout content, @NonNull ImageView iv1, @NonNull ImageView iv2,
      @NonNull ConstraintLayout root, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tvCancel, @NonNull TextView tvDel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cb = cb;
    this.content = content;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.root = root;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvCancel = tvCancel;
    this.tvDel = tvDel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attach; the returned root has no layout params from a container until
   * the caller adds it somewhere.
   */
  @NonNull
  public static DialogDelObsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes the root's layout params during inflation. Attaching happens
   * separately, so bind always gets the dialog's own root. A null parent together with
   * attachToParent set to true makes addView throw.
   */
  @NonNull
  public static DialogDelObsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_del_obs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDelObsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the failure below can name the missing view.
    int id;
    // Each lookup assigns id before searching, so whichever lookup breaks leaves its own id behind
    // for the message.
    missingId: {
      id = R.id.cb;
      // A view under this id that is not a CheckBox fails the implicit cast with
      // ClassCastException rather than taking the break path.
      CheckBox cb = ViewBindings.findChildViewById(rootView, id);
      if (cb == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      // rootView is cast, not searched for, because findChildViewById looks only below it.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast once more here for the private field; this is the same object as root.
      return new DialogDelObsBinding((ConstraintLayout) rootView, cb, content, iv1, iv2, root, tv1,
          tv2, tvCancel, tvDel, tvTitle);
    }
    // id still holds the first id not found, which turns the failure into a readable name such as
    // "com.synevex.guangchun:id/tv_del".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type tells callers that a required view was null, and it keeps a binding with
    // null fields from ever existing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
