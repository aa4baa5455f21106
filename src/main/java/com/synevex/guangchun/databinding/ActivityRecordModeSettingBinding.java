/*
 * Builds the record-mode settings screen and holds its views. inflate creates the
 * activity_record_mode_setting layout and passes the root to bind. bind looks up twelve required
 * child views by ID and stores them, with the LinearLayout root, in final fields. Every field is
 * set only through the private constructor, so a binding that is returned never has a null view.
 * If the layout lacks any listed ID, bind throws instead of returning a binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevex.guangchun.R;

public final class ActivityRecordModeSettingBinding implements ViewBinding {
  /**
   * This is the layout's top-level view, reachable only through getRoot. bind casts it to
   * LinearLayout, so the layout's root element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is bound to R.id._tv1. Its spelling differs from the ID, so search for _tv1 when
   * tracing it in the layout.
   */
  @NonNull
  public final TextView Tv1;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlDuration;

  @NonNull
  public final RelativeLayout rlQuality;

  /**
   * The view under rl_trigger_record is declared as a ConstraintLayout. If the XML element's class
   * changes, this type must change with it, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rlTriggerRecord;

  @NonNull
  public final SwitchCompat scRecordHybrid;

  @NonNull
  public final SwitchCompat scRecordTrigger;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvQuality;

  @NonNull
  public final TextView tvQualityTips;

  @NonNull
  public final TextView tvRecordTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this constructor, and only after every view has been found, so the NonNull
   * annotations hold for every instance.
   */
  private ActivityRecordModeSettingBinding(@NonNull LinearLayout rootView, @NonNull TextView Tv1,
      @NonNull ImageView ivBack, @NonNull RelativeLayout rlDuration,
      @NonNull RelativeLayout rlQuality, @NonNull ConstraintLayout rlTriggerRecord,
      @NonNull SwitchCompat scRecordHybrid, @NonNull SwitchCompat scRecordTrigger,
      @NonNull TextView tvDuration, @NonNull TextView tvQuality, @NonNull TextView tvQualityTips,
      @NonNull TextView tvRecordTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.Tv1 = Tv1;
    this.ivBack = ivBack;
    this.rlDuration = rlDuration;
    this.rlQuality = rlQuality;
    this.rlTriggerRecord = rlTriggerRecord;
    this.scRecordHybrid = scRecordHybrid;
    this.scRecordTrigger = scRecordTrigger;
    this.tvDuration = tvDuration;
    this.tvQuality = tvQuality;
    this.tvQualityTips = tvQualityTips;
    this.tvRecordTips = tvRecordTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordModeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates with no parent, so the root's XML layout attributes get no LayoutParams until
    // the caller adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordModeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the parent only supplies LayoutParams for the root.
    // Attaching is done below with addView, which needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_record_mode_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordModeSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes the ID into id before its lookup. A break out of this block therefore
    // leaves id naming the first missing view in the order checked here, and the later lookups are
    // skipped.
    missingId: {
      id = R.id._tv1;
      // findChildViewById returns null when no descendant of rootView has this ID. The result is
      // cast to the declared type, so a view of another class fails with ClassCastException, not
      // null.
      TextView Tv1 = ViewBindings.findChildViewById(rootView, id);
      if (Tv1 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_duration;
      RelativeLayout rlDuration = ViewBindings.findChildViewById(rootView, id);
      if (rlDuration == null) {
        break missingId;
      }

      id = R.id.rl_quality;
      RelativeLayout rlQuality = ViewBindings.findChildViewById(rootView, id);
      if (rlQuality == null) {
        break missingId;
      }

      id = R.id.rl_trigger_record;
      ConstraintLayout rlTriggerRecord = ViewBindings.findChildViewById(rootView, id);
      if (rlTriggerRecord == null) {
        break missingId;
      }

      id = R.id.sc_record_hybrid;
      SwitchCompat scRecordHybrid = ViewBindings.findChildViewById(rootView, id);
      if (scRecordHybrid == null) {
        break missingId;
      }

      id = R.id.sc_record_trigger;
      SwitchCompat scRecordTrigger = ViewBindings.findChildViewById(rootView, id);
      if (scRecordTrigger == null) {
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

      id = R.id.tv_quality_tips;
      TextView tvQualityTips = ViewBindings.findChildViewById(rootView, id);
      if (tvQualityTips == null) {
        break missingId;
      }

      id = R.id.tv_record_tips;
      TextView tvRecordTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is reached only after all twelve lookups succeed. The cast requires the layout root
      // to be a LinearLayout.
      return new ActivityRecordModeSettingBinding((LinearLayout) rootView, Tv1, ivBack,
          rlDuration, rlQuality, rlTriggerRecord, scRecordHybrid, scRecordTrigger, tvDuration,
          tvQuality, tvQualityTips, tvRecordTips, tvTitle);
    }
    // For example, if only tv_duration is absent, the first seven lookups pass and id still holds
    // R.id.tv_duration. The message then ends with a name of the form package:id/tv_duration.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
