/*
 * Gives typed access to the activity_share_use_permission layout: a root LinearLayout, an
 * ImageView and six TextViews. inflate turns the layout into a view tree and delegates to bind.
 * bind checks each required id in a fixed order and constructs the object only after all seven are
 * found. Its fields are final references to views in that one tree.
 */
package com.synevex.guangchun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevex.guangchun.R;

/**
 * Binds activity_share_use_permission; bind throws if any of its views is missing.
 */
public final class ActivityShareUsePermissionBinding implements ViewBinding {
  /**
   * Stored unchanged from bind and returned by getRoot; bind casts it to LinearLayout, so a
   * differently typed root fails.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvDefault;

  @NonNull
  public final TextView tvPlayback;

  @NonNull
  public final TextView tvPtz;

  @NonNull
  public final TextView tvPush;

  @NonNull
  public final TextView tvSound;

  @NonNull
  public final TextView tvSpeak;

  /**
   * Private; bind is the only caller and passes views in the same order as its lookups, none of
   * them null.
   */
  private ActivityShareUsePermissionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull TextView tvDefault, @NonNull TextView tvPlayback, @NonNull TextView tvPtz, @NonNull TextView tvPush, @NonNull TextView tvSound, @NonNull TextView tvSpeak) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvDefault = tvDefault;
    this.tvPlayback = tvPlayback;
    this.tvPtz = tvPtz;
    this.tvPush = tvPush;
    this.tvSound = tvSound;
    this.tvSpeak = tvSpeak;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareUsePermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent together with attachToParent true fails at addView, so attaching requires a real
   * parent.
   */
  @NonNull
  public static ActivityShareUsePermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view equal to the layout root, which is what bind must
    // search; a non-null parent still shapes the LayoutParams.
    View root = inflater.inflate(R.layout.activity_share_use_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareUsePermissionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its id and breaks out on null. For example, if tv_playback is
    // missing, id equals R.id.tv_playback at the throw, and tv_ptz through tv_speak are never
    // searched.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_default;
      TextView tvDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvDefault == null) {
        break missingId;
      }

      id = R.id.tv_playback;
      TextView tvPlayback = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayback == null) {
        break missingId;
      }

      id = R.id.tv_ptz;
      TextView tvPtz = ViewBindings.findChildViewById(rootView, id);
      if (tvPtz == null) {
        break missingId;
      }

      id = R.id.tv_push;
      TextView tvPush = ViewBindings.findChildViewById(rootView, id);
      if (tvPush == null) {
        break missingId;
      }

      id = R.id.tv_sound;
      TextView tvSound = ViewBindings.findChildViewById(rootView, id);
      if (tvSound == null) {
        break missingId;
      }

      id = R.id.tv_speak;
      TextView tvSpeak = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeak == null) {
        break missingId;
      }

      // Runs only after all seven views are found; the root must also be a LinearLayout for this
      // cast to succeed.
      return new ActivityShareUsePermissionBinding((LinearLayout) rootView, ivBack, tvDefault, tvPlayback, tvPtz, tvPush, tvSound, tvSpeak);
    }
    // Looks up the name of the first missing id so that the NullPointerException message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
