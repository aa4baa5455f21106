/*
 * Holds typed references to the views of the fragment_msg layout under a LinearLayout root. bind
 * resolves eight required children by ID in declaration order and stops at the first one that is
 * absent, throwing a NullPointerException with that ID's resource name; otherwise it passes them
 * all to the private constructor. The inflate overloads only create the tree, optionally add it to
 * a parent, and delegate to bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.synevex.guangchun.R;

public final class FragmentMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEdit;

  /**
   * Looked up by its own ID, independently of ivEdit and tvEdit; bind does not check that either
   * of them sits inside it.
   */
  @NonNull
  public final RelativeLayout rlEdit;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only caller, and it supplies each argument only after a non-null check.
   */
  private FragmentMsgBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEdit,
      @NonNull RelativeLayout rlEdit, @NonNull RecyclerView rv, @NonNull SmartRefreshLayout srl,
      @NonNull TextView tvAll, @NonNull TextView tvDel, @NonNull TextView tvEdit,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivEdit = ivEdit;
    this.rlEdit = rlEdit;
    this.rv = rv;
    this.srl = srl;
    this.tvAll = tvAll;
    this.tvDel = tvDel;
    this.tvEdit = tvEdit;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the LinearLayout that bind received, typed more narrowly than View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root's XML layout attributes are not applied until the view is attached
   * elsewhere.
   */
  @NonNull
  public static FragmentMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the return value as the inflated root instead of parent.
    View root = inflater.inflate(R.layout.fragment_msg, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMsgBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block giving one failure path: a break leaves id set and skips the return.
    missingId: {
      // Returns null when no descendant of rootView has this ID; the result is cast to ImageView
      // on assignment, so a different widget class under this ID throws ClassCastException.
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, R.id.iv_edit);
      if (ivEdit == null) {
        id = R.id.iv_edit;
        break missingId;
      }

      RelativeLayout rlEdit = ViewBindings.findChildViewById(rootView, R.id.rl_edit);
      if (rlEdit == null) {
        id = R.id.rl_edit;
        break missingId;
      }

      RecyclerView rv = ViewBindings.findChildViewById(rootView, R.id.rv);
      if (rv == null) {
        id = R.id.rv;
        break missingId;
      }

      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, R.id.srl);
      if (srl == null) {
        id = R.id.srl;
        break missingId;
      }

      TextView tvAll = ViewBindings.findChildViewById(rootView, R.id.tv_all);
      if (tvAll == null) {
        id = R.id.tv_all;
        break missingId;
      }

      TextView tvDel = ViewBindings.findChildViewById(rootView, R.id.tv_del);
      if (tvDel == null) {
        id = R.id.tv_del;
        break missingId;
      }

      TextView tvEdit = ViewBindings.findChildViewById(rootView, R.id.tv_edit);
      if (tvEdit == null) {
        id = R.id.tv_edit;
        break missingId;
      }

      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }

      // The root cast comes last, so a root that is not a LinearLayout is detected only after all
      // eight lookups succeed.
      return new FragmentMsgBinding((LinearLayout) rootView, ivEdit, rlEdit, rv, srl, tvAll, tvDel,
          tvEdit, tvTitle);
    }
    // With tv_del and tv_title both missing, the message names tv_del, the earlier of the two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
