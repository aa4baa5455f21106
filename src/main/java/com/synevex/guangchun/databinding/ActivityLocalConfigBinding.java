/*
 * Gives typed access to the ten child views of the activity_local_config layout and its
 * LinearLayout root. inflate builds the tree and passes the root to bind. bind finds each id in
 * turn and builds the instance through the private constructor, or throws, naming the first id it
 * could not find.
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
 * Instances come only from bind, so holding one means every listed view was present in the bound
 * tree.
 */
public final class ActivityLocalConfigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView Tv1;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlNewMsg;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * For each of sc_flow, sc_live_close_sound and sc_playback_close_sound, the layout must declare
   * AppCompat's SwitchCompat or a subclass. Otherwise the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final SwitchCompat scFlow;

  @NonNull
  public final SwitchCompat scLiveCloseSound;

  @NonNull
  public final SwitchCompat scPlaybackCloseSound;

  @NonNull
  public final TextView tvDefaultQuality;

  @NonNull
  public final TextView tvNewMsg;

  @NonNull
  public final TextView tvTitle;

  private ActivityLocalConfigBinding(@NonNull LinearLayout rootView, @NonNull TextView Tv1,
      @NonNull ImageView ivBack, @NonNull RelativeLayout rlNewMsg, @NonNull RelativeLayout rlTitle,
      @NonNull SwitchCompat scFlow, @NonNull SwitchCompat scLiveCloseSound,
      @NonNull SwitchCompat scPlaybackCloseSound, @NonNull TextView tvDefaultQuality,
      @NonNull TextView tvNewMsg, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.Tv1 = Tv1;
    this.ivBack = ivBack;
    this.rlNewMsg = rlNewMsg;
    this.rlTitle = rlTitle;
    this.scFlow = scFlow;
    this.scLiveCloseSound = scLiveCloseSound;
    this.scPlaybackCloseSound = scPlaybackCloseSound;
    this.tvDefaultQuality = tvDefaultQuality;
    this.tvNewMsg = tvNewMsg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocalConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attachToParent false: nothing is attached, and the root
    // gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocalConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here; attaching, when requested, is done by addView below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_local_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocalConfigBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id starts with an underscore while the field is Tv1, so search the layout for _tv1
      // rather than the field name. This is the first lookup, so a missing _tv1 is reported before
      // any other absent id.
      id = R.id._tv1;
      TextView Tv1 = ViewBindings.findChildViewById(rootView, id);
      if (Tv1 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_new_msg;
      RelativeLayout rlNewMsg = ViewBindings.findChildViewById(rootView, id);
      if (rlNewMsg == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.sc_flow;
      SwitchCompat scFlow = ViewBindings.findChildViewById(rootView, id);
      if (scFlow == null) {
        break missingId;
      }

      id = R.id.sc_live_close_sound;
      SwitchCompat scLiveCloseSound = ViewBindings.findChildViewById(rootView, id);
      if (scLiveCloseSound == null) {
        break missingId;
      }

      id = R.id.sc_playback_close_sound;
      SwitchCompat scPlaybackCloseSound = ViewBindings.findChildViewById(rootView, id);
      if (scPlaybackCloseSound == null) {
        break missingId;
      }

      id = R.id.tv_default_quality;
      TextView tvDefaultQuality = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultQuality == null) {
        break missingId;
      }

      id = R.id.tv_new_msg;
      TextView tvNewMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvNewMsg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; rootView must be a LinearLayout for the cast
      // to pass.
      return new ActivityLocalConfigBinding((LinearLayout) rootView, Tv1, ivBack, rlNewMsg, rlTitle,
          scFlow, scLiveCloseSound, scPlaybackCloseSound, tvDefaultQuality, tvNewMsg, tvTitle);
    }
    // The message carries the full resource name of the first missing id only. For example, if
    // rl_title is absent, sc_flow and the lookups after it are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
