/*
 * Binds the low-power alarm settings layout to typed references for twenty-five views. These are
 * five text views with underscore-prefixed ids, five constraint layouts, four SwitchCompat
 * toggles, a SeekBar with its text, a SmartRefreshLayout and several container layouts. inflate
 * builds the tree from R.layout.activity_low_power_alarm_setting and hands the root to bind. bind
 * resolves the views one at a time in a fixed order, and the first one not found ends the search
 * with a NullPointerException carrying that id's resource name. When all are found, the
 * constructor stores them in final fields, so the references stay tied to that one tree for the
 * binding's lifetime.
 */
package com.synevex.guangchun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.synevex.guangchun.R;

public final class ActivityLowPowerAlarmSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Tv1 through Tv5 are bound from the ids _tv1 through _tv5; each field name keeps the capital T
   * and drops the underscore.
   */
  @NonNull
  public final TextView Tv1;

  @NonNull
  public final TextView Tv2;

  @NonNull
  public final TextView Tv3;

  @NonNull
  public final TextView Tv4;

  @NonNull
  public final TextView Tv5;

  /**
   * The five constraint layouts are looked up by the ids cl_alarm_flash, cl_alarm_low_power,
   * cl_alarm_shutdown, cl_alarm_sound and cl_alarm_volume, and each must be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clAlarmFlash;

  @NonNull
  public final ConstraintLayout clAlarmLowPower;

  @NonNull
  public final ConstraintLayout clAlarmShutdown;

  @NonNull
  public final ConstraintLayout clAlarmSound;

  @NonNull
  public final ConstraintLayout clAlarmVolume;

  @NonNull
  public final ImageView ivBack;

  /**
   * A LinearLayout, unlike llAlarmSoundSet below, which is a RelativeLayout despite the same
   * prefix; the declared types follow the layout's view classes, not the names.
   */
  @NonNull
  public final LinearLayout llAlarmSound;

  /**
   * Typed as RelativeLayout; the view with id ll_alarm_sound_set must be that class or a subclass,
   * or bind fails with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout llAlarmSoundSet;

  @NonNull
  public final RelativeLayout rlAlarmSoundDuration;

  @NonNull
  public final LinearLayout rootAlarmSound;

  /**
   * The four toggles are AppCompat SwitchCompat views; each field exposes the widget itself, and
   * any reading or setting of its checked state is left to the code using the binding.
   */
  @NonNull
  public final SwitchCompat scAlarmSound;

  @NonNull
  public final SwitchCompat scFlash;

  @NonNull
  public final SwitchCompat scLowPower;

  @NonNull
  public final SwitchCompat scShutdown;

  /**
   * The SeekBar and tvVolProgress are separate references; nothing here links the bar's progress
   * to the text, so any caller that wants them in step must update both.
   */
  @NonNull
  public final SeekBar seekVolProgress;

  /**
   * A SmartRefreshLayout from the scwang smart refresh library, found by id srl like any other
   * child view.
   */
  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView tvAlarmDuration;

  @NonNull
  public final TextView tvAlarmSoundText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVolProgress;

  /**
   * Private, with twenty-five view parameters plus the root, all filled only by bind after every
   * lookup has succeeded.
   */
  private ActivityLowPowerAlarmSettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView Tv1, @NonNull TextView Tv2, @NonNull TextView Tv3, @NonNull TextView Tv4,
      @NonNull TextView Tv5, @NonNull ConstraintLayout clAlarmFlash,
      @NonNull ConstraintLayout clAlarmLowPower, @NonNull ConstraintLayout clAlarmShutdown,
      @NonNull ConstraintLayout clAlarmSound, @NonNull ConstraintLayout clAlarmVolume,
      @NonNull ImageView ivBack, @NonNull LinearLayout llAlarmSound,
      @NonNull RelativeLayout llAlarmSoundSet, @NonNull RelativeLayout rlAlarmSoundDuration,
      @NonNull LinearLayout rootAlarmSound, @NonNull SwitchCompat scAlarmSound,
      @NonNull SwitchCompat scFlash, @NonNull SwitchCompat scLowPower,
      @NonNull SwitchCompat scShutdown, @NonNull SeekBar seekVolProgress,
      @NonNull SmartRefreshLayout srl, @NonNull TextView tvAlarmDuration,
      @NonNull TextView tvAlarmSoundText, @NonNull TextView tvTitle,
      @NonNull TextView tvVolProgress) {
    this.rootView = rootView;
    this.Tv1 = Tv1;
    this.Tv2 = Tv2;
    this.Tv3 = Tv3;
    this.Tv4 = Tv4;
    this.Tv5 = Tv5;
    this.clAlarmFlash = clAlarmFlash;
    this.clAlarmLowPower = clAlarmLowPower;
    this.clAlarmShutdown = clAlarmShutdown;
    this.clAlarmSound = clAlarmSound;
    this.clAlarmVolume = clAlarmVolume;
    this.ivBack = ivBack;
    this.llAlarmSound = llAlarmSound;
    this.llAlarmSoundSet = llAlarmSoundSet;
    this.rlAlarmSoundDuration = rlAlarmSoundDuration;
    this.rootAlarmSound = rootAlarmSound;
    this.scAlarmSound = scAlarmSound;
    this.scFlash = scFlash;
    this.scLowPower = scLowPower;
    this.scShutdown = scShutdown;
    this.seekVolProgress = seekVolProgress;
    this.srl = srl;
    this.tvAlarmDuration = tvAlarmDuration;
    this.tvAlarmSoundText = tvAlarmSoundText;
    this.tvTitle = tvTitle;
    this.tvVolProgress = tvVolProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLowPowerAlarmSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned unattached and without
    // parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLowPowerAlarmSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when a parent is given, so the returned view is always the
    // layout root that bind needs; attaching, if asked for, is a separate addView step.
    View root = inflater.inflate(R.layout.activity_low_power_alarm_setting, parent, false);
    // Requires a non-null parent when true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLowPowerAlarmSettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id below.
    int id;
    missingId: {
      // Setting id before each search is what lets the code after the block name the failing view;
      // the order of these steps also decides which id is reported when several are absent.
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

      id = R.id._tv3;
      TextView Tv3 = ViewBindings.findChildViewById(rootView, id);
      if (Tv3 == null) {
        break missingId;
      }

      id = R.id._tv4;
      TextView Tv4 = ViewBindings.findChildViewById(rootView, id);
      if (Tv4 == null) {
        break missingId;
      }

      id = R.id._tv5;
      TextView Tv5 = ViewBindings.findChildViewById(rootView, id);
      if (Tv5 == null) {
        break missingId;
      }

      // Example: if _tv1 through _tv5 are all found but cl_alarm_flash is absent, the search stops
      // here with id at R.id.cl_alarm_flash, and none of the twenty later views are looked up.
      id = R.id.cl_alarm_flash;
      ConstraintLayout clAlarmFlash = ViewBindings.findChildViewById(rootView, id);
      if (clAlarmFlash == null) {
        break missingId;
      }

      id = R.id.cl_alarm_low_power;
      ConstraintLayout clAlarmLowPower = ViewBindings.findChildViewById(rootView, id);
      if (clAlarmLowPower == null) {
        break missingId;
      }

      id = R.id.cl_alarm_shutdown;
      ConstraintLayout clAlarmShutdown = ViewBindings.findChildViewById(rootView, id);
      if (clAlarmShutdown == null) {
        break missingId;
      }

      id = R.id.cl_alarm_sound;
      ConstraintLayout clAlarmSound = ViewBindings.findChildViewById(rootView, id);
      if (clAlarmSound == null) {
        break missingId;
      }

      id = R.id.cl_alarm_volume;
      ConstraintLayout clAlarmVolume = ViewBindings.findChildViewById(rootView, id);
      if (clAlarmVolume == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_alarm_sound;
      LinearLayout llAlarmSound = ViewBindings.findChildViewById(rootView, id);
      if (llAlarmSound == null) {
        break missingId;
      }

      // The lookup is typed as RelativeLayout, matching the field; a different class under this id
      // throws a ClassCastException.
      id = R.id.ll_alarm_sound_set;
      RelativeLayout llAlarmSoundSet = ViewBindings.findChildViewById(rootView, id);
      if (llAlarmSoundSet == null) {
        break missingId;
      }

      id = R.id.rl_alarm_sound_duration;
      RelativeLayout rlAlarmSoundDuration = ViewBindings.findChildViewById(rootView, id);
      if (rlAlarmSoundDuration == null) {
        break missingId;
      }

      id = R.id.root_alarm_sound;
      LinearLayout rootAlarmSound = ViewBindings.findChildViewById(rootView, id);
      if (rootAlarmSound == null) {
        break missingId;
      }

      id = R.id.sc_alarm_sound;
      SwitchCompat scAlarmSound = ViewBindings.findChildViewById(rootView, id);
      if (scAlarmSound == null) {
        break missingId;
      }

      id = R.id.sc_flash;
      SwitchCompat scFlash = ViewBindings.findChildViewById(rootView, id);
      if (scFlash == null) {
        break missingId;
      }

      id = R.id.sc_low_power;
      SwitchCompat scLowPower = ViewBindings.findChildViewById(rootView, id);
      if (scLowPower == null) {
        break missingId;
      }

      id = R.id.sc_shutdown;
      SwitchCompat scShutdown = ViewBindings.findChildViewById(rootView, id);
      if (scShutdown == null) {
        break missingId;
      }

      id = R.id.seek_vol_progress;
      SeekBar seekVolProgress = ViewBindings.findChildViewById(rootView, id);
      if (seekVolProgress == null) {
        break missingId;
      }

      // The same id, srl, is also used by the alarm-sound binding; each binding searches only
      // within its own root, so the two do not collide.
      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.tv_alarm_duration;
      TextView tvAlarmDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmDuration == null) {
        break missingId;
      }

      id = R.id.tv_alarm_sound_text;
      TextView tvAlarmSoundText = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmSoundText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_vol_progress;
      TextView tvVolProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvVolProgress == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; binding a tree whose root is another type throws
      // ClassCastException instead of returning.
      return new ActivityLowPowerAlarmSettingBinding((LinearLayout) rootView, Tv1, Tv2, Tv3, Tv4,
          Tv5, clAlarmFlash, clAlarmLowPower, clAlarmShutdown, clAlarmSound, clAlarmVolume, ivBack,
          llAlarmSound, llAlarmSoundSet, rlAlarmSoundDuration, rootAlarmSound, scAlarmSound, scFlash,
          scLowPower, scShutdown, seekVolProgress, srl, tvAlarmDuration, tvAlarmSoundText, tvTitle,
          tvVolProgress);
    }
    // getResourceName turns the numeric id into its full package, type and entry name, so the
    // message names the layout entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
