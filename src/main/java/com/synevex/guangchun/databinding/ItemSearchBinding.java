/*
 * Exposes the tvDid and tvType text views of item_search through final fields. bind resolves both
 * ids under the given root and either builds the binding or throws, naming the missing id. The
 * inflate overloads only create the view first and then call bind.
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

/**
 * Binds item_search; bind throws if any of its views is missing.
 */
public final class ItemSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDid;

  @NonNull
  public final TextView tvType;

  /**
   * The constructor is private, so every instance comes from bind with its lookups already
   * checked.
   */
  private ItemSearchBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDid, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.tvDid = tvDid;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the view is added at the end of parent's children via addView, so
   * parent must then be non-null.
   */
  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchBinding bind(@NonNull View rootView) {
    int id;
    // If tv_did is found but tv_type is missing, id ends as R.id.tv_type, and that name goes into
    // the exception message.
    missingId: {
      id = R.id.tv_did;
      TextView tvDid = ViewBindings.findChildViewById(rootView, id);
      if (tvDid == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new ItemSearchBinding((LinearLayout) rootView, tvDid, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
