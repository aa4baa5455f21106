/*
 * Binds the activity_cry_setting layout to typed fields: an ImageView, a RelativeLayout, a
 * SwitchCompat and two TextViews under a LinearLayout root. inflate builds the tree and hands it
 * to bind, which looks each view up by id and either builds the binding with all five or throws,
 * naming the first id that is missing.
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

public final class ActivityCrySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlSensitive;

  /**
   * The view under sc_cry must be an AppCompat SwitchCompat or a subclass, or the assignment in
   * bind throws a ClassCastException.
   */
  @NonNull
  public final SwitchCompat scCry;

  @NonNull
  public final TextView tvSensitive;

  @NonNull
  public final TextView tvTitle;

  private ActivityCrySettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RelativeLayout rlSensitive, @NonNull SwitchCompat scCry,
      @NonNull TextView tvSensitive, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rlSensitive = rlSensitive;
    this.scCry = scCry;
    this.tvSensitive = tvSensitive;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCrySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_cry_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so a failed bind leaves the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCrySettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from any check lands after this block with id pointing at the view that was not
    // found.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_sensitive;
      RelativeLayout rlSensitive = ViewBindings.findChildViewById(rootView, id);
      if (rlSensitive == null) {
        break missingId;
      }

      id = R.id.sc_cry;
      SwitchCompat scCry = ViewBindings.findChildViewById(rootView, id);
      if (scCry == null) {
        break missingId;
      }

      id = R.id.tv_sensitive;
      TextView tvSensitive = ViewBindings.findChildViewById(rootView, id);
      if (tvSensitive == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All five lookups succeeded; the root is cast to LinearLayout, which throws a
      // ClassCastException for any other root type.
      return new ActivityCrySettingBinding((LinearLayout) rootView, ivBack, rlSensitive, scCry,
          tvSensitive, tvTitle);
    }
    // For example, a layout without rl_sensitive gives id equal to R.id.rl_sensitive here, after
    // iv_back was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
