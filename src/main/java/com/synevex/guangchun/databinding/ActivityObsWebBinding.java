/*
 * Binds a layout whose ConstraintLayout root holds a single WebView, found under obs_wv. inflate
 * inflates the layout and hands the root to bind, which throws a NullPointerException naming
 * obs_wv if that view is absent.
 */
package com.synevex.guangchun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevex.guangchun.R;

public final class ActivityObsWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView obsWv;

  private ActivityObsWebBinding(@NonNull ConstraintLayout rootView, @NonNull WebView obsWv) {
    this.rootView = rootView;
    this.obsWv = obsWv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityObsWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityObsWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; when attachToParent is true, addView below attaches the
    // root and needs parent non-null.
    View root = inflater.inflate(R.layout.activity_obs_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityObsWebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.obs_wv;
      WebView obsWv = ViewBindings.findChildViewById(rootView, id);
      if (obsWv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, unlike the LinearLayout roots of the other bindings,
      // or this cast throws ClassCastException.
      return new ActivityObsWebBinding((ConstraintLayout) rootView, obsWv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
