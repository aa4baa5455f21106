/*
 * Gives typed access to the six required children of the fragment_share_transfer layout, whose
 * root must be a ConstraintLayout. inflate creates the layout and feeds its root to bind, which
 * can also be used on its own with an existing view. bind looks each child up by id in a fixed
 * order and, once every lookup succeeds, builds the instance through the private constructor. The
 * first missing child aborts the whole bind with a NullPointerException that names it, so no
 * partly filled binding is ever returned.
 */
package com.synevex.guangchun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevex.guangchun.R;

public final class FragmentShareTransferBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clEdit;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvAccept;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvReject;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * the layout.
   */
  private FragmentShareTransferBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEdit, @NonNull LinearLayout llNoData, @NonNull RecyclerView rv,
      @NonNull TextView tvAccept, @NonNull TextView tvAll, @NonNull TextView tvReject) {
    this.rootView = rootView;
    this.clEdit = clEdit;
    this.llNoData = llNoData;
    this.rv = rv;
    this.tvAccept = tvAccept;
    this.tvAll = tvAll;
    this.tvReject = tvReject;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below rather than to the inflater; parent must be non-null
    // when attachToParent is true, while with false it only provides layout parameters.
    View root = inflater.inflate(R.layout.fragment_share_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareTransferBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order. For example, a missing tv_all leaves cl_edit, ll_no_data, rv
    // and tv_accept found, sets id to R.id.tv_all, and skips tv_reject entirely.
    missingId: {
      id = R.id.cl_edit;
      ConstraintLayout clEdit = ViewBindings.findChildViewById(rootView, id);
      if (clEdit == null) {
        break missingId;
      }

      id = R.id.ll_no_data;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_accept;
      TextView tvAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvAccept == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_reject;
      TextView tvReject = ViewBindings.findChildViewById(rootView, id);
      if (tvReject == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all six children are found, so a root of
      // the wrong type shows up as ClassCastException rather than as a missing-view error.
      return new FragmentShareTransferBinding((ConstraintLayout) rootView, clEdit, llNoData, rv,
          tvAccept, tvAll, tvReject);
    }
    // The resource name carries the package, type and entry, which makes the exception message
    // point at the exact id that broke the lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
