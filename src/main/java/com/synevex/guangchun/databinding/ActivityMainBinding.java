/*
 * Gives typed access to the views of the activity_main layout. inflate inflates it and passes the
 * root to bind. bind looks up six child views by ID and throws on the first one absent; otherwise
 * it builds the object through the private constructor. The root is kept as a ConstraintLayout for
 * getRoot, and no field changes after construction.
 */
package com.synevex.guangchun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevex.guangchun.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  /**
   * Also a ConstraintLayout, like the root, but a separate child found by its own ID; getRoot
   * never returns it.
   */
  @NonNull
  public final ConstraintLayout tabBottom;

  @NonNull
  public final TextView tabHome;

  @NonNull
  public final TextView tabMsg;

  @NonNull
  public final TextView tabMy;

  @NonNull
  public final TextView tvMsgCount;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flContent,
      @NonNull ConstraintLayout tabBottom, @NonNull TextView tabHome, @NonNull TextView tabMsg,
      @NonNull TextView tabMy, @NonNull TextView tvMsgCount) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.tabBottom = tabBottom;
    this.tabHome = tabHome;
    this.tabMsg = tabMsg;
    this.tabMy = tabMy;
    this.tvMsgCount = tvMsgCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's root rather than parent;
    // attaching, when asked, happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the exception below can name the missing view.
    int id;
    // The first null lookup breaks out with id set to that view's ID, so a missing fl_content is
    // reported before any tab view is checked.
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.tab_bottom;
      ConstraintLayout tabBottom = ViewBindings.findChildViewById(rootView, id);
      if (tabBottom == null) {
        break missingId;
      }

      id = R.id.tab_home;
      TextView tabHome = ViewBindings.findChildViewById(rootView, id);
      if (tabHome == null) {
        break missingId;
      }

      id = R.id.tab_msg;
      TextView tabMsg = ViewBindings.findChildViewById(rootView, id);
      if (tabMsg == null) {
        break missingId;
      }

      id = R.id.tab_my;
      TextView tabMy = ViewBindings.findChildViewById(rootView, id);
      if (tabMy == null) {
        break missingId;
      }

      id = R.id.tv_msg_count;
      TextView tvMsgCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgCount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityMainBinding((ConstraintLayout) rootView, flContent, tabBottom, tabHome,
          tabMsg, tabMy, tvMsgCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
