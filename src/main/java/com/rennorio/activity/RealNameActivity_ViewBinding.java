/*
 * Connects RealNameActivity's seven fields (two text inputs, two photo buttons, two previews and
 * the submit button) to their layout views, and clears them all on unbind. BaseActivity.onCreate
 * creates it through ButterKnife.bind, so every field is set before initView and initEvent run.
 * onDestroy unbinds it once.
 */
package com.rennorio.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.rennorio.R;

public class RealNameActivity_ViewBinding implements Unbinder {
  private RealNameActivity target;

  @UiThread
  public RealNameActivity_ViewBinding(RealNameActivity target) {
    // Looks up views in the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealNameActivity_ViewBinding(RealNameActivity target, View source) {
    this.target = target;

    // A missing id or a different view class throws and names the field, so the layout and these
    // types must match.
    target.realNameEt = Utils.findRequiredViewAsType(source, R.id.realNameEt, "field 'realNameEt'", EditText.class);
    target.cardIdEt = Utils.findRequiredViewAsType(source, R.id.cardIdEt, "field 'cardIdEt'", EditText.class);
    target.frontBtn = Utils.findRequiredViewAsType(source, R.id.frontBtn, "field 'frontBtn'", Button.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", Button.class);
    target.frontImg = Utils.findRequiredViewAsType(source, R.id.frontImg, "field 'frontImg'", ImageView.class);
    target.backImg = Utils.findRequiredViewAsType(source, R.id.backImg, "field 'backImg'", ImageView.class);
    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submitBtn, "field 'submitBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealNameActivity target = this.target;
    // A second unbind throws instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here. A field added to one list must also be
    // added to the other.
    target.realNameEt = null;
    target.cardIdEt = null;
    target.frontBtn = null;
    target.backBtn = null;
    target.frontImg = null;
    target.backImg = null;
    target.submitBtn = null;
  }
}
