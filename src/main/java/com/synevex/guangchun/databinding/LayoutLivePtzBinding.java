/*
 * Holds typed references to the views of the layout_live_ptz layout, so callers reach its
 * containers, icons, text views, RockerView and RecyclerView without their own lookups. Both
 * inflate overloads build the view tree and pass its root to bind. bind finds each required child
 * by ID in a fixed order, stops at the first one absent and throws with that ID's resource name.
 * When every child is found, bind hands all of them to the private constructor, which only stores
 * them. The fields are final, so a binding keeps pointing at the tree it was built from for as
 * long as it lives.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevex.guangchun.R;
import com.synevex.guangchun.ui.views.RockerView;

/**
 * Instances come only from bind through the private constructor, so every public field is non-null
 * whenever a caller holds a binding.
 */
public final class LayoutLivePtzBinding implements ViewBinding {
  /**
   * The inflated root that getRoot returns; bind also stores the same object in rootPtz.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout Rl;

  @NonNull
  public final TextView Tv1;

  @NonNull
  public final ConstraintLayout clElectronic;

  /**
   * Typed LinearLayout, unlike the other cl-prefixed containers here, which are ConstraintLayouts.
   */
  @NonNull
  public final LinearLayout clFunc;

  @NonNull
  public final ConstraintLayout clMore;

  @NonNull
  public final ConstraintLayout clPtz;

  @NonNull
  public final ConstraintLayout clScene;

  /**
   * Bound as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View digitLine;

  @NonNull
  public final RelativeLayout electronicTitle;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivPtzClose;

  @NonNull
  public final ImageView ivZoomBig;

  @NonNull
  public final ImageView ivZoomSmall;

  @NonNull
  public final RelativeLayout ptzTitle;

  @NonNull
  public final RelativeLayout rlEdit;

  /**
   * Typed as the app's own RockerView, so a view of another class under rocker_ptz makes bind
   * throw ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final RockerView rockerPtz;

  /**
   * Not a child: bind fills this with the root view itself, so it and getRoot() return the same
   * object.
   */
  @NonNull
  public final ConstraintLayout rootPtz;

  @NonNull
  public final View sceneLine;

