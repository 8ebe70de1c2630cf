/*
 * Finds the title bar, account field and confirm button of a BindingAlipayActivity by id and
 * stores them in its fields. unbind then nulls the fields so the activity no longer holds the
 * views.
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

public class BindingAlipayActivity_ViewBinding implements Unbinder {
  private BindingAlipayActivity target;

  @UiThread
  public BindingAlipayActivity_ViewBinding(BindingAlipayActivity target) {
    // By default the activity window's decor view is searched, so this must run after the layout
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindingAlipayActivity_ViewBinding(BindingAlipayActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws here, naming the quoted field.
    target.binding_top = Utils.findRequiredViewAsType(source, R.id.binding_top, "field 'binding_top'", TopBarViewLayout.class);
    target.cardNumEt = Utils.findRequiredViewAsType(source, R.id.cardNumEt, "field 'cardNumEt'", EditText.class);
    target.sureBtn = Utils.findRequiredViewAsType(source, R.id.sureBtn, "field 'sureBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindingAlipayActivity target = this.target;
    // Target doubles as the "still bound" flag, so a repeat call throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.binding_top = null;
    target.cardNumEt = null;
    target.sureBtn = null;
  }
}
