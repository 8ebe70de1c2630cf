/*
 * Binds ModifyNickNameActivity's top bar, nickname box and confirm button by id under a root view,
 * and releases them in unbind. No click listeners are attached here, because the activity sets its
 * own.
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

public class ModifyNickNameActivity_ViewBinding implements Unbinder {
  private ModifyNickNameActivity target;

  @UiThread
  public ModifyNickNameActivity_ViewBinding(ModifyNickNameActivity target) {
    // Uses the window's decor view as the search root when none is passed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyNickNameActivity_ViewBinding(ModifyNickNameActivity target, View source) {
    this.target = target;

    target.personalinfo_top = Utils.findRequiredViewAsType(source, R.id.personalinfo_top, "field 'personalinfo_top'", TopBarViewLayout.class);
    target.naickName = Utils.findRequiredViewAsType(source, R.id.naickName, "field 'naickName'", EditText.class);
    target.sureBtn = Utils.findRequiredViewAsType(source, R.id.sureBtn, "field 'sureBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyNickNameActivity target = this.target;
    // Target is nulled first, so calling unbind again throws rather than clearing the fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.personalinfo_top = null;
    target.naickName = null;
    target.sureBtn = null;
  }
}
