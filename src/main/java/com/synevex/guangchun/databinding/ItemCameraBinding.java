/*
 * Holds direct references to the twenty child views of one inflated item_camera layout, so callers
 * can reach them without repeated id lookups. Either inflate overload inflates the layout and
 * passes its root to bind. bind looks up each child by id in a fixed order and stops at the first
 * one that is absent, throwing a NullPointerException that carries that id's resource name. On
 * success the private constructor stores every view in a final field, and getRoot hands back the
 * root ConstraintLayout for placing the item in a list or container.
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

public final class ItemCameraBinding implements ViewBinding {
  /**
   * The layout's outermost view, cast from the view given to bind; it is not among the public
   * fields and is reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any widget carrying this id satisfies the lookup, and callers must
   * cast it themselves to use widget-specific methods.
   */
  @NonNull
  public final View center;

  @NonNull
  public final ImageView iv4g;

  @NonNull
  public final ImageView ivCameraBg;

  @NonNull
  public final ImageView ivCameraImg;

  @NonNull
  public final ImageView ivCloud;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivOnlineImg;

  @NonNull
  public final ImageView ivPush;

  @NonNull
  public final LinearLayout llOffline;

  @NonNull
  public final LinearLayout llOffline4g;

  @NonNull
  public final LinearLayout llTab;

  /**
   * A ConstraintLayout nested inside the root, a separate object from rootView even though both
   * have the same type.
   */
  @NonNull
  public final ConstraintLayout rlObs;

  @NonNull
  public final TextView tvActive;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceState;

  @NonNull
  public final TextView tvOffHelp;

  @NonNull
  public final TextView tvOffTime;

  @NonNull
  public final TextView tvOffTime4g;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvSession;

  /**
   * Private, so within this class the only caller is bind, and only after all twenty lookups have
   * returned non-null views.
   */
  private ItemCameraBinding(@NonNull ConstraintLayout rootView, @NonNull View center,
      @NonNull ImageView iv4g, @NonNull ImageView ivCameraBg, @NonNull ImageView ivCameraImg,
      @NonNull ImageView ivCloud, @NonNull ImageView ivMore, @NonNull ImageView ivOnlineImg,
      @NonNull ImageView ivPush, @NonNull LinearLayout llOffline, @NonNull LinearLayout llOffline4g,
      @NonNull LinearLayout llTab, @NonNull ConstraintLayout rlObs, @NonNull TextView tvActive,
      @NonNull TextView tvDeviceName, @NonNull TextView tvDeviceState,
      @NonNull TextView tvOffHelp, @NonNull TextView tvOffTime, @NonNull TextView tvOffTime4g,
      @NonNull TextView tvRecharge, @NonNull TextView tvSession) {
    this.rootView = rootView;
    this.center = center;
    this.iv4g = iv4g;
    this.ivCameraBg = ivCameraBg;
    this.ivCameraImg = ivCameraImg;
    this.ivCloud = ivCloud;
    this.ivMore = ivMore;
    this.ivOnlineImg = ivOnlineImg;
    this.ivPush = ivPush;
    this.llOffline = llOffline;
    this.llOffline4g = llOffline4g;
    this.llTab = llTab;
    this.rlObs = rlObs;
    this.tvActive = tvActive;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceState = tvDeviceState;
    this.tvOffHelp = tvOffHelp;
    this.tvOffTime = tvOffTime;
    this.tvOffTime4g = tvOffTime4g;
    this.tvRecharge = tvRecharge;
    this.tvSession = tvSession;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can use
   * constraint-specific methods on the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_width, layout_height and margin attributes have no container
   * to build layout params from, so the returned root carries none until it is added somewhere.
   */
  @NonNull
  public static ItemCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params for the root, and passing false makes
    // it return the layout's own root rather than parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.item_camera, parent, false);
    // Attaching by hand after inflation keeps root in hand for bind; attachToParent set to true
    // requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCameraBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each failed lookup breaks out with id still holding the id just searched, and the code after
    // the block turns it into the error message; the success path returns from inside and never
    // reaches that code.
    missingId: {
      id = R.id.center;
      View center = ViewBindings.findChildViewById(rootView, id);
      if (center == null) {
        break missingId;
      }

      id = R.id.iv_4g;
      // findChildViewById yields null when no view under rootView has the id, and assigning its
      // result to ImageView means a view with this id but another class throws ClassCastException
      // instead.
      ImageView iv4g = ViewBindings.findChildViewById(rootView, id);
      if (iv4g == null) {
        break missingId;
      }

      id = R.id.iv_camera_bg;
      ImageView ivCameraBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraBg == null) {
        break missingId;
      }

      id = R.id.iv_camera_img;
      ImageView ivCameraImg = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraImg == null) {
        break missingId;
      }

      id = R.id.iv_cloud;
      ImageView ivCloud = ViewBindings.findChildViewById(rootView, id);
      if (ivCloud == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_online_img;
      ImageView ivOnlineImg = ViewBindings.findChildViewById(rootView, id);
      if (ivOnlineImg == null) {
        break missingId;
      }

      id = R.id.iv_push;
      ImageView ivPush = ViewBindings.findChildViewById(rootView, id);
      if (ivPush == null) {
        break missingId;
      }

      id = R.id.ll_offline;
      LinearLayout llOffline = ViewBindings.findChildViewById(rootView, id);
      if (llOffline == null) {
        break missingId;
      }

      id = R.id.ll_offline_4g;
      LinearLayout llOffline4g = ViewBindings.findChildViewById(rootView, id);
      if (llOffline4g == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.rl_obs;
      ConstraintLayout rlObs = ViewBindings.findChildViewById(rootView, id);
      if (rlObs == null) {
        break missingId;
      }

      id = R.id.tv_active;
      TextView tvActive = ViewBindings.findChildViewById(rootView, id);
      if (tvActive == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_device_state;
      TextView tvDeviceState = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceState == null) {
        break missingId;
      }

      id = R.id.tv_off_help;
      TextView tvOffHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvOffHelp == null) {
        break missingId;
      }

      id = R.id.tv_off_time;
      TextView tvOffTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOffTime == null) {
        break missingId;
      }

      id = R.id.tv_off_time_4g;
      TextView tvOffTime4g = ViewBindings.findChildViewById(rootView, id);
      if (tvOffTime4g == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      TextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tv_session;
      TextView tvSession = ViewBindings.findChildViewById(rootView, id);
      if (tvSession == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after every child lookup has passed.
      return new ItemCameraBinding((ConstraintLayout) rootView, center, iv4g, ivCameraBg,
          ivCameraImg, ivCloud, ivMore, ivOnlineImg, ivPush, llOffline, llOffline4g, llTab, rlObs,
          tvActive, tvDeviceName, tvDeviceState, tvOffHelp, tvOffTime, tvOffTime4g, tvRecharge,
          tvSession);
    }
    // getResourceName gives the package:type/entry form, so a missing tv_session is reported as
    // com.synevex.guangchun:id/tv_session.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
