/*
 * Gives typed access to the views of layout_live_ptz_land: a RelativeLayout root with a
 * RockerView, three ImageViews, a nested RelativeLayout and a TextView. inflate builds the tree
 * and defers to bind. bind looks up six children by ID in a fixed order and throws, naming the
 * first one absent. Otherwise it constructs the binding with the root passed as both rootView and
 * rlLandPtz.
 */
package com.synevex.guangchun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevex.guangchun.R;
import com.synevex.guangchun.ui.views.RockerView;

public final class LayoutLivePtzLandBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClosePtz;

  @NonNull
  public final ImageView ivZoomBigLand;

  @NonNull
  public final ImageView ivZoomSmallLand;

  /**
   * A view of another class under land_rocker_view makes bind throw ClassCastException instead of
   * the missing-view error.
   */
  @NonNull
  public final RockerView landRockerView;

  @NonNull
  public final RelativeLayout rlLandDigit;

  /**
   * Holds the root view itself, not a child, so it is the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlLandPtz;

  @NonNull
  public final TextView tvZoomLand;

  private LayoutLivePtzLandBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivClosePtz, @NonNull ImageView ivZoomBigLand,
      @NonNull ImageView ivZoomSmallLand, @NonNull RockerView landRockerView,
      @NonNull RelativeLayout rlLandDigit, @NonNull RelativeLayout rlLandPtz,
      @NonNull TextView tvZoomLand) {
    this.rootView = rootView;
    this.ivClosePtz = ivClosePtz;
    this.ivZoomBigLand = ivZoomBigLand;
    this.ivZoomSmallLand = ivZoomSmallLand;
    this.landRockerView = landRockerView;
    this.rlLandDigit = rlLandDigit;
    this.rlLandPtz = rlLandPtz;
    this.tvZoomLand = tvZoomLand;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLivePtzLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLivePtzLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout's own root is returned. parent only supplies
    // LayoutParams, and addView below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_live_ptz_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLivePtzLandBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the shared error path when a required view is missing.
    int id;
    // id always holds the ID of the lookup in progress, so after a break it names the failing
    // view. For example, a tree lacking only tv_zoom_land passes five lookups and reports
    // tv_zoom_land.
    missingId: {
      id = R.id.iv_close_ptz;
      ImageView ivClosePtz = ViewBindings.findChildViewById(rootView, id);
      if (ivClosePtz == null) {
        break missingId;
      }

      id = R.id.iv_zoom_big_land;
      ImageView ivZoomBigLand = ViewBindings.findChildViewById(rootView, id);
      if (ivZoomBigLand == null) {
        break missingId;
      }

      id = R.id.iv_zoom_small_land;
      ImageView ivZoomSmallLand = ViewBindings.findChildViewById(rootView, id);
      if (ivZoomSmallLand == null) {
        break missingId;
      }

      id = R.id.land_rocker_view;
      RockerView landRockerView = ViewBindings.findChildViewById(rootView, id);
      if (landRockerView == null) {
        break missingId;
      }

      id = R.id.rl_land_digit;
      RelativeLayout rlLandDigit = ViewBindings.findChildViewById(rootView, id);
      if (rlLandDigit == null) {
        break missingId;
      }

      // Cast from the root rather than looked up, because the child lookups search beneath
      // rootView. A root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout rlLandPtz = (RelativeLayout) rootView;

      id = R.id.tv_zoom_land;
      TextView tvZoomLand = ViewBindings.findChildViewById(rootView, id);
      if (tvZoomLand == null) {
        break missingId;
      }

      return new LayoutLivePtzLandBinding((RelativeLayout) rootView, ivClosePtz, ivZoomBigLand,
          ivZoomSmallLand, landRockerView, rlLandDigit, rlLandPtz, tvZoomLand);
    }
    // getResourceName gives the package:type/name string used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
