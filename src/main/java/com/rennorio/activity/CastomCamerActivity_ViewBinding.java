/*
 * Binds the preview surface and the capture button of a CastomCamerActivity by id, and clears both
 * fields on unbind.
 */
package com.rennorio.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.rennorio.R;
import com.rennorio.view.CameraSurfaceView;

public class CastomCamerActivity_ViewBinding implements Unbinder {
  private CastomCamerActivity target;

  @UiThread
  public CastomCamerActivity_ViewBinding(CastomCamerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CastomCamerActivity_ViewBinding(CastomCamerActivity target, View source) {
    this.target = target;

    target.takePic = Utils.findRequiredViewAsType(source, R.id.takePic, "field 'takePic'", Button.class);
    // The id is cameraSurfaceView but the field is mCameraSurfaceView; the quoted string names the
    // field for the error thrown if the view is missing.
    target.mCameraSurfaceView = Utils.findRequiredViewAsType(source, R.id.cameraSurfaceView, "field 'mCameraSurfaceView'", CameraSurfaceView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CastomCamerActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.takePic = null;
    target.mCameraSurfaceView = null;
  }
}
