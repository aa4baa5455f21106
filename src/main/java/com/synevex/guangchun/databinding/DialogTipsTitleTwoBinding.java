/*
 * Binds the dialog_tips_title_two layout: a LinearLayout root with cancel and ok TextViews, a
 * title, a content text and a plain View, all required. Both inflate overloads produce the tree
 * and call bind. bind resolves the five ids in order and builds the holder, or throws naming the
 * first absent id.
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

public final class DialogTipsTitleTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogCancel;

  @NonNull
  public final TextView dialogOk;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed only as View, so any widget class carrying the id view satisfies the lookup.
   */
  @NonNull
  public final View view;

  private DialogTipsTitleTwoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogCancel, @NonNull TextView dialogOk, @NonNull TextView tvContent,
      @NonNull TextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.dialogCancel = dialogCancel;
    this.dialogOk = dialogOk;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipsTitleTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; if the caller needs the root inside a container, it must
    // add getRoot there itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipsTitleTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that inflate returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_tips_title_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipsTitleTwoBinding bind(@NonNull View rootView) {
    int id;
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

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      // Last of five lookups; reaching the constructor means every id was found below rootView.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new DialogTipsTitleTwoBinding((LinearLayout) rootView, dialogCancel, dialogOk,
          tvContent, tvTitle, view);
    }
    // Example: with tv_content missing, dialog_cancel and dialog_ok pass, the break leaves id
    // equal to R.id.tv_content, and that name ends up in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
