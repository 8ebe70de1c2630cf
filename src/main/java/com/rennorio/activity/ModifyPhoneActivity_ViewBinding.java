/*
 * Binds ModifyPhoneActivity's top bar, its two input boxes and its two clickable views under a
 * root view. Clicks on the confirm button and on the code text are routed to the activity's
 * onClickView. The two clickable views are also kept in their own fields, so unbind can remove
 * their listeners after it clears the activity's fields and the target.
 */
package com.rennorio.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.rennorio.R;
import com.rennorio.widget.TopBarViewLayout;

public class ModifyPhoneActivity_ViewBinding implements Unbinder {
  private ModifyPhoneActivity target;

  /**
   * Kept apart from target's field so the listener can still be detached after target.btnNext has
   * been set to null.
   */
  private View btnNextView;

  private View getCodeView;

  @UiThread
  public ModifyPhoneActivity_ViewBinding(ModifyPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPhoneActivity_ViewBinding(final ModifyPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", TopBarViewLayout.class);
    // The view is fetched once without a type and then serves as both the cast field and the
    // listener owner. castView throws if the view is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_forget_next, "field 'btnNext' and method 'onClickView'");
    target.btnNext = Utils.castView(view, R.id.btn_forget_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has moved past the
    // first one, so a rapid double tap calls onClickView only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view along so that onClickView can tell the two buttons apart by id.
        target.onClickView(p0);
      }
    });
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.getCode, "field 'getCode' and method 'onClickView'");
    target.getCode = Utils.castView(view, R.id.getCode, "field 'getCode'", TextView.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.btnNext = null;
    target.et_phone = null;
    target.et_code = null;
    target.getCode = null;

    // Removing the listeners drops the views' references to the anonymous listeners. Those
    // listeners hold target, so clearing them stops the views from keeping the activity alive.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
  }
}
