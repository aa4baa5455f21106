/*
 * Gives typed, non-null access to the child views of the dialog_date layout, so callers need no
 * findViewById calls of their own. Either inflate overload builds the layout and passes its root
 * to bind. bind can also be called on a view tree inflated elsewhere. It looks up every required
 * child by id and gives them all to the private constructor, so a returned instance never holds a
 * null field. A missing child makes bind throw instead of returning.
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
import com.synevex.guangchun.ui.views.calendar.CalendarView;

public final class DialogDateBinding implements ViewBinding {
  /**
   * The same object as the public root field; getRoot returns it so code that only knows the
   * ViewBinding interface can still reach the inflated tree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivNextMonth;

  @NonNull
  public final ImageView ivPreviousMonth;

  @NonNull
  public final ImageView ivTop;

  /**
   * Filled without an id lookup: bind casts the root view itself into this field, so it always
   * equals getRoot().
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvDefault;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; all
   * fields are final and set once here.
   */
  private DialogDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalendarView calendarView, @NonNull ConstraintLayout clTop,
      @NonNull ImageView ivClose, @NonNull ImageView ivNextMonth,
      @NonNull ImageView ivPreviousMonth, @NonNull ImageView ivTop,
      @NonNull ConstraintLayout root, @NonNull TextView tvCurrentTime,
      @NonNull TextView tvDefault) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.clTop = clTop;
    this.ivClose = ivClose;
    this.ivNextMonth = ivNextMonth;
    this.ivPreviousMonth = ivPreviousMonth;
    this.ivTop = ivTop;
    this.root = root;
    this.tvCurrentTime = tvCurrentTime;
    this.tvDefault = tvDefault;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout params are not resolved against any container and
   * nothing is attached; the caller places the view itself.
   */
  @NonNull
  public static DialogDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only lets LayoutInflater build matching layout params for the root.
   * Attaching is done here with addView so that bind always receives the inflated root rather than
   * the parent. parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static DialogDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDateBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the failure below can name the missing view.
    int id;
    // Lookups run in field-name order, and the first null leaves the block through break and skips
    // the rest, so only one missing id is reported even when several are absent.
    missingId: {
      id = R.id.calendar_view;
      // findChildViewById searches below rootView, and its result is cast to the local's type, so
      // a view with this id but a different class throws ClassCastException here instead of giving
      // null.
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_next_month;
      ImageView ivNextMonth = ViewBindings.findChildViewById(rootView, id);
      if (ivNextMonth == null) {
        break missingId;
      }

      id = R.id.iv_previous_month;
      ImageView ivPreviousMonth = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviousMonth == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      // The root needs no lookup because it is the layout's top view; a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_current_time;
      TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tv_default;
      TextView tvDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvDefault == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; rootView goes in twice, once as the private
      // rootView and once as the public root.
      return new DialogDateBinding((ConstraintLayout) rootView, calendarView, clTop, ivClose,
          ivNextMonth, ivPreviousMonth, ivTop, root, tvCurrentTime, tvDefault);
    }
    // Reached only by a break above; id still holds the resource whose view was not found, so the
    // message names it, for example "com.synevex.guangchun:id/cl_top".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps callers from ever holding a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
