/*
 * Binds the three annotated view fields of TiXianActivity to their views by id, and sets them back
 * to null on unbind.
 */
package com.rennorio.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.rennorio.R;
import com.rennorio.widget.TopBarViewLayout;

public class TiXianActivity_ViewBinding implements Unbinder {
  private TiXianActivity target;

  @UiThread
  public TiXianActivity_ViewBinding(TiXianActivity target) {
    // With only the activity given, views are searched from its window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TiXianActivity_ViewBinding(TiXianActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a field is never
    // left silently null.
    target.tiXianLb_top = Utils.findRequiredViewAsType(source, R.id.tiXianLb_top, "field 'tiXianLb_top'", TopBarViewLayout.class);
    target.cardNumEt = Utils.findRequiredViewAsType(source, R.id.cardNumEt, "field 'cardNumEt'", EditText.class);
    target.sureBtn = Utils.findRequiredViewAsType(source, R.id.sureBtn, "field 'sureBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TiXianActivity target = this.target;
    // unbind works only once; a second call throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tiXianLb_top = null;
    target.cardNumEt = null;
    target.sureBtn = null;
  }
}
