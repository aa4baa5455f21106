/*
 * Binds the activity_net_config_by_qr_code layout: it gives typed, final access to the root
 * LinearLayout and eleven views inside it, among them a LinearLayout and a RelativeLayout as well
 * as ImageViews, TextViews and a SmartRefreshLayout. inflate creates the view tree from the layout
 * resource and delegates to bind. bind looks up each id in turn and either builds the binding or
 * throws, naming the first id it could not find. The fields are set once in the constructor, so
 * each binding stays tied to the single tree it was built from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.synevex.guangchun.R;

public final class ActivityNetConfigByQrCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView devQrNext;

  @NonNull
  public final LinearLayout devQrNextBtnLayout;

  @NonNull
  public final TextView devQrTitle;

  @NonNull
  public final ImageView imgScale;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView qrScanAnim;

  @NonNull
  public final ImageView qrScanQr;

  @NonNull
  public final RelativeLayout rlScale;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView tvNotTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * This constructor is private, so callers can only get an instance through bind. bind supplies a
   * non-null view for each of the eleven fields.
   */
  private ActivityNetConfigByQrCodeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView devQrNext, @NonNull LinearLayout devQrNextBtnLayout,
      @NonNull TextView devQrTitle, @NonNull ImageView imgScale, @NonNull ImageView ivBack,
      @NonNull ImageView qrScanAnim, @NonNull ImageView qrScanQr, @NonNull RelativeLayout rlScale,
      @NonNull SmartRefreshLayout srl, @NonNull TextView tvNotTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.devQrNext = devQrNext;
    this.devQrNextBtnLayout = devQrNextBtnLayout;
    this.devQrTitle = devQrTitle;
    this.imgScale = imgScale;
    this.ivBack = ivBack;
    this.qrScanAnim = qrScanAnim;
    this.qrScanQr = qrScanQr;
    this.rlScale = rlScale;
    this.srl = srl;
    this.tvNotTips = tvNotTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that bind received and cast, which is the top of the inflated tree,
    // not any parent it was added to.
    return rootView;
  }

  @NonNull
  public static ActivityNetConfigByQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with no attachment yields a free-standing tree. The caller decides
    // where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNetConfigByQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the returned view is the layout's root. When
    // attachToParent is true, parent is then used directly and must not be null.
    View root = inflater.inflate(R.layout.activity_net_config_by_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNetConfigByQrCodeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    // Eleven lookups run in the order of the fields. If, say, img_scale and tv_title were both
    // absent, the block would exit at img_scale with id set to it, and tv_title would never be
    // checked.
    missingId: {
      id = R.id.dev_qr_next;
      TextView devQrNext = ViewBindings.findChildViewById(rootView, id);
      if (devQrNext == null) {
        break missingId;
      }

      id = R.id.dev_qr_next_btn_layout;
      LinearLayout devQrNextBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (devQrNextBtnLayout == null) {
        break missingId;
      }

      id = R.id.dev_qr_title;
      TextView devQrTitle = ViewBindings.findChildViewById(rootView, id);
      if (devQrTitle == null) {
        break missingId;
      }

      id = R.id.img_scale;
      ImageView imgScale = ViewBindings.findChildViewById(rootView, id);
      if (imgScale == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.qr_scan_anim;
      ImageView qrScanAnim = ViewBindings.findChildViewById(rootView, id);
      if (qrScanAnim == null) {
        break missingId;
      }

      id = R.id.qr_scan_qr;
      ImageView qrScanQr = ViewBindings.findChildViewById(rootView, id);
      if (qrScanQr == null) {
        break missingId;
      }

      id = R.id.rl_scale;
      RelativeLayout rlScale = ViewBindings.findChildViewById(rootView, id);
      if (rlScale == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.tv_not_tips;
      TextView tvNotTips = ViewBindings.findChildViewById(rootView, id);
      if (tvNotTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's outermost element is a LinearLayout. A different root type
      // throws ClassCastException here instead of the missing-view error.
      return new ActivityNetConfigByQrCodeBinding((LinearLayout) rootView, devQrNext,
          devQrNextBtnLayout, devQrTitle, imgScale, ivBack, qrScanAnim, qrScanQr, rlScale, srl,
          tvNotTips, tvTitle);
    }
    // This line is only reached through a break, so id holds the first failed lookup. The label
    // and this local are both named missingId without clashing, because Java keeps labels and
    // variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
