/*
 * Wraps the inflated activity_people_track_setting view tree in one object whose public final
 * fields point straight at eight of its views. Both inflate overloads build the tree from the
 * layout and pass its root to bind. bind looks up each view by id in a fixed order and only then
 * calls the private constructor, so a returned instance never holds a null field. bind can also be
 * called on a tree that was inflated elsewhere. The object holds nothing but view references, so
 * it is only as valid as the tree it came from.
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

/**
 * Binds activity_people_track_setting; bind throws if any of its views is missing.
 */
public final class ActivityPeopleTrackSettingBinding implements ViewBinding {
  /**
   * Holds the exact view passed to bind and is returned by getRoot; bind casts it to LinearLayout,
   * so a layout with any other root type fails with ClassCastException instead of binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llTrack;

  @NonNull
  public final RelativeLayout rlPeriod;

  @NonNull
  public final RelativeLayout rlPosition;

  @NonNull
  public final SwitchCompat scTrack;

  @NonNull
  public final TextView tvPeriod;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvPositionCorrection;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private ActivityPeopleTrackSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull LinearLayout llTrack, @NonNull RelativeLayout rlPeriod, @NonNull RelativeLayout rlPosition, @NonNull SwitchCompat scTrack, @NonNull TextView tvPeriod, @NonNull TextView tvPosition, @NonNull TextView tvPositionCorrection) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llTrack = llTrack;
    this.rlPeriod = rlPeriod;
    this.rlPosition = rlPosition;
    this.scTrack = scTrack;
    this.tvPeriod = tvPeriod;
    this.tvPosition = tvPosition;
    this.tvPositionCorrection = tvPositionCorrection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPeopleTrackSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because the new root is handed to
   * parent.addView.
   */
  @NonNull
  public static ActivityPeopleTrackSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the layout's own root rather than parent, while a
    // non-null parent still supplies layout parameters; bind must receive that root, not the
    // container.
    View root = inflater.inflate(R.layout.activity_people_track_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPeopleTrackSettingBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block ends in a return only when all eight lookups succeed; any break jumps past
    // it to the throw with id still set to the lookup that failed. Because the checks run in this
    // order, only the first missing view is reported: if iv_back and ll_track are found but
    // rl_period is not, the message names rl_period even when later views are missing too.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_track;
      LinearLayout llTrack = ViewBindings.findChildViewById(rootView, id);
      if (llTrack == null) {
        break missingId;
      }

      id = R.id.rl_period;
      RelativeLayout rlPeriod = ViewBindings.findChildViewById(rootView, id);
      if (rlPeriod == null) {
        break missingId;
      }

      id = R.id.rl_position;
      RelativeLayout rlPosition = ViewBindings.findChildViewById(rootView, id);
      if (rlPosition == null) {
        break missingId;
      }

      id = R.id.sc_track;
      SwitchCompat scTrack = ViewBindings.findChildViewById(rootView, id);
      if (scTrack == null) {
        break missingId;
      }

      id = R.id.tv_period;
      TextView tvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriod == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_position_correction;
      TextView tvPositionCorrection = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionCorrection == null) {
        break missingId;
      }

      return new ActivityPeopleTrackSettingBinding((LinearLayout) rootView, ivBack, llTrack, rlPeriod, rlPosition, scTrack, tvPeriod, tvPosition, tvPositionCorrection);
    }
    // getResourceName turns the numeric id into its full package:type/name string, so the message
    // shows a readable name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
