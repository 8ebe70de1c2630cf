/*
 * Connects ten views of a CostDetailActivity to its fields: the top bar and nine text views for
 * amounts and times. The constructor finds each required view by id under a source view, by
 * default the activity window's decor view, and assigns it. unbind clears the same ten fields so
 * the activity stops referencing them, and it can be called only once per binding.
 */
package com.rennorio.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.rennorio.R;
import com.rennorio.widget.TopBarViewLayout;

public class CostDetailActivity_ViewBinding implements Unbinder {
  private CostDetailActivity target;

  @UiThread
  public CostDetailActivity_ViewBinding(CostDetailActivity target) {
    // Using the decor view means the content layout must already be set when the binding is
    // created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CostDetailActivity_ViewBinding(CostDetailActivity target, View source) {
    this.target = target;

    // Each required lookup throws if a view with this id is missing or has another type, so the
    // layout must contain every id bound here; the quoted string names the field in that error.
    target.costDetailTop = Utils.findRequiredViewAsType(source, R.id.costDetailTop, "field 'costDetailTop'", TopBarViewLayout.class);
    target.moneylb = Utils.findRequiredViewAsType(source, R.id.moneylb, "field 'moneylb'", TextView.class);
    target.startMoney = Utils.findRequiredViewAsType(source, R.id.startMoney, "field 'startMoney'", TextView.class);
    target.overMoney = Utils.findRequiredViewAsType(source, R.id.overMoney, "field 'overMoney'", TextView.class);
    target.start_time = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'start_time'", TextView.class);
    target.end_time = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'end_time'", TextView.class);
    target.total_time = Utils.findRequiredViewAsType(source, R.id.total_time, "field 'total_time'", TextView.class);
    target.overTime = Utils.findRequiredViewAsType(source, R.id.overTime, "field 'overTime'", TextView.class);
    target.overMoneyLb = Utils.findRequiredViewAsType(source, R.id.overMoneyLb, "field 'overMoneyLb'", TextView.class);
    target.realPayMoney = Utils.findRequiredViewAsType(source, R.id.realPayMoney, "field 'realPayMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CostDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first marks the binding as released before the activity's fields are
    // nulled.
    this.target = null;

    target.costDetailTop = null;
    target.moneylb = null;
    target.startMoney = null;
    target.overMoney = null;
    target.start_time = null;
    target.end_time = null;
    target.total_time = null;
    target.overTime = null;
    target.overMoneyLb = null;
    target.realPayMoney = null;
  }
}
