/*
 * Binds item_list, a LinearLayout holding a plain View with id line and a TextView with id
 * tv_text. The inflated root goes to bind, which resolves the two ids in order and throws a
 * NullPointerException naming the first one it cannot find.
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

public final class ItemListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as View, so its id matches whatever widget class the layout uses for it.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvText;

  private ItemListBinding(@NonNull LinearLayout rootView, @NonNull View line,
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
  public static ItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's root rather than the container because attachToRoot is false;
    // attaching, if requested, happens afterwards by hand.
    View root = inflater.inflate(R.layout.item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // Reached only if line was found, so a failure here reports tv_text.
      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException before any binding
      // is returned.
      return new ItemListBinding((LinearLayout) rootView, line, tvText);
    }
    // The resource name comes back in the package:type/entry form, for example
    // com.synevex.guangchun:id/tv_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
