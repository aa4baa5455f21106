/*
 * Gives typed access to the views of the activity_aiot_device_info layout. The inflate overloads
 * create that layout and pass its root to bind, which locates each required id and hands the
 * results to the private constructor. Fields are final and set once, so a binding always refers to
 * the views found at bind time. A missing required view makes bind throw a NullPointerException
 * naming its id.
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

public final class ActivityAiotDeviceInfoBinding implements ViewBinding {
  /**
   * Set from the root given to bind, which is cast to LinearLayout; a root of another class throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * cl4g through clZone must be RelativeLayout instances in the layout. A view with one of those
   * ids but another class makes bind throw ClassCastException.
   */
  @NonNull
  public final RelativeLayout cl4g;

  @NonNull
  public final RelativeLayout clIp;

  @NonNull
  public final RelativeLayout clMac;

  @NonNull
  public final RelativeLayout clNetType;

  @NonNull
  public final RelativeLayout clZone;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tv4gSignalStrength;

  @NonNull
  public final TextView tvDevDid;

  @NonNull
  public final TextView tvDevHost;

  @NonNull
  public final TextView tvDevIp;

  @NonNull
  public final TextView tvDevMac;

  @NonNull
  public final TextView tvDevModel;

  @NonNull
  public final TextView tvDevName;

  @NonNull
  public final TextView tvDevVersion;

  @NonNull
  public final TextView tvDevZone;

  @NonNull
  public final TextView tvNetType;

  @NonNull
  public final TextView tvOsd;

  @NonNull
  public final TextView tvTitle;

  /**
   * view4g, viewIp, viewMac, viewNetType and viewZone are typed only as View, so a view of any
   * class with those ids is accepted. They are still required, and a missing one fails bind like
   * the rest.
   */
  @NonNull
  public final View view4g;

  @NonNull
  public final View viewIp;

  @NonNull
  public final View viewMac;

  @NonNull
  public final View viewNetType;

  @NonNull
  public final View viewZone;

  /**
   * Receives the root plus the 23 views bind found, in lookup order. It does no checks of its own
   * and relies on bind's null tests.
   */
  private ActivityAiotDeviceInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout cl4g, @NonNull RelativeLayout clIp, @NonNull RelativeLayout clMac,
      @NonNull RelativeLayout clNetType, @NonNull RelativeLayout clZone, @NonNull ImageView ivBack,
      @NonNull TextView tv4gSignalStrength, @NonNull TextView tvDevDid,
      @NonNull TextView tvDevHost, @NonNull TextView tvDevIp, @NonNull TextView tvDevMac,
      @NonNull TextView tvDevModel, @NonNull TextView tvDevName, @NonNull TextView tvDevVersion,
      @NonNull TextView tvDevZone, @NonNull TextView tvNetType, @NonNull TextView tvOsd,
      @NonNull TextView tvTitle, @NonNull View view4g, @NonNull View viewIp, @NonNull View viewMac,
      @NonNull View viewNetType, @NonNull View viewZone) {
    this.rootView = rootView;
    this.cl4g = cl4g;
    this.clIp = clIp;
    this.clMac = clMac;
    this.clNetType = clNetType;
    this.clZone = clZone;
    this.ivBack = ivBack;
    this.tv4gSignalStrength = tv4gSignalStrength;
    this.tvDevDid = tvDevDid;
    this.tvDevHost = tvDevHost;
    this.tvDevIp = tvDevIp;
    this.tvDevMac = tvDevMac;
    this.tvDevModel = tvDevModel;
    this.tvDevName = tvDevName;
    this.tvDevVersion = tvDevVersion;
    this.tvDevZone = tvDevZone;
    this.tvNetType = tvNetType;
    this.tvOsd = tvOsd;
    this.tvTitle = tvTitle;
    this.view4g = view4g;
    this.viewIp = viewIp;
    this.viewMac = viewMac;
    this.viewNetType = viewNetType;
    this.viewZone = viewZone;
  }

  /**
   * Returns the root passed to bind, after the LinearLayout cast made there.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static ActivityAiotDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and the manual addView comes afterwards. So a true
   * attachToParent with a null parent throws NullPointerException before bind runs.
   */
  @NonNull
  public static ActivityAiotDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_aiot_device_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already in parent when bind runs, so a bind failure leaves it attached.
    return bind(root);
  }

  /**
   * Looks up ids in order from cl_4g to view_zone and stops at the first one absent, so later
   * missing views go unreported until the earlier one is present.
   */
  @NonNull
  public static ActivityAiotDeviceInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.cl_4g;
      // A view with this id that is not a RelativeLayout throws ClassCastException on assignment,
      // before the null check.
      RelativeLayout cl4g = ViewBindings.findChildViewById(rootView, id);
      if (cl4g == null) {
        break missingId;
      }

      id = R.id.cl_ip;
      RelativeLayout clIp = ViewBindings.findChildViewById(rootView, id);
      if (clIp == null) {
        break missingId;
      }

      id = R.id.cl_mac;
      RelativeLayout clMac = ViewBindings.findChildViewById(rootView, id);
      if (clMac == null) {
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

      id = R.id.tv_4g_signal_strength;
      TextView tv4gSignalStrength = ViewBindings.findChildViewById(rootView, id);
      if (tv4gSignalStrength == null) {
        break missingId;
      }

      id = R.id.tv_dev_did;
      TextView tvDevDid = ViewBindings.findChildViewById(rootView, id);
      if (tvDevDid == null) {
        break missingId;
      }

      id = R.id.tv_dev_host;
      TextView tvDevHost = ViewBindings.findChildViewById(rootView, id);
      if (tvDevHost == null) {
        break missingId;
      }

      id = R.id.tv_dev_ip;
      TextView tvDevIp = ViewBindings.findChildViewById(rootView, id);
      if (tvDevIp == null) {
        break missingId;
      }

      id = R.id.tv_dev_mac;
      TextView tvDevMac = ViewBindings.findChildViewById(rootView, id);
      if (tvDevMac == null) {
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

      id = R.id.tv_net_type;
      TextView tvNetType = ViewBindings.findChildViewById(rootView, id);
      if (tvNetType == null) {
        break missingId;
      }

      id = R.id.tv_osd;
      TextView tvOsd = ViewBindings.findChildViewById(rootView, id);
      if (tvOsd == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_4g;
      View view4g = ViewBindings.findChildViewById(rootView, id);
      if (view4g == null) {
        break missingId;
      }

      id = R.id.view_ip;
      View viewIp = ViewBindings.findChildViewById(rootView, id);
      if (viewIp == null) {
        break missingId;
      }

      id = R.id.view_mac;
      View viewMac = ViewBindings.findChildViewById(rootView, id);
      if (viewMac == null) {
        break missingId;
      }

      id = R.id.view_net_type;
      View viewNetType = ViewBindings.findChildViewById(rootView, id);
      if (viewNetType == null) {
        break missingId;
      }

      id = R.id.view_zone;
      View viewZone = ViewBindings.findChildViewById(rootView, id);
      if (viewZone == null) {
        break missingId;
      }

      // Reached only after all 23 lookups succeed. The root's LinearLayout cast comes last, so a
      // wrongly typed root is reported only for a layout that is otherwise complete.
      return new ActivityAiotDeviceInfoBinding((LinearLayout) rootView, cl4g, clIp, clMac,
          clNetType, clZone, ivBack, tv4gSignalStrength, tvDevDid, tvDevHost, tvDevIp, tvDevMac,
          tvDevModel, tvDevName, tvDevVersion, tvDevZone, tvNetType, tvOsd, tvTitle, view4g, viewIp,
          viewMac, viewNetType, viewZone);
    }
    // Example: with no view_mac present, the block breaks with id equal to R.id.view_mac, and the
    // message ends in that id's resource name, of the form package:id/view_mac.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
