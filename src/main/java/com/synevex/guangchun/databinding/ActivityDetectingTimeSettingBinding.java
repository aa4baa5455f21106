/*
 * Binds the activity_detecting_time_setting layout: a LinearLayout root with four ImageViews, four
 * RelativeLayouts and a TextView. inflate creates the view tree and bind resolves the nine child
 * ids in a fixed order. Each binding keeps those references for its whole life, since every field
 * is final.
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
 * Binds activity_detecting_time_setting; bind throws if any of its views is missing.
 */
public final class ActivityDetectingTimeSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCheckAllDay;

  @NonNull
  public final ImageView ivCheckDay;

  @NonNull
  public final ImageView ivCheckNight;

  @NonNull
  public final RelativeLayout rlAllDay;

  @NonNull
  public final RelativeLayout rlCustom;

  @NonNull
  public final RelativeLayout rlDay;

  @NonNull
  public final RelativeLayout rlNight;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances exist only after bind has found all nine views.
   */
  private ActivityDetectingTimeSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull ImageView ivCheckAllDay, @NonNull ImageView ivCheckDay, @NonNull ImageView ivCheckNight, @NonNull RelativeLayout rlAllDay, @NonNull RelativeLayout rlCustom, @NonNull RelativeLayout rlDay, @NonNull RelativeLayout rlNight, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCheckAllDay = ivCheckAllDay;
    this.ivCheckDay = ivCheckDay;
    this.ivCheckNight = ivCheckNight;
    this.rlAllDay = rlAllDay;
    this.rlCustom = rlCustom;
    this.rlDay = rlDay;
    this.rlNight = rlNight;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root typed as LinearLayout rather than View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetectingTimeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut that leaves the new root detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetectingTimeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToParent false, so bind receives the layout root rather than the
    // parent. When attaching is requested, parent must be non-null because addView is called on
    // it.
    View root = inflater.inflate(R.layout.activity_detecting_time_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetectingTimeSettingBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so the throw below can name it.
    int id;
    // The block exits early on the first null lookup. Only a full pass reaches the return.
    missingId: {
      // Lookups run in field order, starting with iv_back and ending with tv_title. If
      // iv_check_day and rl_night are both missing, the error names iv_check_day.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_check_all_day;
      ImageView ivCheckAllDay = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckAllDay == null) {
        break missingId;
      }

      id = R.id.iv_check_day;
      ImageView ivCheckDay = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckDay == null) {
        break missingId;
      }

      id = R.id.iv_check_night;
      ImageView ivCheckNight = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckNight == null) {
        break missingId;
      }

      id = R.id.rl_all_day;
      RelativeLayout rlAllDay = ViewBindings.findChildViewById(rootView, id);
      if (rlAllDay == null) {
        break missingId;
      }

      id = R.id.rl_custom;
      RelativeLayout rlCustom = ViewBindings.findChildViewById(rootView, id);
      if (rlCustom == null) {
        break missingId;
      }

      id = R.id.rl_day;
      RelativeLayout rlDay = ViewBindings.findChildViewById(rootView, id);
      if (rlDay == null) {
        break missingId;
      }

      id = R.id.rl_night;
      RelativeLayout rlNight = ViewBindings.findChildViewById(rootView, id);
      if (rlNight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityDetectingTimeSettingBinding((LinearLayout) rootView, ivBack, ivCheckAllDay, ivCheckDay, ivCheckNight, rlAllDay, rlCustom, rlDay, rlNight, tvTitle);
    }
    // Builds the message from the resource name of the missing id, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
