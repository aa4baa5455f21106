/*
 * Holds the views of activity_x27n_sound_setting: a back icon, a SeekBar for the mic level, and
 * two labels. A caller inflates through inflate, which passes the new tree to bind, or binds an
 * existing tree directly; bind fails on the first of the four ids it cannot find. Once built, the
 * object only hands out the same view references and the root LinearLayout.
 */
package com.synevex.guangchun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevex.guangchun.R;

/**
 * Binds activity_x27n_sound_setting; bind throws if any of its views is missing.
 */
public final class ActivityX27nSoundSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SeekBar seekMicProgress;

  @NonNull
  public final TextView tvDefault;

  @NonNull
  public final TextView tvMicProgress;

  /**
   * Reached only from bind, once all four views are known to exist.
   */
  private ActivityX27nSoundSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull SeekBar seekMicProgress, @NonNull TextView tvDefault, @NonNull TextView tvMicProgress) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.seekMicProgress = seekMicProgress;
    this.tvDefault = tvDefault;
    this.tvMicProgress = tvMicProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityX27nSoundSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so layout_ attributes on the layout root are ignored and the caller must
    // attach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityX27nSoundSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_x27n_sound_setting, parent, false);
    // attachToParent true requires a non-null parent; the inflate call above never attaches by
    // itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityX27nSoundSettingBinding bind(@NonNull View rootView) {
    // Shared by all four steps; whatever it holds at a break is the id reported.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.seek_mic_progress;
      // Typed as SeekBar, so the layout must use that class or a subclass here.
      SeekBar seekMicProgress = ViewBindings.findChildViewById(rootView, id);
      if (seekMicProgress == null) {
        break missingId;
      }

      id = R.id.tv_default;
      TextView tvDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvDefault == null) {
        break missingId;
      }

      id = R.id.tv_mic_progress;
      TextView tvMicProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvMicProgress == null) {
        break missingId;
      }

      return new ActivityX27nSoundSettingBinding((LinearLayout) rootView, ivBack, seekMicProgress, tvDefault, tvMicProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
