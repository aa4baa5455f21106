/*
 * Gives typed access to the eight required children of the fragment_record_sound layout, whose
 * root must be a ConstraintLayout. The inflate overloads create the layout and then call bind, so
 * every instance, however obtained, goes through the same lookups. bind resolves each child by id
 * in field order and stops at the first one it cannot find. Callers keep the returned object and
 * read its public final fields, while getRoot returns the top-level view.
 */
package com.synevex.guangchun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevex.guangchun.R;
import com.synevex.guangchun.ui.views.RecordAudioView;

public final class FragmentRecordSoundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView alarmAudioIv;

  @NonNull
  public final RelativeLayout animSpeak;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvListening;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvSec;

  @NonNull
  public final TextView tvUpdate;

  /**
   * Declared as the app's RecordAudioView, so the lookup for R.id.view only succeeds if that
   * element is of this class; any other view type fails with ClassCastException at the assignment
   * in bind.
   */
  @NonNull
  public final RecordAudioView view;

  private FragmentRecordSoundBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView alarmAudioIv, @NonNull RelativeLayout animSpeak,
      @NonNull TextView tvCancel, @NonNull TextView tvListening, @NonNull TextView tvRecord,
      @NonNull TextView tvSec, @NonNull TextView tvUpdate, @NonNull RecordAudioView view) {
    this.rootView = rootView;
    this.alarmAudioIv = alarmAudioIv;
    this.animSpeak = animSpeak;
    this.tvCancel = tvCancel;
    this.tvListening = tvListening;
    this.tvRecord = tvRecord;
    this.tvSec = tvSec;
    this.tvUpdate = tvUpdate;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecordSoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created detached and then added by hand when attachToParent is true, which needs
    // a non-null parent; with false, parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_record_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecordSoundBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup jumps straight past the return to the error path. Because id always holds
    // the most recent lookup, the message names exactly the missing view: if tv_sec is absent, the
    // first five lookups succeed, id stays at R.id.tv_sec, and tv_update and view are never
    // searched.
    missingId: {
      id = R.id.alarm_audio_iv;
      ImageView alarmAudioIv = ViewBindings.findChildViewById(rootView, id);
      if (alarmAudioIv == null) {
        break missingId;
      }

      id = R.id.anim_speak;
      RelativeLayout animSpeak = ViewBindings.findChildViewById(rootView, id);
      if (animSpeak == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_listening;
      TextView tvListening = ViewBindings.findChildViewById(rootView, id);
      if (tvListening == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tv_sec;
      TextView tvSec = ViewBindings.findChildViewById(rootView, id);
      if (tvSec == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.view;
      RecordAudioView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a root of another type throws
      // ClassCastException here even when all eight children were found.
      return new FragmentRecordSoundBinding((ConstraintLayout) rootView, alarmAudioIv, animSpeak,
          tvCancel, tvListening, tvRecord, tvSec, tvUpdate, view);
    }
    // getResourceName gives the full package:type/entry form, so the message ends in id/tv_sec for
    // the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
