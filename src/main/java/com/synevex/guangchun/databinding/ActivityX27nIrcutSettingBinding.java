/*
 * Exposes the activity_x27n_ircut_setting views, a back icon, two LinearLayout sections, an
 * anti-flicker row and label, and a SwitchCompat, as typed final fields. Construction runs
 * inflate, then bind, then the private constructor; bind looks up the six ids in order and aborts
 * with the first missing one, so a built instance never holds a null view. The root must itself be
 * a LinearLayout, which getRoot returns.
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

/**
 * Binds activity_x27n_ircut_setting; bind throws if any of its views is missing.
 */
public final class ActivityX27nIrcutSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
  public final TextView tvAntiFlicker;

  /**
   * Stores the views bind has already checked; there is no other way to create an instance.
   */
  private ActivityX27nIrcutSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull LinearLayout llLight, @NonNull LinearLayout llPilotLamp, @NonNull RelativeLayout rlAntiFlicker, @NonNull SwitchCompat scPilotLamp, @NonNull TextView tvAntiFlicker) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llLight = llLight;
    this.llPilotLamp = llPilotLamp;
    this.rlAntiFlicker = rlAntiFlicker;
    this.scPilotLamp = scPilotLamp;
    this.tvAntiFlicker = tvAntiFlicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityX27nIrcutSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment, so the caller must place the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityX27nIrcutSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach, so the value returned is the layout's root rather than
    // parent.
    View root = inflater.inflate(R.layout.activity_x27n_ircut_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityX27nIrcutSettingBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the shared error path with id
    // still holding the failing resource.
    missingId: {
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
      // Must be the appcompat SwitchCompat in the layout; a platform Switch there would make this
      // typed assignment throw ClassCastException.
      SwitchCompat scPilotLamp = ViewBindings.findChildViewById(rootView, id);
      if (scPilotLamp == null) {
        break missingId;
      }

      id = R.id.tv_anti_flicker;
      TextView tvAntiFlicker = ViewBindings.findChildViewById(rootView, id);
      if (tvAntiFlicker == null) {
        break missingId;
      }

      return new ActivityX27nIrcutSettingBinding((LinearLayout) rootView, ivBack, llLight, llPilotLamp, rlAntiFlicker, scPilotLamp, tvAntiFlicker);
    }
    // For example, if ll_pilot_lamp is absent, id still holds R.id.ll_pilot_lamp and the message
    // ends with id/ll_pilot_lamp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
