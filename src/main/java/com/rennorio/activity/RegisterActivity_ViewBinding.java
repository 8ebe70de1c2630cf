/*
 * Connects RegisterActivity's nine view fields to their ids and sends clicks on the back, next and
 * get-code views to the activity's onClick. The constructor searches under a root view; the
 * one-argument form uses the window's decor view. Views that get a listener are also kept here so
 * unbind can detach them. unbind nulls every bound field, removes the three listeners and throws
 * if called again.
 */
package com.rennorio.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.rennorio.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * References kept only for removing listeners in unbind.
   */
  private View tvBackView;
  private View btnNextView;
  private View getCodeView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // The decor view is the default root, so setContentView must have happened before this.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // A missing view throws here; the message names the field and the method that expected it.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    // onClick is package-private in RegisterActivity, which this class can call because both share
    // a package.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The next button uses id btn_forget_next but is stored in btnNext.
    view = Utils.findRequiredView(source, R.id.btn_forget_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_forget_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType combines the lookup and the type check for fields without a listener.
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.getCode, "field 'getCode' and method 'onClick'");
    target.getCode = Utils.castView(view, R.id.getCode, "field 'getCode'", TextView.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_pw = Utils.findRequiredViewAsType(source, R.id.et_pw, "field 'et_pw'", EditText.class);
    target.invite_pw = Utils.findRequiredViewAsType(source, R.id.invite_pw, "field 'invite_pw'", EditText.class);
    target.tv_register = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'tv_register'", TextView.class);
    // tv_register gets no listener here; the activity sets one in initEvent.
    target.agreenBox = Utils.findRequiredViewAsType(source, R.id.agreenBox, "field 'agreenBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind fails here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.btnNext = null;
    target.et_phone = null;
    target.et_code = null;
    target.getCode = null;
    target.et_pw = null;
    target.invite_pw = null;
    target.tv_register = null;
    target.agreenBox = null;

    // Detaching the listeners stops these views from calling into a finished activity.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
  }
}