  /**
   * Only the view is bound here; bind sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView sceneRv;

  @NonNull
  public final RelativeLayout sceneTitle;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCloseCruise;

  @NonNull
  public final TextView tvOpenCruise;

  @NonNull
  public final TextView tvPtzRelocation;

  @NonNull
  public final TextView tvQuitCruise;

  @NonNull
  public final TextView tvQuitDigit;

  @NonNull
  public final TextView tvQuitScene;

  @NonNull
  public final TextView tvShowDigit;

  @NonNull
  public final TextView tvShowMore;

  @NonNull
  public final TextView tvShowScene;

  @NonNull
  public final TextView tvZoom;

  /**
   * Only stores the references. Many parameters share a type, so bind's argument order must match
   * this list exactly, because a swap between two TextViews would still compile and bind the wrong
   * views.
   */
  private LayoutLivePtzBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout Rl,
      @NonNull TextView Tv1, @NonNull ConstraintLayout clElectronic, @NonNull LinearLayout clFunc,
      @NonNull ConstraintLayout clMore, @NonNull ConstraintLayout clPtz,
      @NonNull ConstraintLayout clScene, @NonNull View digitLine,
      @NonNull RelativeLayout electronicTitle, @NonNull ImageView ivEdit,
      @NonNull ImageView ivPtzClose, @NonNull ImageView ivZoomBig, @NonNull ImageView ivZoomSmall,
      @NonNull RelativeLayout ptzTitle, @NonNull RelativeLayout rlEdit,
      @NonNull RockerView rockerPtz, @NonNull ConstraintLayout rootPtz, @NonNull View sceneLine,
      @NonNull RecyclerView sceneRv, @NonNull RelativeLayout sceneTitle, @NonNull TextView tvAll,
      @NonNull TextView tvCancel, @NonNull TextView tvCloseCruise, @NonNull TextView tvOpenCruise,
      @NonNull TextView tvPtzRelocation, @NonNull TextView tvQuitCruise,
      @NonNull TextView tvQuitDigit, @NonNull TextView tvQuitScene, @NonNull TextView tvShowDigit,
      @NonNull TextView tvShowMore, @NonNull TextView tvShowScene, @NonNull TextView tvZoom) {
    this.rootView = rootView;
    this.Rl = Rl;
    this.Tv1 = Tv1;
    this.clElectronic = clElectronic;
    this.clFunc = clFunc;
    this.clMore = clMore;
    this.clPtz = clPtz;
    this.clScene = clScene;
    this.digitLine = digitLine;
    this.electronicTitle = electronicTitle;
    this.ivEdit = ivEdit;
    this.ivPtzClose = ivPtzClose;
    this.ivZoomBig = ivZoomBig;
    this.ivZoomSmall = ivZoomSmall;
    this.ptzTitle = ptzTitle;
    this.rlEdit = rlEdit;
    this.rockerPtz = rockerPtz;
    this.rootPtz = rootPtz;
    this.sceneLine = sceneLine;
    this.sceneRv = sceneRv;
    this.sceneTitle = sceneTitle;
    this.tvAll = tvAll;
    this.tvCancel = tvCancel;
    this.tvCloseCruise = tvCloseCruise;
    this.tvOpenCruise = tvOpenCruise;
    this.tvPtzRelocation = tvPtzRelocation;
    this.tvQuitCruise = tvQuitCruise;
    this.tvQuitDigit = tvQuitDigit;
    this.tvQuitScene = tvQuitScene;
    this.tvShowDigit = tvShowDigit;
    this.tvShowMore = tvShowMore;
    this.tvShowScene = tvShowScene;
    this.tvZoom = tvZoom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLivePtzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLivePtzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root rather than parent.
    // The parent, when given, still supplies the root's LayoutParams, and the attaching is done
    // below.
    View root = inflater.inflate(R.layout.layout_live_ptz, parent, false);
    // A true flag with a null parent throws NullPointerException at addView, so callers that
    // attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so a missing view is reported only after the tree is already
    // attached to parent.
    return bind(root);
  }

  @NonNull
  public static LayoutLivePtzBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the shared error path when a required view is missing.
    int id;
    // id is set before each lookup, so after a break it holds the ID that failed. For example, if
    // only scene_rv is absent, every lookup through scene_line succeeds and the message names
    // scene_rv.
    missingId: {
      id = R.id._rl;
      RelativeLayout Rl = ViewBindings.findChildViewById(rootView, id);
      if (Rl == null) {
        break missingId;
      }

      id = R.id._tv1;
      TextView Tv1 = ViewBindings.findChildViewById(rootView, id);
      if (Tv1 == null) {
        break missingId;
      }

      id = R.id.cl_electronic;
      ConstraintLayout clElectronic = ViewBindings.findChildViewById(rootView, id);
      if (clElectronic == null) {
        break missingId;
      }

      id = R.id.cl_func;
      LinearLayout clFunc = ViewBindings.findChildViewById(rootView, id);
      if (clFunc == null) {
        break missingId;
      }

      id = R.id.cl_more;
      ConstraintLayout clMore = ViewBindings.findChildViewById(rootView, id);
      if (clMore == null) {
        break missingId;
      }

      id = R.id.cl_ptz;
      ConstraintLayout clPtz = ViewBindings.findChildViewById(rootView, id);
      if (clPtz == null) {
        break missingId;
      }

      id = R.id.cl_scene;
      ConstraintLayout clScene = ViewBindings.findChildViewById(rootView, id);
      if (clScene == null) {
        break missingId;
      }

      id = R.id.digit_line;
      View digitLine = ViewBindings.findChildViewById(rootView, id);
      if (digitLine == null) {
        break missingId;
      }

      id = R.id.electronic_title;
      RelativeLayout electronicTitle = ViewBindings.findChildViewById(rootView, id);
      if (electronicTitle == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_ptz_close;
      ImageView ivPtzClose = ViewBindings.findChildViewById(rootView, id);
      if (ivPtzClose == null) {
        break missingId;
      }

      id = R.id.iv_zoom_big;
      ImageView ivZoomBig = ViewBindings.findChildViewById(rootView, id);
      if (ivZoomBig == null) {
        break missingId;
      }

      id = R.id.iv_zoom_small;
      ImageView ivZoomSmall = ViewBindings.findChildViewById(rootView, id);
      if (ivZoomSmall == null) {
        break missingId;
      }

      id = R.id.ptz_title;
      RelativeLayout ptzTitle = ViewBindings.findChildViewById(rootView, id);
      if (ptzTitle == null) {
        break missingId;
      }

      id = R.id.rl_edit;
      RelativeLayout rlEdit = ViewBindings.findChildViewById(rootView, id);
      if (rlEdit == null) {
        break missingId;
      }

      id = R.id.rocker_ptz;
      RockerView rockerPtz = ViewBindings.findChildViewById(rootView, id);
      if (rockerPtz == null) {
        break missingId;
      }

      // Taken from rootView directly rather than searched for, because the child lookups search
      // only beneath the root. A root of another class throws ClassCastException here, before the
      // remaining fifteen lookups run.
      ConstraintLayout rootPtz = (ConstraintLayout) rootView;

      id = R.id.scene_line;
      View sceneLine = ViewBindings.findChildViewById(rootView, id);
      if (sceneLine == null) {
        break missingId;
      }

      id = R.id.scene_rv;
      RecyclerView sceneRv = ViewBindings.findChildViewById(rootView, id);
      if (sceneRv == null) {
        break missingId;
      }

      id = R.id.scene_title;
      RelativeLayout sceneTitle = ViewBindings.findChildViewById(rootView, id);
      if (sceneTitle == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_close_cruise;
      TextView tvCloseCruise = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseCruise == null) {
        break missingId;
      }

      id = R.id.tv_open_cruise;
      TextView tvOpenCruise = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenCruise == null) {
        break missingId;
      }

      id = R.id.tv_ptz_relocation;
      TextView tvPtzRelocation = ViewBindings.findChildViewById(rootView, id);
      if (tvPtzRelocation == null) {
        break missingId;
      }

      id = R.id.tv_quit_cruise;
      TextView tvQuitCruise = ViewBindings.findChildViewById(rootView, id);
      if (tvQuitCruise == null) {
        break missingId;
      }

      id = R.id.tv_quit_digit;
      TextView tvQuitDigit = ViewBindings.findChildViewById(rootView, id);
      if (tvQuitDigit == null) {
        break missingId;
      }

      id = R.id.tv_quit_scene;
      TextView tvQuitScene = ViewBindings.findChildViewById(rootView, id);
      if (tvQuitScene == null) {
        break missingId;
      }

      id = R.id.tv_show_digit;
      TextView tvShowDigit = ViewBindings.findChildViewById(rootView, id);
      if (tvShowDigit == null) {
        break missingId;
      }

      id = R.id.tv_show_more;
      TextView tvShowMore = ViewBindings.findChildViewById(rootView, id);
      if (tvShowMore == null) {
        break missingId;
      }

      id = R.id.tv_show_scene;
      TextView tvShowScene = ViewBindings.findChildViewById(rootView, id);
      if (tvShowScene == null) {
        break missingId;
      }

      id = R.id.tv_zoom;
      TextView tvZoom = ViewBindings.findChildViewById(rootView, id);
      if (tvZoom == null) {
        break missingId;
      }

      // Reached only when all 31 lookups found a view. The root is passed twice, as rootView and
      // as rootPtz.
      return new LayoutLivePtzBinding((ConstraintLayout) rootView, Rl, Tv1, clElectronic, clFunc,
          clMore, clPtz, clScene, digitLine, electronicTitle, ivEdit, ivPtzClose, ivZoomBig,
          ivZoomSmall, ptzTitle, rlEdit, rockerPtz, rootPtz, sceneLine, sceneRv, sceneTitle, tvAll,
          tvCancel, tvCloseCruise, tvOpenCruise, tvPtzRelocation, tvQuitCruise, tvQuitDigit,
          tvQuitScene, tvShowDigit, tvShowMore, tvShowScene, tvZoom);
    }
    // Runs only after a break. getResourceName turns the numeric ID into its package:type/name
    // form for the message, and throws Resources.NotFoundException if these resources do not know
    // the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, because no later ID is checked once a lookup fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
