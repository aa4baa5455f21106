/*
 * Binds the children of the activity_low_power_storage_setting layout to typed fields, in the same
 * way as the setting-screen binding. inflate creates the layout root and passes it to bind, which
 * looks up each of the 13 required ids in order and builds the binding only if all of them are
 * found. A failure on any id throws at once and names that id, so a returned binding never holds a
 * null field.
 */
package com.synevex.guangchun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevex.guangchun.R;

public final class ActivityLowPowerStorageSettingBinding implements ViewBinding {
  /**
   * Must be a LinearLayout, because bind casts the root it receives to that type before
   * constructing the binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clSdcard;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llUse;

  @NonNull
  public final ProgressBar pbSdSize;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tvFormat;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvSurplus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUse;

  /**
   * Bound as a plain View, so any view class carrying the view id satisfies it. Only its presence
   * is checked. The same holds for view2.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  private ActivityLowPowerStorageSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clSdcard, @NonNull ImageView ivBack, @NonNull LinearLayout llUse,
      @NonNull ProgressBar pbSdSize, @NonNull TextView tv4, @NonNull TextView tvFormat,
      @NonNull TextView tvSize, @NonNull TextView tvState, @NonNull TextView tvSurplus,
      @NonNull TextView tvTitle, @NonNull TextView tvUse, @NonNull View view, @NonNull View view2) {
    this.rootView = rootView;
    this.clSdcard = clSdcard;
    this.ivBack = ivBack;
    this.llUse = llUse;
    this.pbSdSize = pbSdSize;
    this.tv4 = tv4;
    this.tvFormat = tvFormat;
    this.tvSize = tvSize;
    this.tvState = tvState;
    this.tvSurplus = tvSurplus;
    this.tvTitle = tvTitle;
    this.tvUse = tvUse;
    this.view = view;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLowPowerStorageSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLowPowerStorageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the call returns the layout root that bind expects.
    // Attaching, if requested, happens afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_low_power_storage_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLowPowerStorageSettingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // If cl_sdcard, iv_back and ll_use resolve but pb_sd_size does not, the block exits at the
    // fourth step with id still set to R.id.pb_sd_size, and the code after the block reports that
    // id. The later ids go unchecked.
    missingId: {
      id = R.id.cl_sdcard;
      ConstraintLayout clSdcard = ViewBindings.findChildViewById(rootView, id);
      if (clSdcard == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_use;
      LinearLayout llUse = ViewBindings.findChildViewById(rootView, id);
      if (llUse == null) {
        break missingId;
      }

      id = R.id.pb_sd_size;
      ProgressBar pbSdSize = ViewBindings.findChildViewById(rootView, id);
      if (pbSdSize == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_format;
      TextView tvFormat = ViewBindings.findChildViewById(rootView, id);
      if (tvFormat == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_surplus;
      TextView tvSurplus = ViewBindings.findChildViewById(rootView, id);
      if (tvSurplus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_use;
      TextView tvUse = ViewBindings.findChildViewById(rootView, id);
      if (tvUse == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Runs only after all 13 lookups succeed. A root that is not a LinearLayout fails the cast
      // here with a ClassCastException.
      return new ActivityLowPowerStorageSettingBinding((LinearLayout) rootView, clSdcard, ivBack,
          llUse, pbSdSize, tv4, tvFormat, tvSize, tvState, tvSurplus, tvTitle, tvUse, view, view2);
    }
    // Converts the last attempted id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
