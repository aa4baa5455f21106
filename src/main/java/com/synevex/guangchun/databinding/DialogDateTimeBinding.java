/*
 * Binds the dialog_date_time layout. It holds the same calendar header views as the date-only
 * binding, plus three WheelView children named hour, minute and seconds, a time title and an OK
 * text. inflate inflates the layout and passes its root to bind. bind resolves all twelve child
 * ids in sequence and builds the instance only when every one is found; otherwise it throws with
 * the missing id's resource name. Fields are public and final, so callers read them directly and
 * can never replace them.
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
import com.synevex.guangchun.ui.views.wheelview.WheelView;

public final class DialogDateTimeBinding implements ViewBinding {
  /**
   * Backs getRoot and is the same object as the public root field; it stays private so the
   * ViewBinding contract is the one way to reach it through the interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ConstraintLayout clTop;

  /**
   * hour, minute and seconds are separate WheelView children, each found by its own id, so any one
   * missing fails bind on its own.
   */
  @NonNull
  public final WheelView hour;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivNextMonth;

  @NonNull
  public final ImageView ivPreviousMonth;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final WheelView minute;

  /**
   * Not found by id: bind casts the root view itself into this field.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final WheelView seconds;

  @NonNull
  public final TextView textviewTimeTitle;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvOk;

  /**
   * Only bind calls this, after checking that none of the fourteen arguments is null.
   */
  private DialogDateTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalendarView calendarView, @NonNull ConstraintLayout clTop, @NonNull WheelView hour,
      @NonNull ImageView ivClose, @NonNull ImageView ivNextMonth,
      @NonNull ImageView ivPreviousMonth, @NonNull ImageView ivTop, @NonNull WheelView minute,
      @NonNull ConstraintLayout root, @NonNull WheelView seconds,
      @NonNull TextView textviewTimeTitle, @NonNull TextView tvCurrentTime,
      @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.clTop = clTop;
    this.hour = hour;
    this.ivClose = ivClose;
    this.ivNextMonth = ivNextMonth;
    this.ivPreviousMonth = ivPreviousMonth;
    this.ivTop = ivTop;
    this.minute = minute;
    this.root = root;
    this.seconds = seconds;
    this.textviewTimeTitle = textviewTimeTitle;
    this.tvCurrentTime = tvCurrentTime;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): there is no parent for layout params, and the
   * caller must add the returned root to a window or container.
   */
  @NonNull
  public static DialogDateTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflater.inflate is always told not to attach, so it returns the new root and not the parent;
   * attaching then happens through addView. If attachToParent is true and parent is null, addView
   * throws.
   */
  @NonNull
  public static DialogDateTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_date_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDateTimeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the failure below can name the missing view.
    int id;
    // The labeled block works as a single early exit: any failed lookup jumps past the constructor
    // call to the throw, and id still holds the last value assigned.
    missingId: {
      id = R.id.calendar_view;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.hour;
      // A view with this id that is not a WheelView fails the implicit cast with
      // ClassCastException; only an id that is absent takes the break path.
      WheelView hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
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

      id = R.id.minute;
      WheelView minute = ViewBindings.findChildViewById(rootView, id);
      if (minute == null) {
        break missingId;
      }

      // Placed among the lookups only to follow field-name order; it assigns no id, so a cast
      // failure here propagates as ClassCastException and not as the missing-view error.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.seconds;
      WheelView seconds = ViewBindings.findChildViewById(rootView, id);
      if (seconds == null) {
        break missingId;
      }

      id = R.id.textview_time_title;
      TextView textviewTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_current_time;
      TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // Every local is non-null at this point because each null case broke out earlier.
      return new DialogDateTimeBinding((ConstraintLayout) rootView, calendarView, clTop, hour,
          ivClose, ivNextMonth, ivPreviousMonth, ivTop, minute, root, seconds, textviewTimeTitle,
          tvCurrentTime, tvOk);
    }
    // getResourceName turns the int id into package:type/entry form, so a missing seconds view
    // gives "com.synevex.guangchun:id/seconds".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
