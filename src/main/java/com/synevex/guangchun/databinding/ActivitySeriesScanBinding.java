/*
 * Builds the series scan screen and holds its views. inflate creates activity_series_scan, and
 * bind finds three required child views and returns them, with the RelativeLayout root, in final
 * fields. If any of the three is missing, bind throws an exception naming its ID, so a returned
 * binding always has all three.
 */
package com.synevex.guangchun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevex.guangchun.R;
import com.synevex.guangchun.ui.views.scan.APTextureView;
import com.synevex.guangchun.ui.views.scan.ScanView;

public final class ActivitySeriesScanBinding implements ViewBinding {
  /**
   * bind casts the layout root to RelativeLayout, so the layout's top-level element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llAddDevice;

  @NonNull
  public final ScanView scanView;

  @NonNull
  public final APTextureView surfaceView;

  private ActivitySeriesScanBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llAddDevice, @NonNull ScanView scanView,
      @NonNull APTextureView surfaceView) {
    this.rootView = rootView;
    this.llAddDevice = llAddDevice;
    this.scanView = scanView;
    this.surfaceView = surfaceView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeriesScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeriesScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the parent only shapes the root's LayoutParams. The addView below
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_series_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeriesScanBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order ll_add_device, scan_view, surface_view, and id is set before each
    // one. If scan_view and surface_view are both missing, the exception names scan_view.
    missingId: {
      id = R.id.ll_add_device;
      LinearLayout llAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (llAddDevice == null) {
        break missingId;
      }

      id = R.id.scan_view;
      ScanView scanView = ViewBindings.findChildViewById(rootView, id);
      if (scanView == null) {
        break missingId;
      }

      id = R.id.surface_view;
      // The view under surface_view must be an APTextureView or a subclass of it. The assignment
      // casts it, so another class throws ClassCastException.
      APTextureView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      return new ActivitySeriesScanBinding((RelativeLayout) rootView, llAddDevice, scanView,
          surfaceView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
