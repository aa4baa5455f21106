/*
 * Inflates the activity_low_power_ircut_setting layout and holds typed references to its
 * LinearLayout root and 20 child views. Both inflate overloads end in bind, which looks each
 * required id up under the root in a fixed order and only then calls the private constructor. bind
 * can also be called directly on a view inflated elsewhere. If any id is not found, no binding is
 * built and a NullPointerException names the first missing id. The fields are final and set once,
 * so a binding always points at the views of the one root it was built from.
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

public final class ActivityLowPowerIrcutSettingBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is typed LinearLayout because bind casts the root it is given to that
   * class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public view field below, this is never null: the constructor only runs after bind
   * has found all 20 children.
   */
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
  public final LinearLayout llLight;

  @NonNull
  public final LinearLayout llPilotLamp;

  @NonNull
  public final RelativeLayout rlAntiFlicker;

  @NonNull
  public final SwitchCompat scPilotLamp;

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
   * Private, so bind is the only way in. It only stores the references and does no checks of its
   * own.
   */
  private ActivityLowPowerIrcutSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout cl1, @NonNull ConstraintLayout clModeDouble,
      @NonNull ConstraintLayout clModeFullColor, @NonNull ConstraintLayout clModeInfrared,
      @NonNull ImageView ivBack, @NonNull LinearLayout llLight, @NonNull LinearLayout llPilotLamp,
      @NonNull RelativeLayout rlAntiFlicker, @NonNull SwitchCompat scPilotLamp,
      @NonNull SmartRefreshLayout srl, @NonNull TextView tv1, @NonNull TextView tv11,
      @NonNull TextView tv12, @NonNull TextView tv21, @NonNull TextView tv22,
      @NonNull TextView tv31, @NonNull TextView tv32, @NonNull TextView tvAntiFlicker,
      @NonNull TextView tvSave, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cl1 = cl1;
    this.clModeDouble = clModeDouble;
    this.clModeFullColor = clModeFullColor;
    this.clModeInfrared = clModeInfrared;
    this.ivBack = ivBack;
    this.llLight = llLight;
    this.llPilotLamp = llPilotLamp;
    this.rlAntiFlicker = rlAntiFlicker;
    this.scPilotLamp = scPilotLamp;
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
    // Returns the same view object that bind received, so adding it to a parent shows exactly the
    // views these fields point to.
    return rootView;
  }

  @NonNull
  public static ActivityLowPowerIrcutSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent, and nothing attaches
    // it; the caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLowPowerIrcutSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to that parent, while passing
    // false keeps it from attaching; the addView below does that step instead. When attachToParent
    // is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_low_power_ircut_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so if bind throws for a missing view, the root has already
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityLowPowerIrcutSettingBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still held in `id`.
    int id;
    missingId: {
      // Lookups run in this fixed order. When several ids are missing, only the first one in this
      // sequence is reported.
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

      id = R.id.ll_light;
      LinearLayout llLight = ViewBindings.findChildViewById(rootView, id);
      if (llLight == null) {
        break missingId;
      }

      id = R.id.ll_pilot_lamp;
      LinearLayout llPilotLamp = ViewBindings.findChildViewById(rootView, id);
      if (llPilotLamp == null) {
        break missingId;
      }

      id = R.id.rl_anti_flicker;
      RelativeLayout rlAntiFlicker = ViewBindings.findChildViewById(rootView, id);
      if (rlAntiFlicker == null) {
        break missingId;
      }

      id = R.id.sc_pilot_lamp;
      SwitchCompat scPilotLamp = ViewBindings.findChildViewById(rootView, id);
      if (scPilotLamp == null) {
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

      // The cast needs the root itself to be a LinearLayout. Otherwise a ClassCastException is
      // thrown even though all 20 children were found.
      return new ActivityLowPowerIrcutSettingBinding((LinearLayout) rootView, cl1, clModeDouble,
          clModeFullColor, clModeInfrared, ivBack, llLight, llPilotLamp, rlAntiFlicker, scPilotLamp,
          srl, tv1, tv11, tv12, tv21, tv22, tv31, tv32, tvAntiFlicker, tvSave, tvTitle);
    }
    // Example: if only tv_save is absent, the first 18 lookups succeed and the break leaves id
    // equal to R.id.tv_save. getResourceName turns that into its full package:id/tv_save name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, so a caller that gets a binding can use every field
    // without a null check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
