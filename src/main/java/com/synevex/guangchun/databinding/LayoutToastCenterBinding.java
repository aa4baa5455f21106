/*
 * Binds R.layout.layout_toast_center, whose whole tree is a single TextView, so there are no child
 * fields and bind only checks for null and casts the root. inflate creates that view, optionally
 * adds it to the parent, and wraps it.
 */
package com.synevex.guangchun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.synevex.guangchun.R;

public final class LayoutToastCenterBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Holds only the root, since the layout binds no children.
   */
  private LayoutToastCenterBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToastCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToastCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the TextView itself is returned rather than the parent.
    View root = inflater.inflate(R.layout.layout_toast_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToastCenterBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so this explicit check is the one guard
    // against a null view. The cast below throws ClassCastException for any view that is not a
    // TextView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutToastCenterBinding((TextView) rootView);
  }
}
