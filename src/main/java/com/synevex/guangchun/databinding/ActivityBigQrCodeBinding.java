/*
 * Binds the activity_big_qr_code layout to typed fields: three ImageViews and three TextViews
 * under a LinearLayout root. inflate builds the tree from the layout and hands its root to bind.
 * bind looks each view up by id in field order and builds the binding only when all six are found;
 * otherwise it throws, naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevex.guangchun.R;

public final class ActivityBigQrCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDid;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvDid;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityBigQrCodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivDid, @NonNull ImageView ivRefresh, @NonNull TextView tv1,
      @NonNull TextView tvDid, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivDid = ivDid;
    this.ivRefresh = ivRefresh;
    this.tv1 = tv1;
    this.tvDid = tvDid;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBigQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not built for any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBigQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root; passing parent still lets
    // the root's layout parameters be built for that container.
    View root = inflater.inflate(R.layout.activity_big_qr_code, parent, false);
    if (attachToParent) {
      // parent must be non-null here when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBigQrCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this block to the error path with id left at the id that
    // failed; for example, a layout lacking iv_refresh ends with id equal to R.id.iv_refresh.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_did;
      ImageView ivDid = ViewBindings.findChildViewById(rootView, id);
      if (ivDid == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_did;
      TextView tvDid = ViewBindings.findChildViewById(rootView, id);
      if (tvDid == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other type throws a
      // ClassCastException here.
      return new ActivityBigQrCodeBinding((LinearLayout) rootView, ivBack, ivDid, ivRefresh, tv1,
          tvDid, tvTitle);
    }
    // Using the resource name rather than the number makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
