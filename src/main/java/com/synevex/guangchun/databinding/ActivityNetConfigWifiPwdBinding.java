/*
 * Binds the views of the Wi-Fi password layout into one holder whose final fields give typed
 * access to eleven child views plus the LinearLayout root. Callers either inflate the layout
 * through an inflate overload, and both overloads end in bind, or pass an already inflated root
 * straight to bind. bind looks up each required id in a fixed order and builds the holder only if
 * every lookup finds a view; otherwise it throws.
 */
package com.synevex.guangchun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class ActivityNetConfigWifiPwdBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView devQrChooseWifi;

  @NonNull
  public final EditText edtPwd;

  @NonNull
  public final EditText edtWifi;

  @NonNull
  public final ImageView imgEye;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout layoutWifiName;

  @NonNull
  public final ConstraintLayout layoutWifiPassword;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWifi5g;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private ActivityNetConfigWifiPwdBinding(@NonNull LinearLayout rootView,
      @NonNull TextView devQrChooseWifi, @NonNull EditText edtPwd, @NonNull EditText edtWifi,
      @NonNull ImageView imgEye, @NonNull ImageView ivBack,
      @NonNull ConstraintLayout layoutWifiName, @NonNull ConstraintLayout layoutWifiPassword,
      @NonNull SmartRefreshLayout srl, @NonNull TextView tvNext, @NonNull TextView tvTitle,
      @NonNull TextView tvWifi5g) {
    this.rootView = rootView;
    this.devQrChooseWifi = devQrChooseWifi;
    this.edtPwd = edtPwd;
    this.edtWifi = edtWifi;
    this.imgEye = imgEye;
    this.ivBack = ivBack;
    this.layoutWifiName = layoutWifiName;
    this.layoutWifiPassword = layoutWifiPassword;
    this.srl = srl;
    this.tvNext = tvNext;
    this.tvTitle = tvTitle;
    this.tvWifi5g = tvWifi5g;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNetConfigWifiPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNetConfigWifiPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply to the root; attachToRoot is false
    // because attaching is done explicitly below.
    View root = inflater.inflate(R.layout.activity_net_config_wifi_pwd, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNetConfigWifiPwdBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; after a break it still names the view that was not found, and
    // the error message reads it.
    int id;
    // Each lookup breaks out of this labelled block on the first null, so views after the missing
    // one are never searched and only the first missing id in this order is reported.
    missingId: {
      id = R.id.dev_qr_choose_wifi;
      // The result is cast to the declared type on assignment, so a view with this id of another
      // type throws ClassCastException rather than returning null.
      TextView devQrChooseWifi = ViewBindings.findChildViewById(rootView, id);
      if (devQrChooseWifi == null) {
        break missingId;
      }

      id = R.id.edt_pwd;
      EditText edtPwd = ViewBindings.findChildViewById(rootView, id);
      if (edtPwd == null) {
        break missingId;
      }

      id = R.id.edt_wifi;
      EditText edtWifi = ViewBindings.findChildViewById(rootView, id);
      if (edtWifi == null) {
        break missingId;
      }

      id = R.id.img_eye;
      ImageView imgEye = ViewBindings.findChildViewById(rootView, id);
      if (imgEye == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_wifi_name;
      ConstraintLayout layoutWifiName = ViewBindings.findChildViewById(rootView, id);
      if (layoutWifiName == null) {
        break missingId;
      }

      id = R.id.layout_wifi_password;
      ConstraintLayout layoutWifiPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutWifiPassword == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_wifi_5g;
      TextView tvWifi5g = ViewBindings.findChildViewById(rootView, id);
      if (tvWifi5g == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityNetConfigWifiPwdBinding((LinearLayout) rootView, devQrChooseWifi, edtPwd,
          edtWifi, imgEye, ivBack, layoutWifiName, layoutWifiPassword, srl, tvNext, tvTitle,
          tvWifi5g);
    }
    // Example: if edt_wifi is absent, id still holds R.id.edt_wifi and the message ends with its
    // full resource name, of the form package:id/edt_wifi.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
