/*
 * Binds the activity_net_config_select layout: it exposes the root LinearLayout and eleven views
 * inside it, including two ConstraintLayouts, three ImageViews, five TextViews and a
 * SmartRefreshLayout. Callers obtain it through inflate, which builds the tree and calls bind, or
 * through bind on an existing tree. bind requires every listed id to be present and otherwise
 * throws before any binding exists.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.synevex.guangchun.R;

public final class ActivityNetConfigSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clManual;

  @NonNull
  public final ConstraintLayout clWifi;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tvTitle;

  /**
   * This is only reached from bind once every field has a view, so none of these assignments ever
   * stores null.
   */
  private ActivityNetConfigSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clManual, @NonNull ConstraintLayout clWifi, @NonNull ImageView iv1,
      @NonNull ImageView iv2, @NonNull ImageView ivBack, @NonNull SmartRefreshLayout srl,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clManual = clManual;
    this.clWifi = clWifi;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.ivBack = ivBack;
    this.srl = srl;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNetConfigSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // This is a shortcut for inflating with no parent and no attachment. The result is detached
    // until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNetConfigSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so inflate returns the layout's root, not the parent. A true
    // attachToParent then adds that root itself, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_net_config_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNetConfigSelectBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    // Each id is written to id before its lookup, so on any break the variable identifies the
    // failure. For example, if cl_wifi is absent, the block exits with id equal to cl_wifi, and
    // the nine views after it are not searched for.
    missingId: {
      id = R.id.cl_manual;
      ConstraintLayout clManual = ViewBindings.findChildViewById(rootView, id);
      if (clManual == null) {
        break missingId;
      }

      id = R.id.cl_wifi;
      ConstraintLayout clWifi = ViewBindings.findChildViewById(rootView, id);
      if (clWifi == null) {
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

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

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

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast to LinearLayout must match the layout's top element. Any other type fails
      // with ClassCastException, not with the missing-view exception below.
      return new ActivityNetConfigSelectBinding((LinearLayout) rootView, clManual, clWifi, iv1, iv2,
          ivBack, srl, tv1, tv2, tv3, tv4, tvTitle);
    }
    // getResourceName expands the integer id into its full resource name. That name is appended to
    // the message, so the NullPointerException states which view the layout lacked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
