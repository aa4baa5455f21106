/*
 * Binds the activity_low_power_device_info layout. inflate creates the view tree and bind pulls
 * twenty required views out of it into final fields. bind checks each ID in turn and builds the
 * object only when every lookup succeeds. The first missing view aborts the process with a
 * NullPointerException naming its resource. After construction nothing changes, so the fields can
 * be read freely while the views themselves stay mutable.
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

import com.synevex.guangchun.R;

public final class ActivityLowPowerDeviceInfoBinding implements ViewBinding {
  /**
   * The root passed to bind, kept so getRoot returns it. bind casts it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed LinearLayout, while clNetType and clZone share its prefix but are RelativeLayout. The
   * declared type, not the prefix, is what the lookup result is cast to.
   */
  @NonNull
  public final LinearLayout clNet;

  @NonNull
  public final RelativeLayout clNetType;

  @NonNull
  public final RelativeLayout clZone;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlMcu;

  @NonNull
  public final TextView tv4gVersion;

  @NonNull
  public final TextView tvDevDid;

  @NonNull
  public final TextView tvDevIccid;

  @NonNull
  public final TextView tvDevModel;

  @NonNull
  public final TextView tvDevName;

  @NonNull
  public final TextView tvDevTime;

  @NonNull
  public final TextView tvDevVersion;

  @NonNull
  public final TextView tvDevZone;

  @NonNull
  public final TextView tvMcuVersion;

  @NonNull
  public final TextView tvOperator;

  @NonNull
  public final TextView tvQuantityElectricity;

  @NonNull
  public final TextView tvSignalStrength;

  @NonNull
  public final TextView tvTitle;

  /**
   * Plain View, like viewZone, so any widget class carrying this ID is accepted.
   */
  @NonNull
  public final View viewMcu;

  @NonNull
  public final View viewZone;

  /**
   * Reached only from bind, once all twenty lookups have succeeded, so no field is ever null.
   */
  private ActivityLowPowerDeviceInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clNet, @NonNull RelativeLayout clNetType,
      @NonNull RelativeLayout clZone, @NonNull ImageView ivBack, @NonNull RelativeLayout rlMcu,
      @NonNull TextView tv4gVersion, @NonNull TextView tvDevDid, @NonNull TextView tvDevIccid,
      @NonNull TextView tvDevModel, @NonNull TextView tvDevName, @NonNull TextView tvDevTime,
      @NonNull TextView tvDevVersion, @NonNull TextView tvDevZone, @NonNull TextView tvMcuVersion,
      @NonNull TextView tvOperator, @NonNull TextView tvQuantityElectricity,
      @NonNull TextView tvSignalStrength, @NonNull TextView tvTitle, @NonNull View viewMcu,
      @NonNull View viewZone) {
    this.rootView = rootView;
    this.clNet = clNet;
    this.clNetType = clNetType;
    this.clZone = clZone;
    this.ivBack = ivBack;
    this.rlMcu = rlMcu;
    this.tv4gVersion = tv4gVersion;
    this.tvDevDid = tvDevDid;
    this.tvDevIccid = tvDevIccid;
    this.tvDevModel = tvDevModel;
    this.tvDevName = tvDevName;
    this.tvDevTime = tvDevTime;
    this.tvDevVersion = tvDevVersion;
    this.tvDevZone = tvDevZone;
    this.tvMcuVersion = tvMcuVersion;
    this.tvOperator = tvOperator;
    this.tvQuantityElectricity = tvQuantityElectricity;
    this.tvSignalStrength = tvSignalStrength;
    this.tvTitle = tvTitle;
    this.viewMcu = viewMcu;
    this.viewZone = viewZone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating a root with no parent and no attaching.
   */
  @NonNull
  public static ActivityLowPowerDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent throws a NullPointerException at addView, before any
   * lookup runs.
   */
  @NonNull
  public static ActivityLowPowerDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the addView below does it instead. Supplying
    // parent still gives the root layout params that match the parent's type.
    View root = inflater.inflate(R.layout.activity_low_power_device_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh root whether or not it was attached, so a missing ID throws after any
    // addView has already happened.
    return bind(root);
  }

  /**
   * Accepts any view tree holding these IDs. A required ID that is absent throws
   * NullPointerException, and a found view of the wrong class throws ClassCastException. That is
   * because the generic lookup result is cast when it is assigned to each typed local.
   */
  @NonNull
  public static ActivityLowPowerDeviceInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block with id set to the missing ID. The return inside
    // the block means code after it runs only on failure.
    missingId: {
      // Checked in this order, so only the first absent view is reported. If cl_zone and view_mcu
      // were both missing, the exception would name cl_zone.
      id = R.id.cl_net;
      LinearLayout clNet = ViewBindings.findChildViewById(rootView, id);
      if (clNet == null) {
        break missingId;
      }

      id = R.id.cl_net_type;
      RelativeLayout clNetType = ViewBindings.findChildViewById(rootView, id);
      if (clNetType == null) {
        break missingId;
      }

      id = R.id.cl_zone;
      RelativeLayout clZone = ViewBindings.findChildViewById(rootView, id);
      if (clZone == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_mcu;
      RelativeLayout rlMcu = ViewBindings.findChildViewById(rootView, id);
      if (rlMcu == null) {
        break missingId;
      }

      id = R.id.tv_4g_version;
      TextView tv4gVersion = ViewBindings.findChildViewById(rootView, id);
      if (tv4gVersion == null) {
        break missingId;
      }

      id = R.id.tv_dev_did;
      TextView tvDevDid = ViewBindings.findChildViewById(rootView, id);
      if (tvDevDid == null) {
        break missingId;
      }

      id = R.id.tv_dev_iccid;
      TextView tvDevIccid = ViewBindings.findChildViewById(rootView, id);
      if (tvDevIccid == null) {
        break missingId;
      }

      id = R.id.tv_dev_model;
      TextView tvDevModel = ViewBindings.findChildViewById(rootView, id);
      if (tvDevModel == null) {
        break missingId;
      }

      id = R.id.tv_dev_name;
      TextView tvDevName = ViewBindings.findChildViewById(rootView, id);
      if (tvDevName == null) {
        break missingId;
      }

      id = R.id.tv_dev_time;
      TextView tvDevTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDevTime == null) {
        break missingId;
      }

      id = R.id.tv_dev_version;
      TextView tvDevVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvDevVersion == null) {
        break missingId;
      }

      id = R.id.tv_dev_zone;
      TextView tvDevZone = ViewBindings.findChildViewById(rootView, id);
      if (tvDevZone == null) {
        break missingId;
      }

      id = R.id.tv_mcu_version;
      TextView tvMcuVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvMcuVersion == null) {
        break missingId;
      }

      id = R.id.tv_operator;
      TextView tvOperator = ViewBindings.findChildViewById(rootView, id);
      if (tvOperator == null) {
        break missingId;
      }

      id = R.id.tv_quantity_electricity;
      TextView tvQuantityElectricity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantityElectricity == null) {
        break missingId;
      }

      id = R.id.tv_signal_strength;
      TextView tvSignalStrength = ViewBindings.findChildViewById(rootView, id);
      if (tvSignalStrength == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_mcu;
      View viewMcu = ViewBindings.findChildViewById(rootView, id);
      if (viewMcu == null) {
        break missingId;
      }

      id = R.id.view_zone;
      View viewZone = ViewBindings.findChildViewById(rootView, id);
      if (viewZone == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout is the last check. A root of another type fails here
      // even after every child lookup succeeded.
      return new ActivityLowPowerDeviceInfoBinding((LinearLayout) rootView, clNet, clNetType, clZone,
          ivBack, rlMcu, tv4gVersion, tvDevDid, tvDevIccid, tvDevModel, tvDevName, tvDevTime,
          tvDevVersion, tvDevZone, tvMcuVersion, tvOperator, tvQuantityElectricity,
          tvSignalStrength, tvTitle, viewMcu, viewZone);
    }
    // getResourceName maps the integer ID back to its package:type/entry name, so the message
    // names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
