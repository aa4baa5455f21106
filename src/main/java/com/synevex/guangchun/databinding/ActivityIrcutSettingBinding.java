/*
 * Gives typed access to the eighteen child views of the activity_ircut_setting layout and its
 * LinearLayout root. inflate creates the tree from that layout and passes the root to bind. bind
 * resolves the ids one by one and either builds the instance through the private constructor or
 * throws, naming the first absent id. The class only holds these references; reading or changing
 * what the views show is left to callers.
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

/**
 * 滤色片配置
 */
public final class ActivityIrcutSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final ConstraintLayout clModeDouble;

  @NonNull
  public final ConstraintLayout clModeFullColor;

  @NonNull
  public final ConstraintLayout clModeInfrared;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlAntiFlicker;

  /**
   * Declared as AppCompat's SwitchCompat, so the view under sc_face must be that class or a
   * subclass. A framework Switch there would throw ClassCastException when bind assigns the lookup
   * result.
   */
  @NonNull
  public final SwitchCompat scFace;

  /**
   * Typed as the refresh library's SmartRefreshLayout, so the layout must use that widget, or a
   * subclass, under the id srl.
   */
  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv11;

  @NonNull
  public final TextView tv12;

  @NonNull
  public final TextView tv21;

  @NonNull
  public final TextView tv22;

  @NonNull
  public final TextView tv31;

  @NonNull
  public final TextView tv32;

  @NonNull
  public final TextView tvAntiFlicker;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to obtain an instance, and every field is guaranteed
   * non-null.
   */
  private ActivityIrcutSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout cl1, @NonNull ConstraintLayout clModeDouble,
      @NonNull ConstraintLayout clModeFullColor, @NonNull ConstraintLayout clModeInfrared,
      @NonNull ImageView ivBack, @NonNull RelativeLayout rlAntiFlicker,
      @NonNull SwitchCompat scFace, @NonNull SmartRefreshLayout srl, @NonNull TextView tv1,
      @NonNull TextView tv11, @NonNull TextView tv12, @NonNull TextView tv21, @NonNull TextView tv22,
      @NonNull TextView tv31, @NonNull TextView tv32, @NonNull TextView tvAntiFlicker,
      @NonNull TextView tvSave, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cl1 = cl1;
    this.clModeDouble = clModeDouble;
    this.clModeFullColor = clModeFullColor;
    this.clModeInfrared = clModeInfrared;
    this.ivBack = ivBack;
    this.rlAntiFlicker = rlAntiFlicker;
    this.scFace = scFace;
    this.srl = srl;
    this.tv1 = tv1;
    this.tv11 = tv11;
    this.tv12 = tv12;
    this.tv21 = tv21;
    this.tv22 = tv22;
    this.tv31 = tv31;
    this.tv32 = tv32;
    this.tvAntiFlicker = tvAntiFlicker;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIrcutSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIrcutSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so it never attaches on its own; parent, if given, only
    // supplies layout params. The addView below does the attaching and requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ircut_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIrcutSettingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom, and the first null breaks out with id naming that view. For
    // example, if only cl_mode_infrared were absent, the first three succeed, id is
    // R.id.cl_mode_infrared at exit, and the fourteen lookups after it are skipped.
    missingId: {
      id = R.id.cl1;
      ConstraintLayout cl1 = ViewBindings.findChildViewById(rootView, id);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.cl_mode_double;
      ConstraintLayout clModeDouble = ViewBindings.findChildViewById(rootView, id);
      if (clModeDouble == null) {
        break missingId;
      }

      // Field names follow the ids with underscores removed and the next letter capitalized, so
      // cl_mode_full_color becomes clModeFullColor. Underscores between digits are simply dropped,
      // so check the id used in bind, not the field name, when editing the layout.
      id = R.id.cl_mode_full_color;
      ConstraintLayout clModeFullColor = ViewBindings.findChildViewById(rootView, id);
      if (clModeFullColor == null) {
        break missingId;
      }

      id = R.id.cl_mode_infrared;
      ConstraintLayout clModeInfrared = ViewBindings.findChildViewById(rootView, id);
      if (clModeInfrared == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_anti_flicker;
      RelativeLayout rlAntiFlicker = ViewBindings.findChildViewById(rootView, id);
      if (rlAntiFlicker == null) {
        break missingId;
      }

      id = R.id.sc_face;
      SwitchCompat scFace = ViewBindings.findChildViewById(rootView, id);
      if (scFace == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv1_1;
      TextView tv11 = ViewBindings.findChildViewById(rootView, id);
      if (tv11 == null) {
        break missingId;
      }

      id = R.id.tv1_2;
      TextView tv12 = ViewBindings.findChildViewById(rootView, id);
      if (tv12 == null) {
        break missingId;
      }

      id = R.id.tv2_1;
      TextView tv21 = ViewBindings.findChildViewById(rootView, id);
      if (tv21 == null) {
        break missingId;
      }

      id = R.id.tv2_2;
      TextView tv22 = ViewBindings.findChildViewById(rootView, id);
      if (tv22 == null) {
        break missingId;
      }

      id = R.id.tv3_1;
      TextView tv31 = ViewBindings.findChildViewById(rootView, id);
      if (tv31 == null) {
        break missingId;
      }

      id = R.id.tv3_2;
      TextView tv32 = ViewBindings.findChildViewById(rootView, id);
      if (tv32 == null) {
        break missingId;
      }

      id = R.id.tv_anti_flicker;
      TextView tvAntiFlicker = ViewBindings.findChildViewById(rootView, id);
      if (tvAntiFlicker == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eighteen views were found; the cast of rootView to LinearLayout
      // happens here and throws ClassCastException for any other root type.
      return new ActivityIrcutSettingBinding((LinearLayout) rootView, cl1, clModeDouble,
          clModeFullColor, clModeInfrared, ivBack, rlAntiFlicker, scFace, srl, tv1, tv11, tv12,
          tv21, tv22, tv31, tv32, tvAntiFlicker, tvSave, tvTitle);
    }
    // getResourceName gives the full name of the failing id for the message; bind keeps failing
    // until the layout contains every required id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
