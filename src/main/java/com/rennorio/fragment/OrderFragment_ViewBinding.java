/*
 * Assigns OrderFragment's refresh layout and RecyclerView from source when constructed and nulls
 * them in unbind. Each lookup throws if the view is missing or of another type, and the fields
 * must not be private.
 */
package com.rennorio.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.rennorio.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  @UiThread
  public OrderFragment_ViewBinding(OrderFragment target, View source) {
    this.target = target;

    target.orderRefresh = Utils.findRequiredViewAsType(source, R.id.orderRefresh, "field 'orderRefresh'", SmartRefreshLayout.class);
    target.orderRecyclerView = Utils.findRequiredViewAsType(source, R.id.orderRecyclerView, "field 'orderRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFragment target = this.target;
    // Only one unbind is allowed: target is cleared before the fields, so a second call finds null
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderRefresh = null;
    target.orderRecyclerView = null;
  }
}
