/*
 * Gives typed access to the seven required children of the fragment_text_to_sound layout: one
 * EditText and six TextViews under a ConstraintLayout root. The inflate overloads create the
 * layout and delegate to bind, so both paths share the same checks. bind finds each child by id,
 * stopping at the first missing one, and wraps the found views in an immutable instance. A missing
 * child raises a NullPointerException whose message carries the full resource name of its id.
 */
package com.synevex.guangchun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevex.guangchun.R;

public final class FragmentTextToSoundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText et;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvLength;

  @NonNull
  public final TextView tvListening;

  @NonNull
  public final TextView tvNan;

  @NonNull
  public final TextView tvNv;

  @NonNull
  public final TextView tvUpdate;

  /**
   * Reached only from bind, after every view has been found, so all fields are non-null for the
   * life of the instance.
   */
  private FragmentTextToSoundBinding(@NonNull ConstraintLayout rootView, @NonNull EditText et,
      @NonNull TextView tvCancel, @NonNull TextView tvLength, @NonNull TextView tvListening,
      @NonNull TextView tvNan, @NonNull TextView tvNv, @NonNull TextView tvUpdate) {
    this.rootView = rootView;
    this.et = et;
    this.tvCancel = tvCancel;
    this.tvLength = tvLength;
    this.tvListening = tvListening;
    this.tvNan = tvNan;
    this.tvNv = tvNv;
    this.tvUpdate = tvUpdate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTextToSoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTextToSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching the view, which is then added by hand; a true
    // attachToParent with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.fragment_text_to_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTextToSoundBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is overwritten before each lookup, so when the block is left early it still
    // holds the id that failed. If tv_nan is missing, et, tv_cancel, tv_length and tv_listening
    // resolve, id ends as R.id.tv_nan, and tv_nv and tv_update are not looked up.
    missingId: {
      id = R.id.et;
      // The found view is cast to EditText on assignment; an element of another type under this id
      // throws ClassCastException rather than the missing-view error.
      EditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_length;
      TextView tvLength = ViewBindings.findChildViewById(rootView, id);
      if (tvLength == null) {
        break missingId;
      }

      id = R.id.tv_listening;
      TextView tvListening = ViewBindings.findChildViewById(rootView, id);
      if (tvListening == null) {
        break missingId;
      }

      id = R.id.tv_nan;
      TextView tvNan = ViewBindings.findChildViewById(rootView, id);
      if (tvNan == null) {
        break missingId;
      }

      id = R.id.tv_nv;
      TextView tvNv = ViewBindings.findChildViewById(rootView, id);
      if (tvNv == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, and it runs only after all
      // seven lookups succeed.
      return new FragmentTextToSoundBinding((ConstraintLayout) rootView, et, tvCancel, tvLength,
          tvListening, tvNan, tvNv, tvUpdate);
    }
    // The name is resolved from the root's resources, so the message shows the full
    // package:type/entry name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
