/*
 * Wraps the activity_visitor_setting layout, exposing a back image and eleven TextViews under a
 * LinearLayout root as public final fields. Either inflate overload leads to bind, which finds the
 * twelve views by ID in a set order and passes them to the private constructor. Because bind
 * throws on the first absent view, an instance always holds every field. getRoot hands back the
 * root for display, and the fields are assigned once and never reassigned.
 */
package com.synevex.guangchun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevex.guangchun.R;

public final class ActivityVisitorSettingBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvDefault;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvPlayback;

  @NonNull
  public final TextView tvPtz;

  @NonNull
  public final TextView tvPush;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvShareTime;

  @NonNull
  public final TextView tvSound;

  @NonNull
  public final TextView tvSpeak;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVisitorName;

  /**
   * Assigns the arguments without validation, relying on bind having checked each one.
   */
  private ActivityVisitorSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull TextView tvDefault, @NonNull TextView tvDel, @NonNull TextView tvPlayback,
      @NonNull TextView tvPtz, @NonNull TextView tvPush, @NonNull TextView tvSave,
      @NonNull TextView tvShareTime, @NonNull TextView tvSound, @NonNull TextView tvSpeak,
      @NonNull TextView tvTitle, @NonNull TextView tvVisitorName) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvDefault = tvDefault;
    this.tvDel = tvDel;
    this.tvPlayback = tvPlayback;
    this.tvPtz = tvPtz;
    this.tvPush = tvPush;
    this.tvSave = tvSave;
    this.tvShareTime = tvShareTime;
    this.tvSound = tvSound;
    this.tvSpeak = tvSpeak;
    this.tvTitle = tvTitle;
    this.tvVisitorName = tvVisitorName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is inflated without container layout params and stays
   * detached.
   */
  @NonNull
  public static ActivityVisitorSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisitorSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own top view rather than the parent.
    // Attaching is left to the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_visitor_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVisitorSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before each lookup means the break carries the ID of the first null result. With
    // tv_save absent, the first six lookups succeed, the seventh fails and the code below reports
    // tv_save; tv_share_time and the views after it are never searched.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_default;
      TextView tvDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvDefault == null) {
        break missingId;
      }

      id = R.id.tv_del;
      TextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tv_playback;
      TextView tvPlayback = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayback == null) {
        break missingId;
      }

      id = R.id.tv_ptz;
      TextView tvPtz = ViewBindings.findChildViewById(rootView, id);
      if (tvPtz == null) {
        break missingId;
      }

      id = R.id.tv_push;
      TextView tvPush = ViewBindings.findChildViewById(rootView, id);
      if (tvPush == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_share_time;
      TextView tvShareTime = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTime == null) {
        break missingId;
      }

      id = R.id.tv_sound;
      TextView tvSound = ViewBindings.findChildViewById(rootView, id);
      if (tvSound == null) {
        break missingId;
      }

      id = R.id.tv_speak;
      TextView tvSpeak = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeak == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_visitor_name;
      TextView tvVisitorName = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitorName == null) {
        break missingId;
      }

      // Reached only when all twelve views were found; the root is cast, so a layout whose top
      // element is not a LinearLayout throws ClassCastException.
      return new ActivityVisitorSettingBinding((LinearLayout) rootView, ivBack, tvDefault, tvDel,
          tvPlayback, tvPtz, tvPush, tvSave, tvShareTime, tvSound, tvSpeak, tvTitle,
          tvVisitorName);
    }
    // The numeric ID is translated into its resource name so the message points at the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
