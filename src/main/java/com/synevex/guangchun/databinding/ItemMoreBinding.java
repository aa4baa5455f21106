/*
 * Binds the item_more layout, whose root is itself a single TextView, so bind does no id lookups
 * and exposes that one view both as the root and as tvItem.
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

public final class ItemMoreBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvItem;

  private ItemMoreBinding(@NonNull TextView rootView, @NonNull TextView tvItem) {
    this.rootView = rootView;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreBinding bind(@NonNull View rootView) {
    // This is the only explicit failure in bind: a null view throws with the parameter name, since
    // there is no child lookup whose id could be reported.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvItem and the root are the same object; a root that is not a TextView throws
    // ClassCastException at this cast.
    TextView tvItem = (TextView) rootView;

    return new ItemMoreBinding((TextView) rootView, tvItem);
  }
}
