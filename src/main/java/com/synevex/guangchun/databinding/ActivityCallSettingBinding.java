/*
 * Binds the activity_call_setting layout to typed fields: two ConstraintLayouts, an ImageView, two
 * SeekBars and twelve TextViews under a LinearLayout root. inflate builds the tree from the layout
 * and calls bind, which looks up all seventeen views by id in declaration order and passes them to
 * the private constructor. If any id is absent, the whole bind fails with a NullPointerException
 * naming that id, so an instance either has every field set or does not exist. Fields are public
 * and final, so callers read them directly, and getRoot gives the root for display.
 */
package com.synevex.guangchun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevex.guangchun.R;

public final class ActivityCallSettingBinding implements ViewBinding {
  /**
   * Root of the inflated tree; only getRoot exposes it, and the cast in bind requires it to be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clCall;

  @NonNull
  public final ConstraintLayout clHalfDuplex;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as SeekBar, so the view under seek_mic_progress must be a SeekBar or a subclass, or the
   * assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final SeekBar seekMicProgress;

  @NonNull
  public final SeekBar seekVolProgress;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tvDefault;

  @NonNull
  public final TextView tvFullDuplex;

  @NonNull
  public final TextView tvHalfDuplex;

  @NonNull
  public final TextView tvMicProgress;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVolProgress;

  /**
   * Argument order must match the call in bind; many TextView parameters sit next to each other,
   * so swapping two of them would compile and bind the wrong views.
   */
  private ActivityCallSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clCall, @NonNull ConstraintLayout clHalfDuplex,
      @NonNull ImageView ivBack, @NonNull SeekBar seekMicProgress, @NonNull SeekBar seekVolProgress,
      @NonNull TextView tips, @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3,
      @NonNull TextView tv4, @NonNull TextView tv5, @NonNull TextView tvDefault,
      @NonNull TextView tvFullDuplex, @NonNull TextView tvHalfDuplex,
      @NonNull TextView tvMicProgress, @NonNull TextView tvTitle, @NonNull TextView tvVolProgress) {
    this.rootView = rootView;
    this.clCall = clCall;
    this.clHalfDuplex = clHalfDuplex;
    this.ivBack = ivBack;
    this.seekMicProgress = seekMicProgress;
    this.seekVolProgress = seekVolProgress;
    this.tips = tips;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tvDefault = tvDefault;
    this.tvFullDuplex = tvFullDuplex;
    this.tvHalfDuplex = tvHalfDuplex;
    this.tvMicProgress = tvMicProgress;
    this.tvTitle = tvTitle;
    this.tvVolProgress = tvVolProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching.
   */
  @NonNull
  public static ActivityCallSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root even when a parent is given;
    // attaching, if asked for, is the addView call below.
    View root = inflater.inflate(R.layout.activity_call_setting, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws after the root has already been added to
    // parent.
    return bind(root);
  }

  /**
   * Also usable on a root inflated elsewhere, as long as it came from this layout.
   */
  @NonNull
  public static ActivityCallSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup either yields the view or breaks out with id set to the id it could not find.
    missingId: {
      // The order of lookups decides which id is reported when several are absent: only the first
      // missing one in this sequence is named.
      id = R.id.cl_call;
      ConstraintLayout clCall = ViewBindings.findChildViewById(rootView, id);
      if (clCall == null) {
        break missingId;
      }

      id = R.id.cl_half_duplex;
      ConstraintLayout clHalfDuplex = ViewBindings.findChildViewById(rootView, id);
      if (clHalfDuplex == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.seek_mic_progress;
      SeekBar seekMicProgress = ViewBindings.findChildViewById(rootView, id);
      if (seekMicProgress == null) {
        break missingId;
      }

      id = R.id.seek_vol_progress;
      SeekBar seekVolProgress = ViewBindings.findChildViewById(rootView, id);
      if (seekVolProgress == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv_default;
      TextView tvDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvDefault == null) {
        break missingId;
      }

      id = R.id.tv_full_duplex;
      TextView tvFullDuplex = ViewBindings.findChildViewById(rootView, id);
      if (tvFullDuplex == null) {
        break missingId;
      }

      id = R.id.tv_half_duplex;
      TextView tvHalfDuplex = ViewBindings.findChildViewById(rootView, id);
      if (tvHalfDuplex == null) {
        break missingId;
      }

      id = R.id.tv_mic_progress;
      TextView tvMicProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvMicProgress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_vol_progress;
      TextView tvVolProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvVolProgress == null) {
        break missingId;
      }

      // Reached only when all seventeen views were found, so no argument is null.
      return new ActivityCallSettingBinding((LinearLayout) rootView, clCall, clHalfDuplex, ivBack,
          seekMicProgress, seekVolProgress, tips, tv1, tv2, tv3, tv4, tv5, tvDefault, tvFullDuplex,
          tvHalfDuplex, tvMicProgress, tvTitle, tvVolProgress);
    }
    // For example, if tv_vol_progress is the only view absent, every earlier lookup succeeds, id
    // is R.id.tv_vol_progress, and the resource name ends in tv_vol_progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
