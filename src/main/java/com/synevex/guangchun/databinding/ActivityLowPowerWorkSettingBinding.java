/*
 * Gives typed access to the views of the activity_low_power_work_setting layout. Both inflate
 * methods inflate that layout and pass its root to bind. bind looks up eighteen child views by ID
 * in a fixed order and throws at the first one that is absent. It calls the private constructor
 * only when every lookup succeeds, so no public field of a built object is null. The root is cast
 * to LinearLayout and returned by getRoot.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.synevex.guangchun.R;

/**
 * Objects can be made only through bind, because the constructor is private, and every field is
 * final, so a binding keeps the same views for its whole life.
 */
public final class ActivityLowPowerWorkSettingBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose LinearLayout return type narrows the View
   * declared by ViewBinding so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCheckConstant;

  @NonNull
  public final ImageView ivCheckHybrid;

  @NonNull
  public final ImageView ivCheckLow;

  @NonNull
  public final ImageView ivCheckSave;

  @NonNull
  public final LinearLayout llConstantMode;

  @NonNull
  public final LinearLayout llHybridMode;

  @NonNull
  public final LinearLayout llLowMode;

  @NonNull
  public final LinearLayout llSaveMode;

  @NonNull
  public final RelativeLayout rlQuality;

  @NonNull
  public final RelativeLayout rlRecordDuration;

  /**
   * Declared with the SmartRefreshLayout type, so the view under R.id.srl must be that class or a
   * subclass; otherwise the implicit cast in bind throws ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvQuality;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewConstant;

  @NonNull
  public final View viewHybrid;

  @NonNull
  public final View viewLow;

  /**
   * Stores each reference as given without checking it; the non-null guarantee comes from bind,
   * which calls this only after all eighteen lookups have returned views.
   */
  private ActivityLowPowerWorkSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivCheckConstant,
      @NonNull ImageView ivCheckHybrid, @NonNull ImageView ivCheckLow,
      @NonNull ImageView ivCheckSave, @NonNull LinearLayout llConstantMode,
      @NonNull LinearLayout llHybridMode, @NonNull LinearLayout llLowMode,
      @NonNull LinearLayout llSaveMode, @NonNull RelativeLayout rlQuality,
      @NonNull RelativeLayout rlRecordDuration, @NonNull SmartRefreshLayout srl,
      @NonNull TextView tvDuration, @NonNull TextView tvQuality, @NonNull TextView tvTitle,
      @NonNull View viewConstant, @NonNull View viewHybrid, @NonNull View viewLow) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCheckConstant = ivCheckConstant;
    this.ivCheckHybrid = ivCheckHybrid;
    this.ivCheckLow = ivCheckLow;
    this.ivCheckSave = ivCheckSave;
    this.llConstantMode = llConstantMode;
    this.llHybridMode = llHybridMode;
    this.llLowMode = llLowMode;
    this.llSaveMode = llSaveMode;
    this.rlQuality = rlQuality;
    this.rlRecordDuration = rlRecordDuration;
    this.srl = srl;
    this.tvDuration = tvDuration;
    this.tvQuality = tvQuality;
    this.tvTitle = tvTitle;
    this.viewConstant = viewConstant;
    this.viewHybrid = viewHybrid;
    this.viewLow = viewLow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is neither attached nor given layout parameters
   * from a container; the caller decides where it goes.
   */
  @NonNull
  public static ActivityLowPowerWorkSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLowPowerWorkSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, because with true the inflater would
    // return the parent instead of the layout's own root; the parent still supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.activity_low_power_work_setting, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it; with
    // false a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so an attached root stays in the parent even if bind throws for a
    // missing view.
    return bind(root);
  }

  /**
   * Accepts any view already inflated from this layout, not only roots made by inflate. Lookups
   * run in field order, so when several views are missing the exception names the first; for
   * example, with both iv_back and tv_title absent, it reports iv_back.
   */
  @NonNull
  public static ActivityLowPowerWorkSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the exception below can name the missing view.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw, with id
    // still holding the resource ID of the lookup that failed.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_check_constant;
      ImageView ivCheckConstant = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckConstant == null) {
        break missingId;
      }

      id = R.id.iv_check_hybrid;
      ImageView ivCheckHybrid = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckHybrid == null) {
        break missingId;
      }

      id = R.id.iv_check_low;
      ImageView ivCheckLow = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckLow == null) {
        break missingId;
      }

      id = R.id.iv_check_save;
      ImageView ivCheckSave = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckSave == null) {
        break missingId;
      }

      id = R.id.ll_constant_mode;
      LinearLayout llConstantMode = ViewBindings.findChildViewById(rootView, id);
      if (llConstantMode == null) {
        break missingId;
      }

      id = R.id.ll_hybrid_mode;
      LinearLayout llHybridMode = ViewBindings.findChildViewById(rootView, id);
      if (llHybridMode == null) {
        break missingId;
      }

      id = R.id.ll_low_mode;
      LinearLayout llLowMode = ViewBindings.findChildViewById(rootView, id);
      if (llLowMode == null) {
        break missingId;
      }

      id = R.id.ll_save_mode;
      LinearLayout llSaveMode = ViewBindings.findChildViewById(rootView, id);
      if (llSaveMode == null) {
        break missingId;
      }

      id = R.id.rl_quality;
      RelativeLayout rlQuality = ViewBindings.findChildViewById(rootView, id);
      if (rlQuality == null) {
        break missingId;
      }

      id = R.id.rl_record_duration;
      RelativeLayout rlRecordDuration = ViewBindings.findChildViewById(rootView, id);
      if (rlRecordDuration == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_quality;
      TextView tvQuality = ViewBindings.findChildViewById(rootView, id);
      if (tvQuality == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_constant;
      View viewConstant = ViewBindings.findChildViewById(rootView, id);
      if (viewConstant == null) {
        break missingId;
      }

      id = R.id.view_hybrid;
      View viewHybrid = ViewBindings.findChildViewById(rootView, id);
      if (viewHybrid == null) {
        break missingId;
      }

      id = R.id.view_low;
      View viewLow = ViewBindings.findChildViewById(rootView, id);
      if (viewLow == null) {
        break missingId;
      }

      // Reached only when every lookup found a view; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ActivityLowPowerWorkSettingBinding((LinearLayout) rootView, ivBack, ivCheckConstant,
          ivCheckHybrid, ivCheckLow, ivCheckSave, llConstantMode, llHybridMode, llLowMode,
          llSaveMode, rlQuality, rlRecordDuration, srl, tvDuration, tvQuality, tvTitle,
          viewConstant, viewHybrid, viewLow);
    }
    // getResourceName turns the integer ID into its package:type/entry name, so the message shows
    // a readable name instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
