/*
 * Binds WalletActivity's top bar, its balance and withdraw labels and its two panels by id, and
 * sets the same five fields back to null on unbind.
 */
package com.rennorio.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.rennorio.R;
import com.rennorio.widget.TopBarViewLayout;

public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target) {
    // Searches from the activity window's decor view, so the content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target, View source) {
    this.target = target;

    // A missing or wrongly typed view throws here, so a layout lacking any of these ids fails as
    // soon as the activity binds, not when the field is first used.
    target.wallet_top = Utils.findRequiredViewAsType(source, R.id.wallet_top, "field 'wallet_top'", TopBarViewLayout.class);
    target.blancelb = Utils.findRequiredViewAsType(source, R.id.blancelb, "field 'blancelb'", TextView.class);
    target.tixianLb = Utils.findRequiredViewAsType(source, R.id.tixianLb, "field 'tixianLb'", TextView.class);
    target.jiaoyiBackV = Utils.findRequiredViewAsType(source, R.id.jiaoyiBackV, "field 'jiaoyiBackV'", ConstraintLayout.class);
    target.ruleBackV = Utils.findRequiredViewAsType(source, R.id.ruleBackV, "field 'ruleBackV'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletActivity target = this.target;
    // unbind may run only once; target is cleared on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's five view fields are null, so code running after unbind must not
    // touch them.
    target.wallet_top = null;
    target.blancelb = null;
    target.tixianLb = null;
    target.jiaoyiBackV = null;
    target.ruleBackV = null;
  }
}
