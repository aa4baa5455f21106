/*
 * Builds the record-storage settings screen and holds its views. inflate creates the
 * activity_record_storage_setting layout and hands the root to bind. bind looks up twenty-three
 * required child views by ID and keeps them, with the LinearLayout root, in final fields. A
 * binding is returned only when all of them exist, so callers can read any field without a null
 * check. Lookups run in a fixed order, and that order decides which ID the exception names when
 * several are absent.
 */
package com.synevex.guangchun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevex.guangchun.R;

public final class ActivityRecordStorageSettingBinding implements ViewBinding {
  /**
   * This is the top-level view, returned by getRoot. bind casts it to LinearLayout, so the
   * layout's root element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Tv1, Tv2 and Tv3 map to the IDs _tv1, _tv2 and _tv3, while tv4 maps to tv4 with no underscore.
   * Use the IDs as written in bind when matching fields to the layout.
   */
  @NonNull
  public final TextView Tv1;

  @NonNull
  public final TextView Tv2;

  @NonNull
  public final TextView Tv3;

  @NonNull
  public final ConstraintLayout clQuality;

  @NonNull
  public final ConstraintLayout clSdcard;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llUse;

  /**
   * The view under pb_sd_size is held as a ProgressBar, so the layout must declare a ProgressBar
   * or a subclass of it there. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ProgressBar pbSdSize;

  @NonNull
  public final RelativeLayout rlTime;

  /**
   * This is a LinearLayout found by ID beneath the root. It is separate from rootView, and getRoot
   * never returns it.
   */
  @NonNull
  public final LinearLayout rootRecord;

  @NonNull
  public final SwitchCompat scAlarmLinkage;

  @NonNull
  public final SwitchCompat scRecord;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tvFormat;

  @NonNull
  public final TextView tvRecordQuality;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvSurplus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUse;

  /**
   * view and view2 are typed as plain View. Any widget class satisfies their lookups, and only
   * View methods are available on them without a cast.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  /**
   * Only bind calls this constructor, after checking that all twenty-three views are non-null.
   * Argument order must match the call in bind, because most parameters share a type and a swap
   * would still compile.
   */
  private ActivityRecordStorageSettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView Tv1, @NonNull TextView Tv2, @NonNull TextView Tv3,
      @NonNull ConstraintLayout clQuality, @NonNull ConstraintLayout clSdcard,
      @NonNull ImageView ivBack, @NonNull LinearLayout llUse, @NonNull ProgressBar pbSdSize,
      @NonNull RelativeLayout rlTime, @NonNull LinearLayout rootRecord,
      @NonNull SwitchCompat scAlarmLinkage, @NonNull SwitchCompat scRecord, @NonNull TextView tv4,
      @NonNull TextView tvFormat, @NonNull TextView tvRecordQuality, @NonNull TextView tvSize,
      @NonNull TextView tvState, @NonNull TextView tvSurplus, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull TextView tvUse, @NonNull View view,
      @NonNull View view2) {
    this.rootView = rootView;
    this.Tv1 = Tv1;
    this.Tv2 = Tv2;
    this.Tv3 = Tv3;
    this.clQuality = clQuality;
    this.clSdcard = clSdcard;
    this.ivBack = ivBack;
    this.llUse = llUse;
    this.pbSdSize = pbSdSize;
    this.rlTime = rlTime;
    this.rootRecord = rootRecord;
    this.scAlarmLinkage = scAlarmLinkage;
    this.scRecord = scRecord;
    this.tv4 = tv4;
    this.tvFormat = tvFormat;
    this.tvRecordQuality = tvRecordQuality;
    this.tvSize = tvSize;
    this.tvState = tvState;
    this.tvSurplus = tvSurplus;
    this.tvTime = tvTime;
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
  public static ActivityRecordStorageSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes are not turned into LayoutParams until the
    // caller places the root in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordStorageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams, since attach is always false. Attaching
    // happens through addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_record_storage_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordStorageSettingBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so breaking out leaves it naming the first missing view.
    // None of the later lookups run after that.
    missingId: {
      id = R.id._tv1;
      // findChildViewById returns null if no descendant of rootView has the ID. The declared type
      // is enforced by a cast at the assignment, so a view of the wrong class throws
      // ClassCastException rather than counting as missing.
      TextView Tv1 = ViewBindings.findChildViewById(rootView, id);
      if (Tv1 == null) {
        break missingId;
      }

      id = R.id._tv2;
      TextView Tv2 = ViewBindings.findChildViewById(rootView, id);
      if (Tv2 == null) {
        break missingId;
      }

      id = R.id._tv3;
      TextView Tv3 = ViewBindings.findChildViewById(rootView, id);
      if (Tv3 == null) {
        break missingId;
      }

      id = R.id.cl_quality;
      ConstraintLayout clQuality = ViewBindings.findChildViewById(rootView, id);
      if (clQuality == null) {
        break missingId;
      }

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

      id = R.id.rl_time;
      RelativeLayout rlTime = ViewBindings.findChildViewById(rootView, id);
      if (rlTime == null) {
        break missingId;
      }

      id = R.id.root_record;
      LinearLayout rootRecord = ViewBindings.findChildViewById(rootView, id);
      if (rootRecord == null) {
        break missingId;
      }

      id = R.id.sc_alarm_linkage;
      SwitchCompat scAlarmLinkage = ViewBindings.findChildViewById(rootView, id);
      if (scAlarmLinkage == null) {
        break missingId;
      }

      id = R.id.sc_record;
      SwitchCompat scRecord = ViewBindings.findChildViewById(rootView, id);
      if (scRecord == null) {
        break missingId;
      }

      // tv4 is checked after sc_record. If both are missing, only sc_record is named in the
      // exception.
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

      id = R.id.tv_record_quality;
      TextView tvRecordQuality = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordQuality == null) {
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

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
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

      // This is reached only when all twenty-three lookups found a view. The cast needs the layout
      // root to be a LinearLayout.
      return new ActivityRecordStorageSettingBinding((LinearLayout) rootView, Tv1, Tv2, Tv3,
          clQuality, clSdcard, ivBack, llUse, pbSdSize, rlTime, rootRecord, scAlarmLinkage, scRecord,
          tv4, tvFormat, tvRecordQuality, tvSize, tvState, tvSurplus, tvTime, tvTitle, tvUse, view,
          view2);
    }
    // For example, if only view2 is absent, the twenty-two earlier lookups succeed and id holds
    // R.id.view2. The message then ends with a name of the form package:id/view2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
