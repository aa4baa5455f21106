/*
 * Holds typed references to the views of the activity_low_power_check_setting layout so callers
 * reach them without repeated ID lookups. A caller either calls inflate, which inflates the layout
 * and hands its root to bind, or calls bind directly on a root inflated elsewhere. bind resolves
 * sixteen required views by ID in a fixed order and stops at the first one that is absent, turning
 * that ID into a resource name for the exception. A successful bind yields an object whose final
 * fields and getRoot expose the views found.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevex.guangchun.R;

public final class ActivityLowPowerCheckSettingBinding implements ViewBinding {
  /**
   * The same view that bind received; bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final View lineTrack;

  @NonNull
  public final LinearLayout llHum;

  @NonNull
  public final LinearLayout llInterval;

  @NonNull
  public final RelativeLayout rlCheck;

  @NonNull
  public final RelativeLayout rlInterval;

  @NonNull
  public final RelativeLayout rlTrack;

  @NonNull
  public final SwitchCompat scCheckDistance;

  @NonNull
  public final SwitchCompat scHumTrack;

  @NonNull
  public final SwitchCompat scPeopleTrack;

  @NonNull
  public final SwitchCompat scShowPeopleDetect;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvCheckLength;

  @NonNull
  public final TextView tvIntervalTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so an instance exists only after bind has found every view; it only stores its
   * arguments.
   */
  private ActivityLowPowerCheckSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull View lineTrack, @NonNull LinearLayout llHum,
      @NonNull LinearLayout llInterval, @NonNull RelativeLayout rlCheck,
      @NonNull RelativeLayout rlInterval, @NonNull RelativeLayout rlTrack,
      @NonNull SwitchCompat scCheckDistance, @NonNull SwitchCompat scHumTrack,
      @NonNull SwitchCompat scPeopleTrack, @NonNull SwitchCompat scShowPeopleDetect,
      @NonNull TextView tv1, @NonNull TextView tvArea, @NonNull TextView tvCheckLength,
      @NonNull TextView tvIntervalTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.lineTrack = lineTrack;
    this.llHum = llHum;
    this.llInterval = llInterval;
    this.rlCheck = rlCheck;
    this.rlInterval = rlInterval;
    this.rlTrack = rlTrack;
    this.scCheckDistance = scCheckDistance;
    this.scHumTrack = scHumTrack;
    this.scPeopleTrack = scPeopleTrack;
    this.scShowPeopleDetect = scShowPeopleDetect;
    this.tv1 = tv1;
    this.tvArea = tvArea;
    this.tvCheckLength = tvCheckLength;
    this.tvIntervalTime = tvIntervalTime;
    this.tvTitle = tvTitle;
  }

  /**
   * Hands back the exact root given to bind, so the root and the child fields always come from one
   * view tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent.
   */
  @NonNull
  public static ActivityLowPowerCheckSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or parent.addView throws a
   * NullPointerException before bind runs.
   */
  @NonNull
  public static ActivityLowPowerCheckSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the addView below. Passing parent still lets the inflater build
    // layout params that suit it.
    View root = inflater.inflate(R.layout.activity_low_power_check_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityLowPowerCheckSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be named in the exception.
    int id;
    // Labeled block: a failed lookup breaks out with id still holding the ID that failed. Success
    // returns from inside, so the throw below runs only on failure.
    missingId: {
      // The order of these lookups decides which absence is reported. If both tv_area and tv_title
      // were missing, the message would name tv_area, since it is checked first.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.line_track;
      View lineTrack = ViewBindings.findChildViewById(rootView, id);
      if (lineTrack == null) {
        break missingId;
      }

      id = R.id.ll_hum;
      LinearLayout llHum = ViewBindings.findChildViewById(rootView, id);
      if (llHum == null) {
        break missingId;
      }

      id = R.id.ll_interval;
      LinearLayout llInterval = ViewBindings.findChildViewById(rootView, id);
      if (llInterval == null) {
        break missingId;
      }

      id = R.id.rl_check;
      RelativeLayout rlCheck = ViewBindings.findChildViewById(rootView, id);
      if (rlCheck == null) {
        break missingId;
      }

      id = R.id.rl_interval;
      RelativeLayout rlInterval = ViewBindings.findChildViewById(rootView, id);
      if (rlInterval == null) {
        break missingId;
      }

      id = R.id.rl_track;
      RelativeLayout rlTrack = ViewBindings.findChildViewById(rootView, id);
      if (rlTrack == null) {
        break missingId;
      }

      id = R.id.sc_check_distance;
      SwitchCompat scCheckDistance = ViewBindings.findChildViewById(rootView, id);
      if (scCheckDistance == null) {
        break missingId;
      }

      id = R.id.sc_hum_track;
      SwitchCompat scHumTrack = ViewBindings.findChildViewById(rootView, id);
      if (scHumTrack == null) {
        break missingId;
      }

      id = R.id.sc_people_track;
      SwitchCompat scPeopleTrack = ViewBindings.findChildViewById(rootView, id);
      if (scPeopleTrack == null) {
        break missingId;
      }

      id = R.id.sc_show_people_detect;
      SwitchCompat scShowPeopleDetect = ViewBindings.findChildViewById(rootView, id);
      if (scShowPeopleDetect == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_check_length;
      TextView tvCheckLength = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckLength == null) {
        break missingId;
      }

      id = R.id.tv_interval_time;
      TextView tvIntervalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvIntervalTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException even when every
      // child was found.
      return new ActivityLowPowerCheckSettingBinding((LinearLayout) rootView, ivBack, lineTrack,
          llHum, llInterval, rlCheck, rlInterval, rlTrack, scCheckDistance, scHumTrack,
          scPeopleTrack, scShowPeopleDetect, tv1, tvArea, tvCheckLength, tvIntervalTime, tvTitle);
    }
    // Turns the numeric ID into its full package:type/entry name, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
