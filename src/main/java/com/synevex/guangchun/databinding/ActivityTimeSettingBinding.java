/*
 * Gives typed, non-null references to the views of the activity_time_setting layout, so screen
 * code can reach them without doing its own lookups. Control runs from either inflate overload
 * into bind, which finds all seventeen required views beneath the root and passes them, with the
 * root, to the private constructor. The resulting object's fields never change afterward. The
 * views are a back image, the llNtp container, seven RelativeLayout rows and eight TextViews, and
 * getRoot returns the LinearLayout root. A caller must inflate or bind before touching any field,
 * and bind throws rather than return a partial object.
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

/**
 * Instances come only from bind, because the constructor is private, so every public field is
 * non-null once an object exists.
 */
public final class ActivityTimeSettingBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it is the same view bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llNtp;

  @NonNull
  public final RelativeLayout rlDevTime;

  @NonNull
  public final RelativeLayout rlDevZone;

  @NonNull
  public final RelativeLayout rlMode;

  @NonNull
  public final RelativeLayout rlNtpInterval;

  @NonNull
  public final RelativeLayout rlNtpServer;

  @NonNull
  public final RelativeLayout rlNtpZone;

  @NonNull
  public final RelativeLayout rlSync;

  @NonNull
  public final TextView tvDevTime;

  @NonNull
  public final TextView tvDevZone;

  @NonNull
  public final TextView tvMode;

  @NonNull
  public final TextView tvNtpInterval;

  @NonNull
  public final TextView tvNtpServer;

  @NonNull
  public final TextView tvNtpZone;

  @NonNull
  public final TextView tvSync;

  @NonNull
  public final TextView tvTitle;

  private ActivityTimeSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llNtp, @NonNull RelativeLayout rlDevTime,
      @NonNull RelativeLayout rlDevZone, @NonNull RelativeLayout rlMode,
      @NonNull RelativeLayout rlNtpInterval, @NonNull RelativeLayout rlNtpServer,
      @NonNull RelativeLayout rlNtpZone, @NonNull RelativeLayout rlSync,
      @NonNull TextView tvDevTime, @NonNull TextView tvDevZone, @NonNull TextView tvMode,
      @NonNull TextView tvNtpInterval, @NonNull TextView tvNtpServer, @NonNull TextView tvNtpZone,
      @NonNull TextView tvSync, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llNtp = llNtp;
    this.rlDevTime = rlDevTime;
    this.rlDevZone = rlDevZone;
    this.rlMode = rlMode;
    this.rlNtpInterval = rlNtpInterval;
    this.rlNtpServer = rlNtpServer;
    this.rlNtpZone = rlNtpZone;
    this.rlSync = rlSync;
    this.tvDevTime = tvDevTime;
    this.tvDevZone = tvDevZone;
    this.tvMode = tvMode;
    this.tvNtpInterval = tvNtpInterval;
    this.tvNtpServer = tvNtpServer;
    this.tvNtpZone = tvNtpZone;
    this.tvSync = tvSync;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the layout's top view to hand to setContentView or to attach elsewhere; repeated calls
   * return the same object.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates without a parent, so no container layout params are resolved and
   * nothing is attached.
   */
  @NonNull
  public static ActivityTimeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params. The addView below does the attaching, which keeps root as the layout's own top view
    // instead of the parent.
    View root = inflater.inflate(R.layout.activity_time_setting, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a view is missing the exception is thrown with root
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTimeSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records the ID before its lookup, so on the first null the break leaves id naming
    // exactly that view and skips the later lookups. For example, if tv_mode were absent, the
    // eleven earlier lookups succeed, id equals R.id.tv_mode, and the error names it.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_ntp;
      LinearLayout llNtp = ViewBindings.findChildViewById(rootView, id);
      if (llNtp == null) {
        break missingId;
      }

      id = R.id.rl_dev_time;
      RelativeLayout rlDevTime = ViewBindings.findChildViewById(rootView, id);
      if (rlDevTime == null) {
        break missingId;
      }

      id = R.id.rl_dev_zone;
      RelativeLayout rlDevZone = ViewBindings.findChildViewById(rootView, id);
      if (rlDevZone == null) {
        break missingId;
      }

      id = R.id.rl_mode;
      RelativeLayout rlMode = ViewBindings.findChildViewById(rootView, id);
      if (rlMode == null) {
        break missingId;
      }

      id = R.id.rl_ntp_interval;
      RelativeLayout rlNtpInterval = ViewBindings.findChildViewById(rootView, id);
      if (rlNtpInterval == null) {
        break missingId;
      }

      id = R.id.rl_ntp_server;
      RelativeLayout rlNtpServer = ViewBindings.findChildViewById(rootView, id);
      if (rlNtpServer == null) {
        break missingId;
      }

      id = R.id.rl_ntp_zone;
      RelativeLayout rlNtpZone = ViewBindings.findChildViewById(rootView, id);
      if (rlNtpZone == null) {
        break missingId;
      }

      id = R.id.rl_sync;
      RelativeLayout rlSync = ViewBindings.findChildViewById(rootView, id);
      if (rlSync == null) {
        break missingId;
      }

      id = R.id.tv_dev_time;
      TextView tvDevTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDevTime == null) {
        break missingId;
      }

      id = R.id.tv_dev_zone;
      TextView tvDevZone = ViewBindings.findChildViewById(rootView, id);
      if (tvDevZone == null) {
        break missingId;
      }

      id = R.id.tv_mode;
      TextView tvMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMode == null) {
        break missingId;
      }

      id = R.id.tv_ntp_interval;
      TextView tvNtpInterval = ViewBindings.findChildViewById(rootView, id);
      if (tvNtpInterval == null) {
        break missingId;
      }

      id = R.id.tv_ntp_server;
      TextView tvNtpServer = ViewBindings.findChildViewById(rootView, id);
      if (tvNtpServer == null) {
        break missingId;
      }

      id = R.id.tv_ntp_zone;
      TextView tvNtpZone = ViewBindings.findChildViewById(rootView, id);
      if (tvNtpZone == null) {
        break missingId;
      }

      id = R.id.tv_sync;
      TextView tvSync = ViewBindings.findChildViewById(rootView, id);
      if (tvSync == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups found a view; the cast assumes the layout's top
      // element is a LinearLayout.
      return new ActivityTimeSettingBinding((LinearLayout) rootView, ivBack, llNtp, rlDevTime,
          rlDevZone, rlMode, rlNtpInterval, rlNtpServer, rlNtpZone, rlSync, tvDevTime, tvDevZone,
          tvMode, tvNtpInterval, tvNtpServer, tvNtpZone, tvSync, tvTitle);
    }
    // Turns the numeric ID into its full resource name, of the form package:id/entry, so the
    // message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException instead of returning null, so callers never receive a binding
    // with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
