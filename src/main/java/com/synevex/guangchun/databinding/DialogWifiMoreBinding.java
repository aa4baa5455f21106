/*
 * Holds typed references to the views of the dialog_wifi_more layout. Both inflate overloads lead
 * into bind, which finds six required children by ID, casts the passed view to ConstraintLayout,
 * and either constructs the binding or throws naming the first missing ID. The references are
 * captured once in final fields, so views replaced in the tree later are not reflected here.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevex.guangchun.R;

public final class DialogWifiMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final NestedScrollView nv;

  /**
   * Same object as rootView, obtained by a cast rather than a lookup; the private rootView is
   * reachable only through getRoot.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvKnow;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared with the plain View type, so bind accepts any view class under this ID, and callers
   * get no widget-specific methods without a cast.
   */
  @NonNull
  public final View view;

  private DialogWifiMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull ImageView ivTop, @NonNull NestedScrollView nv,
      @NonNull ConstraintLayout root, @NonNull TextView tvKnow, @NonNull TextView tvTitle,
      @NonNull View view) {
    this.rootView = rootView;
    this.content = content;
    this.ivTop = ivTop;
    this.nv = nv;
    this.root = root;
    this.tvKnow = tvKnow;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false), so the root gets no parent-derived LayoutParams.
   */
  @NonNull
  public static DialogWifiMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWifiMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater apply the root's XML layout
    // attributes using parent's LayoutParams type, while still returning the inflated root itself.
    View root = inflater.inflate(R.layout.dialog_wifi_more, parent, false);
    // parent must be non-null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWifiMoreBinding bind(@NonNull View rootView) {
    int id;
    // On any null lookup the ID is recorded and control leaves this block, skipping the
    // constructor; falling out of the block means failure.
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

      NestedScrollView nv = ViewBindings.findChildViewById(rootView, R.id.nv);
      if (nv == null) {
        id = R.id.nv;
        break missingId;
      }

      // This casts the argument itself instead of looking up a child, so a root of another type
      // throws ClassCastException once content, ivTop and nv have been found.
      ConstraintLayout root = (ConstraintLayout) rootView;

      TextView tvKnow = ViewBindings.findChildViewById(rootView, R.id.tv_know);
      if (tvKnow == null) {
        id = R.id.tv_know;
        break missingId;
      }

      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }

      View view = ViewBindings.findChildViewById(rootView, R.id.view);
      if (view == null) {
        id = R.id.view;
        break missingId;
      }

      // Reached only after all six lookups succeed.
      return new DialogWifiMoreBinding((ConstraintLayout) rootView, content, ivTop, nv, root,
          tvKnow, tvTitle, view);
    }
    // Only the first missing ID in lookup order is named: if both tv_know and view are absent, the
    // message cites tv_know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
