/*
 * Binds the item_debug layout, which has a LinearLayout root holding a plain View with id line and
 * a TextView with id tv_text. inflate builds the tree and passes its root to bind. bind checks
 * line first and tv_text second, and reports the first absent id by its resource name.
 */
package com.synevex.guangchun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevex.guangchun.R;

public final class ItemDebugBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain View, so any widget type with this id passes the lookup without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvText;

  private ItemDebugBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.line = line;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from returning parent, so bind receives the item's own root; parent
    // is used for layout params and is attached to only on request.
    View root = inflater.inflate(R.layout.item_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDebugBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Casting the root means a layout whose top view is not a LinearLayout fails here with
      // ClassCastException.
      return new ItemDebugBinding((LinearLayout) rootView, line, tvText);
    }
    // Reached only through a break. id then names the lookup that failed; if both views are
    // missing the message names line, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
