/*
 * Holds typed references to the views of the dialog_wheel layout, so callers reach them without
 * repeated lookups. Either inflate overload creates the view tree and ends in bind, or bind can be
 * given an existing view directly. bind looks up every required child by ID in a fixed order and
 * builds the object only when all are found; otherwise it throws a NullPointerException naming the
 * first missing ID. All fields are final, so a binding reflects the view tree as it was at bind
 * time and is never refreshed.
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
import com.synevex.guangchun.ui.views.wheelview.WheelView;

public final class DialogWheelBinding implements ViewBinding {
  /**
   * The top-level view, exposed only through getRoot; the same object is also stored in the public
   * field root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llWheel;

  /**
   * Same instance as rootView, because bind casts the passed view itself instead of looking up a
   * child, so this field can never be the cause of a missing-view failure.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSubmit;

  /**
   * All five wheels are required: a layout that leaves out any of wv1 to wv5 fails in bind rather
   * than yielding a binding with fewer wheels.
   */
  @NonNull
  public final WheelView wv1;

  @NonNull
  public final WheelView wv2;

  @NonNull
  public final WheelView wv3;

  @NonNull
  public final WheelView wv4;

  @NonNull
  public final WheelView wv5;

  /**
   * Private, so instances come only from bind, which checks every argument for null before calling
   * this.
   */
  private DialogWheelBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout content,
      @NonNull TextView dialogTitle, @NonNull ImageView ivTop, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llWheel, @NonNull ConstraintLayout root, @NonNull TextView tvCancel,
      @NonNull TextView tvSubmit, @NonNull WheelView wv1, @NonNull WheelView wv2,
      @NonNull WheelView wv3, @NonNull WheelView wv4, @NonNull WheelView wv5) {
    this.rootView = rootView;
    this.content = content;
    this.dialogTitle = dialogTitle;
    this.ivTop = ivTop;
    this.llContent = llContent;
    this.llWheel = llWheel;
    this.root = root;
    this.tvCancel = tvCancel;
    this.tvSubmit = tvSubmit;
    this.wv1 = wv1;
    this.wv2 = wv2;
    this.wv3 = wv3;
    this.wv4 = wv4;
    this.wv5 = wv5;
  }

  /**
   * Returns the view that bind received, typed as ConstraintLayout; it is the same object as the
   * root field.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent; with no parent the inflater cannot build LayoutParams
   * for the root, so the root's XML layout attributes are not applied at inflation.
   */
  @NonNull
  public static DialogWheelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and attaches by hand, so inflate returns the new
   * layout root rather than parent; parent is still passed so that its LayoutParams type is used
   * for the root.
   */
  @NonNull
  public static DialogWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_wheel, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWheelBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives a single failure path: each lookup that finds nothing records its ID
    // and breaks out, skipping the constructor call, so the code after the block runs only on
    // failure.
    missingId: {
      // findChildViewById searches the descendants of rootView and returns null when none has the
      // ID; the result is cast on assignment, so a view with the right ID but a different class
      // throws ClassCastException instead of the missing-ID error.
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, R.id.content);
      if (content == null) {
        id = R.id.content;
        break missingId;
      }

      TextView dialogTitle = ViewBindings.findChildViewById(rootView, R.id.dialog_title);
      if (dialogTitle == null) {
        id = R.id.dialog_title;
        break missingId;
      }

      ImageView ivTop = ViewBindings.findChildViewById(rootView, R.id.iv_top);
      if (ivTop == null) {
        id = R.id.iv_top;
        break missingId;
      }

      LinearLayout llContent = ViewBindings.findChildViewById(rootView, R.id.ll_content);
      if (llContent == null) {
        id = R.id.ll_content;
        break missingId;
      }

      LinearLayout llWheel = ViewBindings.findChildViewById(rootView, R.id.ll_wheel);
      if (llWheel == null) {
        id = R.id.ll_wheel;
        break missingId;
      }

      // This cast throws ClassCastException if rootView is not a ConstraintLayout, but only after
      // the five earlier lookups have succeeded.
      ConstraintLayout root = (ConstraintLayout) rootView;

      TextView tvCancel = ViewBindings.findChildViewById(rootView, R.id.tv_cancel);
      if (tvCancel == null) {
        id = R.id.tv_cancel;
        break missingId;
      }

      TextView tvSubmit = ViewBindings.findChildViewById(rootView, R.id.tv_submit);
      if (tvSubmit == null) {
        id = R.id.tv_submit;
        break missingId;
      }

      WheelView wv1 = ViewBindings.findChildViewById(rootView, R.id.wv1);
      if (wv1 == null) {
        id = R.id.wv1;
        break missingId;
      }

      WheelView wv2 = ViewBindings.findChildViewById(rootView, R.id.wv2);
      if (wv2 == null) {
        id = R.id.wv2;
        break missingId;
      }

      WheelView wv3 = ViewBindings.findChildViewById(rootView, R.id.wv3);
      if (wv3 == null) {
        id = R.id.wv3;
        break missingId;
      }

      WheelView wv4 = ViewBindings.findChildViewById(rootView, R.id.wv4);
      if (wv4 == null) {
        id = R.id.wv4;
        break missingId;
      }

      WheelView wv5 = ViewBindings.findChildViewById(rootView, R.id.wv5);
      if (wv5 == null) {
        id = R.id.wv5;
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null.
      return new DialogWheelBinding((ConstraintLayout) rootView, content, dialogTitle, ivTop,
          llContent, llWheel, root, tvCancel, tvSubmit, wv1, wv2, wv3, wv4, wv5);
    }
    // Resolves the numeric ID to its resource name so the message names the view. Only the first
    // missing view in lookup order is reported: with both tv_cancel and wv3 absent, the message
    // names tv_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
