/*
 * Exposes the dialog_record_type layout as six TextViews: left and right button labels and four
 * type options named all, motion, normal and people. inflate creates the tree and calls bind,
 * which resolves the ids in order and throws on the first missing one, so a returned instance
 * always carries all six. getRoot gives the LinearLayout that contains them.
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
 * Binds dialog_record_type; bind throws if any of its views is missing.
 */
public final class DialogRecordTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLeftBtn;

  @NonNull
  public final TextView tvRightBtn;

  @NonNull
  public final TextView tvTypeAll;

  @NonNull
  public final TextView tvTypeMotion;

  @NonNull
  public final TextView tvTypeNormal;

  @NonNull
  public final TextView tvTypePeople;

  /**
   * Argument order mirrors the lookup order in bind; swapping two TextView arguments would compile
   * but bind the wrong views, since they share a type.
   */
  private DialogRecordTypeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLeftBtn, @NonNull TextView tvRightBtn, @NonNull TextView tvTypeAll, @NonNull TextView tvTypeMotion, @NonNull TextView tvTypeNormal, @NonNull TextView tvTypePeople) {
    this.rootView = rootView;
    this.tvLeftBtn = tvLeftBtn;
    this.tvRightBtn = tvRightBtn;
    this.tvTypeAll = tvTypeAll;
    this.tvTypeMotion = tvTypeMotion;
    this.tvTypeNormal = tvTypeNormal;
    this.tvTypePeople = tvTypePeople;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecordTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root whose layout_ attributes were not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecordTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_record_type, parent, false);
    // Manual attachment, done only after inflation; with a null parent this throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecordTypeBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup so a break can report it.
    int id;
    missingId: {
      id = R.id.tv_left_btn;
      TextView tvLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftBtn == null) {
        break missingId;
      }

      id = R.id.tv_right_btn;
      TextView tvRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvRightBtn == null) {
        break missingId;
      }

      // The four option views are checked in the order all, motion, normal, people, which decides
      // which id is named if several are missing.
      id = R.id.tv_type_all;
      TextView tvTypeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeAll == null) {
        break missingId;
      }

      id = R.id.tv_type_motion;
      TextView tvTypeMotion = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeMotion == null) {
        break missingId;
      }

      id = R.id.tv_type_normal;
      TextView tvTypeNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeNormal == null) {
        break missingId;
      }

      id = R.id.tv_type_people;
      TextView tvTypePeople = ViewBindings.findChildViewById(rootView, id);
      if (tvTypePeople == null) {
        break missingId;
      }

      // Casting rootView assumes the layout root is a LinearLayout; another root type throws
      // ClassCastException here, after all lookups.
      return new DialogRecordTypeBinding((LinearLayout) rootView, tvLeftBtn, tvRightBtn, tvTypeAll, tvTypeMotion, tvTypeNormal, tvTypePeople);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
