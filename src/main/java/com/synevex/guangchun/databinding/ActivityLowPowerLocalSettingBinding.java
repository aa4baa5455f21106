/*
 * Inflates the activity_low_power_local_setting layout and holds typed references to its
 * LinearLayout root and 7 child views. Each path ends in bind, which finds every required id under
 * the root in order and only then builds the binding. bind throws a NullPointerException naming
 * the first id it cannot find.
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

public final class ActivityLowPowerLocalSettingBinding implements ViewBinding {
  /**
   * Handed back by getRoot. bind casts the view it receives to LinearLayout before storing it
   * here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlPosition;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvPositionCorrection;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind, once all 7 lookups have returned non-null views, so no field here is
   * ever null.
   */
  private ActivityLowPowerLocalSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull RelativeLayout rlPosition,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tv1, @NonNull TextView tvPosition,
      @NonNull TextView tvPositionCorrection, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rlPosition = rlPosition;
    this.rlTitle = rlTitle;
    this.tv1 = tv1;
    this.tvPosition = tvPosition;
    this.tvPositionCorrection = tvPositionCorrection;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLowPowerLocalSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLowPowerLocalSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, while parent still shapes the layout params. The
    // manual addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_low_power_local_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLowPowerLocalSettingBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still held in `id`.
    int id;
    missingId: {
      // The lookup order decides which id the error names. For example, if both rl_title and tv1
      // are missing, rl_title is reported.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_position;
      RelativeLayout rlPosition = ViewBindings.findChildViewById(rootView, id);
      if (rlPosition == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_position_correction;
      TextView tvPositionCorrection = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionCorrection == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root is not a LinearLayout, even when every child
      // lookup succeeded.
      return new ActivityLowPowerLocalSettingBinding((LinearLayout) rootView, ivBack, rlPosition,
          rlTitle, tv1, tvPosition, tvPositionCorrection, tvTitle);
    }
    // Example: with rl_position missing, the break leaves id equal to R.id.rl_position, and the
    // message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
