/*
 * Binds the activity_alarm_audio_light_setting layout to eleven typed child views and its
 * LinearLayout root. inflate creates the tree, and bind resolves each id in order and constructs
 * the binding only when every one resolves, so no public field is ever null. Two SwitchCompat
 * views are exposed directly, along with the containers rootAudio and rootLight. The first missing
 * id stops binding with a NullPointerException that carries its resource name.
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

import com.synevex.guangchun.R;

public final class ActivityAlarmAudioLightSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from id _tv1. The field drops the underscore and starts with a capital, so search the
   * layout for _tv1 rather than Tv1; Tv2 follows the same pattern with _tv2.
   */
  @NonNull
  public final TextView Tv1;

  @NonNull
  public final TextView Tv2;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlAlarmAudio;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * Despite the name, this is a child ConstraintLayout found under root_audio, not the binding's
   * root, which is rootView via getRoot.
   */
  @NonNull
  public final ConstraintLayout rootAudio;

  /**
   * Also a LinearLayout like rootView, but a separate child resolved from root_light.
   */
  @NonNull
  public final LinearLayout rootLight;

  /**
   * The layout element under sc_audio must be a SwitchCompat or a subclass; otherwise bind fails
   * on the assignment cast.
   */
  @NonNull
  public final SwitchCompat scAudio;

  @NonNull
  public final SwitchCompat scLight;

  @NonNull
  public final TextView tvAudioContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, passing its locals _tv1 and _tv2 as Tv1 and Tv2. The argument order must
   * match, since several parameters share the TextView type.
   */
  private ActivityAlarmAudioLightSettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView Tv1, @NonNull TextView Tv2, @NonNull ImageView ivBack,
      @NonNull RelativeLayout rlAlarmAudio, @NonNull RelativeLayout rlTitle,
      @NonNull ConstraintLayout rootAudio, @NonNull LinearLayout rootLight,
      @NonNull SwitchCompat scAudio, @NonNull SwitchCompat scLight,
      @NonNull TextView tvAudioContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.Tv1 = Tv1;
    this.Tv2 = Tv2;
    this.ivBack = ivBack;
    this.rlAlarmAudio = rlAlarmAudio;
    this.rlTitle = rlTitle;
    this.rootAudio = rootAudio;
    this.rootLight = rootLight;
    this.scAudio = scAudio;
    this.scLight = scLight;
    this.tvAudioContent = tvAudioContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlarmAudioLightSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmAudioLightSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the new view, not parent, comes back for bind; attaching with a
    // null parent would fail at addView.
    View root = inflater.inflate(R.layout.activity_alarm_audio_light_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmAudioLightSettingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      // _tv1 is resolved first, so a tree missing both _tv1 and sc_light is reported as missing
      // _tv1.
      id = R.id._tv1;
      TextView _tv1 = ViewBindings.findChildViewById(rootView, id);
      if (_tv1 == null) {
        break missingId;
      }

      id = R.id._tv2;
      TextView _tv2 = ViewBindings.findChildViewById(rootView, id);
      if (_tv2 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_alarm_audio;
      RelativeLayout rlAlarmAudio = ViewBindings.findChildViewById(rootView, id);
      if (rlAlarmAudio == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.root_audio;
      ConstraintLayout rootAudio = ViewBindings.findChildViewById(rootView, id);
      if (rootAudio == null) {
        break missingId;
      }

      id = R.id.root_light;
      LinearLayout rootLight = ViewBindings.findChildViewById(rootView, id);
      if (rootLight == null) {
        break missingId;
      }

      id = R.id.sc_audio;
      SwitchCompat scAudio = ViewBindings.findChildViewById(rootView, id);
      if (scAudio == null) {
        break missingId;
      }

      id = R.id.sc_light;
      SwitchCompat scLight = ViewBindings.findChildViewById(rootView, id);
      if (scLight == null) {
        break missingId;
      }

      id = R.id.tv_audio_content;
      TextView tvAudioContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the root must be a LinearLayout for this
      // cast.
      return new ActivityAlarmAudioLightSettingBinding((LinearLayout) rootView, _tv1, _tv2, ivBack,
          rlAlarmAudio, rlTitle, rootAudio, rootLight, scAudio, scLight, tvAudioContent, tvTitle);
    }
    // id names the first lookup that returned null, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
