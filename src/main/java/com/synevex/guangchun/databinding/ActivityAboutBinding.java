/*
 * Holds typed references to the views of the activity_about layout, whose root must be a
 * LinearLayout. Both inflate methods create the layout and pass it to bind. bind looks up ten
 * child ids in a fixed order and either builds the binding or stops at the first id it cannot
 * find. All fields are final and set once, so a binding always points at the same views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevex.guangchun.R;

/**
 * Binds activity_about; bind throws if any of its views is missing.
 */
public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEngineeringMode;

  @NonNull
  public final RelativeLayout rlVersion;

  @NonNull
  public final TextView tvCallServer;

  @NonNull
  public final TextView tvDebugMode;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNewVersion;

  @NonNull
  public final TextView tvPrivacyAgreement;

  @NonNull
  public final TextView tvUserAgreement;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * view for null.
   */
  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull ImageView ivEngineeringMode, @NonNull RelativeLayout rlVersion, @NonNull TextView tvCallServer, @NonNull TextView tvDebugMode, @NonNull TextView tvName, @NonNull TextView tvNewVersion, @NonNull TextView tvPrivacyAgreement, @NonNull TextView tvUserAgreement, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivEngineeringMode = ivEngineeringMode;
    this.rlVersion = rlVersion;
    this.tvCallServer = tvCallServer;
    this.tvDebugMode = tvDebugMode;
    this.tvName = tvName;
    this.tvNewVersion = tvNewVersion;
    this.tvPrivacyAgreement = tvPrivacyAgreement;
    this.tvUserAgreement = tvUserAgreement;
    this.tvVersion = tvVersion;
  }

  /**
   * Returns the LinearLayout rather than a plain View, which narrows the ViewBinding return type
   * so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout is created detached and the caller attaches getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so inflate returns the layout root
    // instead of the parent. The root is then added by hand, which needs parent to be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it still names the view that was missing.
    int id;
    // Each failed lookup breaks out of this block to the throw below. Reaching the return means
    // all ten views were found.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_engineering_mode;
      ImageView ivEngineeringMode = ViewBindings.findChildViewById(rootView, id);
      if (ivEngineeringMode == null) {
        break missingId;
      }

      id = R.id.rl_version;
      RelativeLayout rlVersion = ViewBindings.findChildViewById(rootView, id);
      if (rlVersion == null) {
        break missingId;
      }

      id = R.id.tv_call_server;
      TextView tvCallServer = ViewBindings.findChildViewById(rootView, id);
      if (tvCallServer == null) {
        break missingId;
      }

      id = R.id.tv_debug_mode;
      TextView tvDebugMode = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugMode == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_new_version;
      TextView tvNewVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvNewVersion == null) {
        break missingId;
      }

      id = R.id.tv_privacy_agreement;
      TextView tvPrivacyAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyAgreement == null) {
        break missingId;
      }

      id = R.id.tv_user_agreement;
      TextView tvUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type raises
      // ClassCastException here.
      return new ActivityAboutBinding((LinearLayout) rootView, ivBack, ivEngineeringMode, rlVersion, tvCallServer, tvDebugMode, tvName, tvNewVersion, tvPrivacyAgreement, tvUserAgreement, tvVersion);
    }
    // Turns the numeric id into its resource name, such as com.synevex.guangchun:id/iv_back when
    // the first lookup fails, so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
