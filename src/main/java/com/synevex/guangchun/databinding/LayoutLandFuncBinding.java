/*
 * Binds layout_land_func, a LinearLayout root holding five image views and a nested LinearLayout.
 * The image views are ivChange, ivLandNight, ivLandPtz, ivLandQuality and ivLandTrack; the nested
 * layout is llLandScreen. Callers create the binding through inflate or wrap an existing tree
 * through bind. bind looks up the six ids in field order and builds the binding only once every
 * one is found. Nothing else is stored, so any visible state lives in the views themselves.
 */
package com.synevex.guangchun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevex.guangchun.R;

/**
 * Binds layout_land_func; bind throws if any of its views is missing.
 */
public final class LayoutLandFuncBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivChange;

  @NonNull
  public final ImageView ivLandNight;

  @NonNull
  public final ImageView ivLandPtz;

  @NonNull
  public final ImageView ivLandQuality;

  @NonNull
  public final ImageView ivLandTrack;

  /**
   * A child LinearLayout, separate from rootView; getRoot never returns it.
   */
  @NonNull
  public final LinearLayout llLandScreen;

  private LayoutLandFuncBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivChange, @NonNull ImageView ivLandNight, @NonNull ImageView ivLandPtz, @NonNull ImageView ivLandQuality, @NonNull ImageView ivLandTrack, @NonNull LinearLayout llLandScreen) {
    this.rootView = rootView;
    this.ivChange = ivChange;
    this.ivLandNight = ivLandNight;
    this.ivLandPtz = ivLandPtz;
    this.ivLandQuality = ivLandQuality;
    this.ivLandTrack = ivLandTrack;
    this.llLandScreen = llLandScreen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLandFuncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false lets parent supply layout params while the return value
   * stays the inflated view. addView then attaches it only when asked.
   */
  @NonNull
  public static LayoutLandFuncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_land_func, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLandFuncBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_change;
      ImageView ivChange = ViewBindings.findChildViewById(rootView, id);
      if (ivChange == null) {
        break missingId;
      }

      id = R.id.iv_land_night;
      ImageView ivLandNight = ViewBindings.findChildViewById(rootView, id);
      if (ivLandNight == null) {
        break missingId;
      }

      id = R.id.iv_land_ptz;
      ImageView ivLandPtz = ViewBindings.findChildViewById(rootView, id);
      if (ivLandPtz == null) {
        break missingId;
      }

      id = R.id.iv_land_quality;
      ImageView ivLandQuality = ViewBindings.findChildViewById(rootView, id);
      if (ivLandQuality == null) {
        break missingId;
      }

      id = R.id.iv_land_track;
      ImageView ivLandTrack = ViewBindings.findChildViewById(rootView, id);
      if (ivLandTrack == null) {
        break missingId;
      }

      // This is the only lookup that is not an ImageView. findChildViewById is generic, so the
      // declared LinearLayout type sets the cast, and a view with this id of another type fails
      // here with ClassCastException.
      id = R.id.ll_land_screen;
      LinearLayout llLandScreen = ViewBindings.findChildViewById(rootView, id);
      if (llLandScreen == null) {
        break missingId;
      }

      return new LayoutLandFuncBinding((LinearLayout) rootView, ivChange, ivLandNight, ivLandPtz, ivLandQuality, ivLandTrack, llLandScreen);
    }
    // Runs only after a break. For example, if iv_land_ptz is missing after the first two were
    // found, the message carries iv_land_ptz's name, resolved through the root's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
