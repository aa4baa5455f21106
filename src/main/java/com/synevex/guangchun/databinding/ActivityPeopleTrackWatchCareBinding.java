/*
 * Builds a typed handle on the activity_people_track_watch_care layout, giving direct references
 * to its root and four child views. The inflate overloads create the tree and always finish in
 * bind. bind resolves the four ids one after another, and it constructs the object only if every
 * one of them is found. The handle keeps no other state.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevex.guangchun.R;

/**
 * Binds activity_people_track_watch_care; bind throws if any of its views is missing.
 */
public final class ActivityPeopleTrackWatchCareBinding implements ViewBinding {
  /**
   * The root given to bind; it must be a LinearLayout, because bind casts to that type before
   * construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvGoLive;

  @NonNull
  public final TextView tvSave;

  private ActivityPeopleTrackWatchCareBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull RecyclerView rv, @NonNull TextView tvGoLive, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rv = rv;
    this.tvGoLive = tvGoLive;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater has no container to build LayoutParams from, so the root's
   * layout attributes take effect only once a container is chosen later.
   */
  @NonNull
  public static ActivityPeopleTrackWatchCareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPeopleTrackWatchCareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself; attaching happens
    // afterwards through addView, which requires parent to be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_people_track_watch_care, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPeopleTrackWatchCareBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that the code after the block knows which view was
    // absent. The first null result breaks out, and the remaining lookups are skipped; for
    // example, a missing tv_go_live means tv_save is never searched.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_go_live;
      TextView tvGoLive = ViewBindings.findChildViewById(rootView, id);
      if (tvGoLive == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      return new ActivityPeopleTrackWatchCareBinding((LinearLayout) rootView, ivBack, rv, tvGoLive, tvSave);
    }
    // Always throws NullPointerException, not an IllegalStateException, so callers catching
    // failures must expect that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
