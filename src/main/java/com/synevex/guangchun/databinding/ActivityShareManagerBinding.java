/*
 * Builds the share-manager screen and holds its views. inflate creates activity_share_manager, and
 * bind locates thirteen required child views: one EditText, one ImageView and eleven TextViews.
 * These are stored with the LinearLayout root in final fields. A missing ID stops the lookups and
 * raises an exception naming it, so a caller receives either a binding with every view present or
 * no binding at all.
 */
package com.synevex.guangchun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevex.guangchun.R;

public final class ActivityShareManagerBinding implements ViewBinding {
  /**
   * This is the top-level view handed out by getRoot. bind casts it to LinearLayout, so the layout
   * root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the only EditText among these views. Its lookup fails with ClassCastException if the
   * layout puts a plain TextView under et_guest.
   */
  @NonNull
  public final EditText etGuest;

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
  public final TextView tvShare;

  @NonNull
  public final TextView tvShareQrCode;

  @NonNull
  public final TextView tvShareUrl;

  @NonNull
  public final TextView tvShareWx;

  @NonNull
  public final TextView tvSound;

  @NonNull
  public final TextView tvSpeak;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this constructor, after confirming every view is non-null. Eleven parameters
   * are TextViews, so argument order must match the call in bind, since a swap would still
   * compile.
   */
  private ActivityShareManagerBinding(@NonNull LinearLayout rootView, @NonNull EditText etGuest,
      @NonNull ImageView ivBack, @NonNull TextView tvDefault, @NonNull TextView tvPlayback,
      @NonNull TextView tvPtz, @NonNull TextView tvPush, @NonNull TextView tvShare,
      @NonNull TextView tvShareQrCode, @NonNull TextView tvShareUrl, @NonNull TextView tvShareWx,
      @NonNull TextView tvSound, @NonNull TextView tvSpeak, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etGuest = etGuest;
    this.ivBack = ivBack;
    this.tvDefault = tvDefault;
    this.tvPlayback = tvPlayback;
    this.tvPtz = tvPtz;
    this.tvPush = tvPush;
    this.tvShare = tvShare;
    this.tvShareQrCode = tvShareQrCode;
    this.tvShareUrl = tvShareUrl;
    this.tvShareWx = tvShareWx;
    this.tvSound = tvSound;
    this.tvSpeak = tvSpeak;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout attributes produce no LayoutParams until the
    // caller adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false, so the parent only supplies LayoutParams. Attaching is left to
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_share_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareManagerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so leaving this block early keeps the ID of the first missing
    // view. No later lookup runs after that.
    missingId: {
      id = R.id.et_guest;
      // findChildViewById yields null when no descendant of rootView has this ID. The assignment
      // casts the result to the declared type.
      EditText etGuest = ViewBindings.findChildViewById(rootView, id);
      if (etGuest == null) {
        break missingId;
      }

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

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_share_qr_code;
      TextView tvShareQrCode = ViewBindings.findChildViewById(rootView, id);
      if (tvShareQrCode == null) {
        break missingId;
      }

      id = R.id.tv_share_url;
      TextView tvShareUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvShareUrl == null) {
        break missingId;
      }

      id = R.id.tv_share_wx;
      TextView tvShareWx = ViewBindings.findChildViewById(rootView, id);
      if (tvShareWx == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is reached only after all thirteen lookups succeed.
      return new ActivityShareManagerBinding((LinearLayout) rootView, etGuest, ivBack, tvDefault,
          tvPlayback, tvPtz, tvPush, tvShare, tvShareQrCode, tvShareUrl, tvShareWx, tvSound,
          tvSpeak, tvTitle);
    }
    // For example, if tv_share_url and tv_sound are both absent, tv_share_url is checked first, so
    // it alone is named, in the form package:id/tv_share_url.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
