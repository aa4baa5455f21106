/*
 * Holds typed references to the views of the activity_aiot_alarm_setting layout, so callers need
 * no id lookups of their own. Both inflate overloads build the layout and hand its root to bind.
 * bind searches the tree for every required id in turn and, once all are found, passes them to the
 * private constructor. The resulting object never changes, since every field is final and set once
 * there. If any required view is absent, bind throws a NullPointerException naming that id instead
 * of returning a partly filled binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.synevex.guangchun.R;

public final class ActivityAiotAlarmSettingBinding implements ViewBinding {
  /**
   * The layout's top view. bind casts whatever root it was given to LinearLayout, so a root of
   * another class fails with ClassCastException, and only after every child lookup has passed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the view with id _tv1; Tv2 likewise comes from _tv2.
   */
  @NonNull
  public final TextView Tv1;

  @NonNull
  public final TextView Tv2;

  @NonNull
  public final ConstraintLayout clMotion;

  @NonNull
  public final ConstraintLayout clPeople;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llMotion;

  @NonNull
  public final LinearLayout llPeople;

  @NonNull
  public final RelativeLayout rlAlarmInterval;

  @NonNull
  public final RelativeLayout rlAlarmTime;

  @NonNull
  public final RelativeLayout rlMotionSensitive;

  @NonNull
  public final RelativeLayout rlPeopleDetect;

  @NonNull
  public final RelativeLayout rlPeopleSensitive;

  @NonNull
  public final LinearLayout rootPeople;

  @NonNull
  public final SwitchCompat scMotion;

  @NonNull
  public final SwitchCompat scPeople;

  @NonNull
  public final SwitchCompat scPeopleDetect;

  /**
   * Comes from the SmartRefreshLayout library. The view with id srl must be that class, otherwise
   * the generic lookup's cast in bind throws ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView tvAlarmInterval;

  @NonNull
  public final TextView tvAlarmSoundLight;

  @NonNull
  public final TextView tvAlarmTime;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvCry;

  @NonNull
  public final TextView tvMotionSensitive;

  @NonNull
  public final TextView tvPeopleSensitive;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes every view bind has already checked for null, in the same order as the lookups. Adding a
   * view means changing the fields, this list, the assignments and bind together.
   */
  private ActivityAiotAlarmSettingBinding(@NonNull LinearLayout rootView, @NonNull TextView Tv1,
      @NonNull TextView Tv2, @NonNull ConstraintLayout clMotion, @NonNull ConstraintLayout clPeople,
      @NonNull ImageView ivBack, @NonNull LinearLayout llMotion, @NonNull LinearLayout llPeople,
      @NonNull RelativeLayout rlAlarmInterval, @NonNull RelativeLayout rlAlarmTime,
      @NonNull RelativeLayout rlMotionSensitive, @NonNull RelativeLayout rlPeopleDetect,
      @NonNull RelativeLayout rlPeopleSensitive, @NonNull LinearLayout rootPeople,
      @NonNull SwitchCompat scMotion, @NonNull SwitchCompat scPeople,
      @NonNull SwitchCompat scPeopleDetect, @NonNull SmartRefreshLayout srl,
      @NonNull TextView tvAlarmInterval, @NonNull TextView tvAlarmSoundLight,
      @NonNull TextView tvAlarmTime, @NonNull TextView tvArea, @NonNull TextView tvCry,
      @NonNull TextView tvMotionSensitive, @NonNull TextView tvPeopleSensitive,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.Tv1 = Tv1;
    this.Tv2 = Tv2;
    this.clMotion = clMotion;
    this.clPeople = clPeople;
    this.ivBack = ivBack;
    this.llMotion = llMotion;
    this.llPeople = llPeople;
    this.rlAlarmInterval = rlAlarmInterval;
    this.rlAlarmTime = rlAlarmTime;
    this.rlMotionSensitive = rlMotionSensitive;
    this.rlPeopleDetect = rlPeopleDetect;
    this.rlPeopleSensitive = rlPeopleSensitive;
    this.rootPeople = rootPeople;
    this.scMotion = scMotion;
    this.scPeople = scPeople;
    this.scPeopleDetect = scPeopleDetect;
    this.srl = srl;
    this.tvAlarmInterval = tvAlarmInterval;
    this.tvAlarmSoundLight = tvAlarmSoundLight;
    this.tvAlarmTime = tvAlarmTime;
    this.tvArea = tvArea;
    this.tvCry = tvCry;
    this.tvMotionSensitive = tvMotionSensitive;
    this.tvPeopleSensitive = tvPeopleSensitive;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same LinearLayout that bind received, not a new inflation.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout parameters are not resolved against any
   * container; use the three-argument form to supply one.
   */
  @NonNull
  public static ActivityAiotAlarmSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout parameters for the root from it, while the false
   * flag keeps the inflater from attaching; attaching is done afterwards only when attachToParent
   * is true. A true attachToParent therefore requires a non-null parent, because parent.addView is
   * called directly.
   */
  @NonNull
  public static ActivityAiotAlarmSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_aiot_alarm_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound even after it has been attached, so a missing view throws while the root
    // already sits in parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds the required ids, for example one inflated elsewhere.
   * Lookups run in order of the id names, _tv1 first and tv_title last, so the first absent id in
   * that order is the one reported.
   */
  @NonNull
  public static ActivityAiotAlarmSettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // A view that has this id but is not a TextView fails with ClassCastException at the
      // assignment, before the null check is reached.
      id = R.id._tv1;
      TextView Tv1 = ViewBindings.findChildViewById(rootView, id);
      if (Tv1 == null) {
        break missingId;
      }

      id = R.id._tv2;
      TextView Tv2 = ViewBindings.findChildViewById(rootView, id);
      if (Tv2 == null) {
        break missingId;
      }

      id = R.id.cl_motion;
      ConstraintLayout clMotion = ViewBindings.findChildViewById(rootView, id);
      if (clMotion == null) {
        break missingId;
      }

      id = R.id.cl_people;
      ConstraintLayout clPeople = ViewBindings.findChildViewById(rootView, id);
      if (clPeople == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_motion;
      LinearLayout llMotion = ViewBindings.findChildViewById(rootView, id);
      if (llMotion == null) {
        break missingId;
      }

      id = R.id.ll_people;
      LinearLayout llPeople = ViewBindings.findChildViewById(rootView, id);
      if (llPeople == null) {
        break missingId;
      }

      id = R.id.rl_alarm_interval;
      RelativeLayout rlAlarmInterval = ViewBindings.findChildViewById(rootView, id);
      if (rlAlarmInterval == null) {
        break missingId;
      }

      id = R.id.rl_alarm_time;
      RelativeLayout rlAlarmTime = ViewBindings.findChildViewById(rootView, id);
      if (rlAlarmTime == null) {
        break missingId;
      }

      id = R.id.rl_motion_sensitive;
      RelativeLayout rlMotionSensitive = ViewBindings.findChildViewById(rootView, id);
      if (rlMotionSensitive == null) {
        break missingId;
      }

      id = R.id.rl_people_detect;
      RelativeLayout rlPeopleDetect = ViewBindings.findChildViewById(rootView, id);
      if (rlPeopleDetect == null) {
        break missingId;
      }

      id = R.id.rl_people_sensitive;
      RelativeLayout rlPeopleSensitive = ViewBindings.findChildViewById(rootView, id);
      if (rlPeopleSensitive == null) {
        break missingId;
      }

      id = R.id.root_people;
      LinearLayout rootPeople = ViewBindings.findChildViewById(rootView, id);
      if (rootPeople == null) {
        break missingId;
      }

      id = R.id.sc_motion;
      SwitchCompat scMotion = ViewBindings.findChildViewById(rootView, id);
      if (scMotion == null) {
        break missingId;
      }

      id = R.id.sc_people;
      SwitchCompat scPeople = ViewBindings.findChildViewById(rootView, id);
      if (scPeople == null) {
        break missingId;
      }

      id = R.id.sc_people_detect;
      SwitchCompat scPeopleDetect = ViewBindings.findChildViewById(rootView, id);
      if (scPeopleDetect == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.tv_alarm_interval;
      TextView tvAlarmInterval = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmInterval == null) {
        break missingId;
      }

      id = R.id.tv_alarm_sound_light;
      TextView tvAlarmSoundLight = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmSoundLight == null) {
        break missingId;
      }

      id = R.id.tv_alarm_time;
      TextView tvAlarmTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmTime == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_cry;
      TextView tvCry = ViewBindings.findChildViewById(rootView, id);
      if (tvCry == null) {
        break missingId;
      }

      id = R.id.tv_motion_sensitive;
      TextView tvMotionSensitive = ViewBindings.findChildViewById(rootView, id);
      if (tvMotionSensitive == null) {
        break missingId;
      }

      id = R.id.tv_people_sensitive;
      TextView tvPeopleSensitive = ViewBindings.findChildViewById(rootView, id);
      if (tvPeopleSensitive == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all 25 lookups returned non-null; the root's cast here is the only check
      // of the root's own class.
      return new ActivityAiotAlarmSettingBinding((LinearLayout) rootView, Tv1, Tv2, clMotion,
          clPeople, ivBack, llMotion, llPeople, rlAlarmInterval, rlAlarmTime, rlMotionSensitive,
          rlPeopleDetect, rlPeopleSensitive, rootPeople, scMotion, scPeople, scPeopleDetect, srl,
          tvAlarmInterval, tvAlarmSoundLight, tvAlarmTime, tvArea, tvCry, tvMotionSensitive,
          tvPeopleSensitive, tvTitle);
    }
    // Reached only through a break. Example: if tv_area is absent, the lookups through
    // tv_alarm_time succeed and id is left as R.id.tv_area. getResourceName then turns it into a
    // name of the form package:id/tv_area for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches the exception, so it also escapes from both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
