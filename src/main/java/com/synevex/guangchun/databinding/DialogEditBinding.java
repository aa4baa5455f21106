/*
 * Binds the dialog_edit layout, whose root is a LinearLayout holding cancel and OK texts, an
 * EditText and a title. inflate creates the tree and bind finds the four children in order. bind
 * constructs the binding only when all four are present and otherwise throws, naming the first
 * missing id.
 */
package com.synevex.guangchun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevex.guangchun.R;

public final class DialogEditBinding implements ViewBinding {
  /**
   * Unlike the ConstraintLayout-rooted dialog bindings, this binding has no public root field, so
   * getRoot is the only way to reach the top view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogCancel;

  @NonNull
  public final TextView dialogOk;

  @NonNull
  public final EditText et;

  @NonNull
  public final TextView tvTitle;

  private DialogEditBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogCancel,
      @NonNull TextView dialogOk, @NonNull EditText et, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dialogCancel = dialogCancel;
    this.dialogOk = dialogOk;
    this.et = et;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get the concrete class without
   * a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflater.inflate is never asked to attach, so it returns the dialog root; if attachToParent
    // is true the root is added with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the failure below can name the missing view.
    int id;
    // The first null lookup breaks out with id still holding that id, and bind skips the lookups
    // after it.
    missingId: {
      id = R.id.dialog_cancel;
      TextView dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialog_ok;
      TextView dialogOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogOk == null) {
        break missingId;
      }

      id = R.id.et;
      // A view with this id that is not an EditText throws ClassCastException here instead of
      // reaching the break.
      EditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, after all four
      // lookups have passed.
      return new DialogEditBinding((LinearLayout) rootView, dialogCancel, dialogOk, et, tvTitle);
    }
    // A missing OK text, for example, gives the name "com.synevex.guangchun:id/dialog_ok" in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
