/*
 * Binds the views of the activity_area_setting layout to typed fields. inflate builds the view
 * tree from that layout and hands its root to bind, which looks up fifteen child views by id and
 * passes them, with the root, to the private constructor. A caller either inflates a new tree or
 * binds a root that was already inflated, then reads the public final fields, while getRoot
 * returns the LinearLayout at the top. Each instance holds only its own views, and every field is
 * set once and is never null, because bind refuses to build an instance if any lookup fails.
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

import com.welteren.gcd10000.core.device.custom.Monitor;
import com.synevex.guangchun.R;

public final class ActivityAreaSettingBinding implements ViewBinding {
  /**
   * Top view of the inflated tree, reachable only through getRoot; bind casts it to LinearLayout,
   * so a layout with another root type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llRoot;

  /**
   * Held as the Monitor type; the assignment in bind casts to that type, so a view of another
   * class under monitor_view fails with a ClassCastException.
   */
  @NonNull
  public final Monitor monitorView;

  @NonNull
  public final RelativeLayout rlAlert;

  @NonNull
  public final RelativeLayout rlMonitor;

  @NonNull
  public final RelativeLayout rlTarget;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final SwitchCompat scAlert;

  @NonNull
  public final SwitchCompat scTarget;

  @NonNull
  public final TextView tvAlert;

  @NonNull
  public final TextView tvClearArea;

  @NonNull
  public final TextView tvSaveArea;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed only as View, so any widget class under view_panel is accepted.
   */
  @NonNull
  public final View viewPanel;

  /**
   * Private so that bind is the only way to create an instance, which means each argument has
   * already been checked for null.
   */
  private ActivityAreaSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llRoot, @NonNull Monitor monitorView, @NonNull RelativeLayout rlAlert,
      @NonNull RelativeLayout rlMonitor, @NonNull RelativeLayout rlTarget,
      @NonNull RelativeLayout rlTitle, @NonNull SwitchCompat scAlert,
      @NonNull SwitchCompat scTarget, @NonNull TextView tvAlert, @NonNull TextView tvClearArea,
      @NonNull TextView tvSaveArea, @NonNull TextView tvTips, @NonNull TextView tvTitle,
      @NonNull View viewPanel) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llRoot = llRoot;
    this.monitorView = monitorView;
    this.rlAlert = rlAlert;
    this.rlMonitor = rlMonitor;
    this.rlTarget = rlTarget;
    this.rlTitle = rlTitle;
    this.scAlert = scAlert;
    this.scTarget = scTarget;
    this.tvAlert = tvAlert;
    this.tvClearArea = tvClearArea;
    this.tvSaveArea = tvSaveArea;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.viewPanel = viewPanel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates without a parent, so the root's layout parameters are not built for any
   * container and nothing is attached.
   */
  @NonNull
  public static ActivityAreaSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAreaSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand below, so the inflater returns the
    // layout's own root rather than the parent, and bind receives the right view.
    View root = inflater.inflate(R.layout.activity_area_setting, parent, false);
    // With attachToParent true the parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout; the checks run in field order and stop at
   * the first missing id.
   */
  @NonNull
  public static ActivityAreaSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets every failed lookup jump to one error path while id still holds the
    // id that failed.
    missingId: {
      // Setting id before each lookup keeps the error message right; for example, if tv_tips is
      // absent, id equals R.id.tv_tips when the break happens and the message names it.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.monitor_view;
      Monitor monitorView = ViewBindings.findChildViewById(rootView, id);
      if (monitorView == null) {
        break missingId;
      }

      id = R.id.rl_alert;
      RelativeLayout rlAlert = ViewBindings.findChildViewById(rootView, id);
      if (rlAlert == null) {
        break missingId;
      }

      id = R.id.rl_monitor;
      RelativeLayout rlMonitor = ViewBindings.findChildViewById(rootView, id);
      if (rlMonitor == null) {
        break missingId;
      }

      id = R.id.rl_target;
      RelativeLayout rlTarget = ViewBindings.findChildViewById(rootView, id);
      if (rlTarget == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.sc_alert;
      SwitchCompat scAlert = ViewBindings.findChildViewById(rootView, id);
      if (scAlert == null) {
        break missingId;
      }

      id = R.id.sc_target;
      SwitchCompat scTarget = ViewBindings.findChildViewById(rootView, id);
      if (scTarget == null) {
        break missingId;
      }

      id = R.id.tv_alert;
      TextView tvAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvAlert == null) {
        break missingId;
      }

      id = R.id.tv_clear_area;
      TextView tvClearArea = ViewBindings.findChildViewById(rootView, id);
      if (tvClearArea == null) {
        break missingId;
      }

      id = R.id.tv_save_area;
      TextView tvSaveArea = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveArea == null) {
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

      id = R.id.view_panel;
      View viewPanel = ViewBindings.findChildViewById(rootView, id);
      if (viewPanel == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded.
      return new ActivityAreaSettingBinding((LinearLayout) rootView, ivBack, llRoot, monitorView,
          rlAlert, rlMonitor, rlTarget, rlTitle, scAlert, scTarget, tvAlert, tvClearArea,
          tvSaveArea, tvTips, tvTitle, viewPanel);
    }
    // Turns the numeric id into its resource name (package:type/entry) so the exception says which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
