/*
 * Binds the item_no_recharge layout, a ConstraintLayout root with one ImageView and three
 * TextViews. inflate builds the tree unattached, attaches it only on request, then passes the root
 * to bind. bind resolves iv, tv_device_name, tv_did and tv_recharge in that order and throws a
 * NullPointerException naming the first that is absent.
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

public final class ItemNoRechargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Resolved from the id iv, the first lookup in bind, so it is the one reported when the layout
   * lacks every child.
   */
  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDid;

  @NonNull
  public final TextView tvRecharge;

  private ItemNoRechargeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv,
      @NonNull TextView tvDeviceName, @NonNull TextView tvDid, @NonNull TextView tvRecharge) {
    this.rootView = rootView;
    this.iv = iv;
    this.tvDeviceName = tvDeviceName;
    this.tvDid = tvDid;
    this.tvRecharge = tvRecharge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the item root rather than parent is what lets bind search this item's own
    // children.
    View root = inflater.inflate(R.layout.item_no_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoRechargeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The result is assigned to ImageView, so a view with this id but a different class throws
      // ClassCastException instead of producing null.
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_did;
      TextView tvDid = ViewBindings.findChildViewById(rootView, id);
      if (tvDid == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      TextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here rather than the
      // missing-view error.
      return new ItemNoRechargeBinding((ConstraintLayout) rootView, iv, tvDeviceName, tvDid,
          tvRecharge);
    }
    // With iv and tv_device_name found but tv_did absent, id still holds tv_did's value, so the
    // message names id/tv_did.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
