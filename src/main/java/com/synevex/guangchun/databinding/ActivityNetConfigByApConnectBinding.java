/*
 * Binds the activity_net_config_by_ap_connect layout: it keeps the root LinearLayout and six
 * descendant views in final fields, so callers use those fields instead of searching the tree by
 * id. inflate builds the view tree and passes it to bind. Callers can also call bind directly on a
 * tree that already exists. bind resolves every id before it calls the private constructor, so
 * each binding it returns has all fields set.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.synevex.guangchun.R;
import com.synevex.guangchun.ui.views.CircleProgressView;

public final class ActivityNetConfigByApConnectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView apScanProgressText;

  @NonNull
  public final CircleProgressView apScanProgressView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView tvAp;

  @NonNull
  public final TextView tvTitle;

  private ActivityNetConfigByApConnectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView apScanProgressText, @NonNull CircleProgressView apScanProgressView,
      @NonNull ImageView ivBack, @NonNull SmartRefreshLayout srl, @NonNull TextView tvAp,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.apScanProgressText = apScanProgressText;
    this.apScanProgressView = apScanProgressView;
    this.ivBack = ivBack;
    this.srl = srl;
    this.tvAp = tvAp;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNetConfigByApConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNetConfigByApConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when the caller wants the tree attached, so inflate returns
    // the layout's own root and not the parent. bind therefore always gets the LinearLayout, and a
    // non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_net_config_by_ap_connect, parent, false);
    // A true attachToParent needs a non-null parent, because the add goes directly through parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNetConfigByApConnectBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    // Lookups run in field order and stop at the first view that is absent. For example, if both
    // ap_scan_progress_text and tv_title are absent, id still holds ap_scan_progress_text when the
    // block exits, so the error names only that one.
    missingId: {
      id = R.id.ap_scan_progress_text;
      TextView apScanProgressText = ViewBindings.findChildViewById(rootView, id);
      if (apScanProgressText == null) {
        break missingId;
      }

      id = R.id.ap_scan_progress_view;
      CircleProgressView apScanProgressView = ViewBindings.findChildViewById(rootView, id);
      if (apScanProgressView == null) {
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

      id = R.id.tv_ap;
      TextView tvAp = ViewBindings.findChildViewById(rootView, id);
      if (tvAp == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout. Any other root type fails
      // here with a ClassCastException, not with the missing-view error.
      return new ActivityNetConfigByApConnectBinding((LinearLayout) rootView, apScanProgressText,
          apScanProgressView, ivBack, srl, tvAp, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
