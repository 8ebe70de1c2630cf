/*
 * Binds MonthDetailActivity's top bar, refresh layout and RecyclerView by resource id, and lets
 * unbind clear them again. The one-argument constructor binds against the activity's window decor
 * view. Required lookups fail with the quoted field name if a view is absent or has the wrong
 * type.
 */
package com.rennorio.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.rennorio.R;
import com.rennorio.widget.TopBarViewLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MonthDetailActivity_ViewBinding implements Unbinder {
  private MonthDetailActivity target;

  @UiThread
  public MonthDetailActivity_ViewBinding(MonthDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MonthDetailActivity_ViewBinding(MonthDetailActivity target, View source) {
    this.target = target;

    target.month_top = Utils.findRequiredViewAsType(source, R.id.monthdetail_top, "field 'month_top'", TopBarViewLayout.class);
    target.refrsh = Utils.findRequiredViewAsType(source, R.id.refrsh, "field 'refrsh'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonthDetailActivity target = this.target;
    // Unbinding is one-shot. target is nulled first, so a second call throws instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.month_top = null;
    target.refrsh = null;
    target.recyclerView = null;
  }
}
