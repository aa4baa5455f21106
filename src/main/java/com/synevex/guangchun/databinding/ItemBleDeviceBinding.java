/*
 * Gives typed access to the four required children of the item_ble_device layout, whose root must
 * be a ConstraintLayout. The inflate overloads create the view tree and pass its root to bind,
 * which can also wrap a view that already exists. bind looks up each child by id, stops at the
 * first one missing with a NullPointerException naming it, and otherwise returns an instance whose
 * final fields point at the found views.
 */
package com.synevex.guangchun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevex.guangchun.R;

public final class ItemBleDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound to R.id._iv1; the field name and the id name differ, so a search for the id will not
   * find this field by name.
   */
  @NonNull
  public final ImageView Iv1;

  /**
   * Bound to R.id._tv1, in the same way that Iv1 is bound to R.id._iv1.
   */
  @NonNull
  public final TextView Tv1;

  @NonNull
  public final ImageView ivSel;

  @NonNull
  public final TextView tvDid;

  private ItemBleDeviceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView Iv1,
      @NonNull TextView Tv1, @NonNull ImageView ivSel, @NonNull TextView tvDid) {
    this.rootView = rootView;
    this.Iv1 = Iv1;
    this.Tv1 = Tv1;
    this.ivSel = ivSel;
    this.tvDid = tvDid;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBleDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBleDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent only supplies layout parameters and the view stays
    // detached; with true, parent must be non-null because the view is added to it by hand.
    View root = inflater.inflate(R.layout.item_ble_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBleDeviceBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so on an early exit it names the failed one. If iv_sel is
    // missing, _iv1 and _tv1 resolve, id stays at R.id.iv_sel, and tv_did is never searched.
    missingId: {
      id = R.id._iv1;
      ImageView Iv1 = ViewBindings.findChildViewById(rootView, id);
      if (Iv1 == null) {
        break missingId;
      }

      id = R.id._tv1;
      TextView Tv1 = ViewBindings.findChildViewById(rootView, id);
      if (Tv1 == null) {
        break missingId;
      }

      id = R.id.iv_sel;
      ImageView ivSel = ViewBindings.findChildViewById(rootView, id);
      if (ivSel == null) {
        break missingId;
      }

      id = R.id.tv_did;
      TextView tvDid = ViewBindings.findChildViewById(rootView, id);
      if (tvDid == null) {
        break missingId;
      }

      // The cast requires the item root to be a ConstraintLayout and runs only once all four
      // children have been found.
      return new ItemBleDeviceBinding((ConstraintLayout) rootView, Iv1, Tv1, ivSel, tvDid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
