/*
 * Binds the view_qr_scan layout, a RelativeLayout root, to typed fields for three ImageViews, a
 * FinderView, a RayView, a nested RelativeLayout and two TextViews. inflate builds the layout and
 * hands its root to bind, and bind also works on a view inflated elsewhere. bind looks up all
 * eight ids in order and builds the object only if every one is found; otherwise it throws, naming
 * the first missing id.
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
import com.synevex.guangchun.ui.views.scan.FinderView;
import com.synevex.guangchun.ui.views.scan.RayView;

/**
 * @noinspection ALL
 */
public final class ViewQrScanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final FinderView finderView;

  @NonNull
  public final ImageView ivAlbum;

  @NonNull
  public final ImageView ivFlash;

  @NonNull
  public final RayView rayView;

  /**
   * A nested RelativeLayout found by id; it is a different view from rootView, which getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  private ViewQrScanBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull FinderView finderView, @NonNull ImageView ivAlbum, @NonNull ImageView ivFlash,
      @NonNull RayView rayView, @NonNull RelativeLayout rl, @NonNull TextView tvTips,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.back = back;
    this.finderView = finderView;
    this.ivAlbum = ivAlbum;
    this.ivFlash = ivFlash;
    this.rayView = rayView;
    this.rl = rl;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewQrScanBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must add getRoot to a container itself, and the
    // root's layout params are not resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewQrScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout root, which bind requires; attaching is done just
    // below when requested.
    View root = inflater.inflate(R.layout.view_qr_scan, parent, false);
    // Requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewQrScanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Ids are checked in the order back, finder_view, iv_album, iv_flash, ray_view, rl, tv_tips,
    // tv_title; if finder_view and tv_title are both missing, only finder_view is reported.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.finder_view;
      FinderView finderView = ViewBindings.findChildViewById(rootView, id);
      if (finderView == null) {
        break missingId;
      }

      id = R.id.iv_album;
      ImageView ivAlbum = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbum == null) {
        break missingId;
      }

      id = R.id.iv_flash;
      ImageView ivFlash = ViewBindings.findChildViewById(rootView, id);
      if (ivFlash == null) {
        break missingId;
      }

      id = R.id.ray_view;
      RayView rayView = ViewBindings.findChildViewById(rootView, id);
      if (rayView == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or this cast throws ClassCastException after all
      // lookups succeed.
      return new ViewQrScanBinding((RelativeLayout) rootView, back, finderView, ivAlbum, ivFlash,
          rayView, rl, tvTips, tvTitle);
    }
    // getResourceName turns the numeric id left by the break into a readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
