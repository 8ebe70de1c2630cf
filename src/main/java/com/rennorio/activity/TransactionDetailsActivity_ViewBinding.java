/*
 * Binds the top bar, refresh layout and list of TransactionDetailsActivity by id, mapping the id
 * monthdetail_top onto the field month_top. unbind sets those three fields back to null.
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

public class TransactionDetailsActivity_ViewBinding implements Unbinder {
  private TransactionDetailsActivity target;

  @UiThread
  public TransactionDetailsActivity_ViewBinding(TransactionDetailsActivity target) {
    // Searches from the activity window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransactionDetailsActivity_ViewBinding(TransactionDetailsActivity target, View source) {
    this.target = target;

    // The id and the field name differ here; the quoted text names the field in the exception
    // thrown if the view is missing or of the wrong type.
    target.month_top = Utils.findRequiredViewAsType(source, R.id.monthdetail_top, "field 'month_top'", TopBarViewLayout.class);
    target.refrsh = Utils.findRequiredViewAsType(source, R.id.refrsh, "field 'refrsh'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionDetailsActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, so any later use of them must first check
    // for null.
    target.month_top = null;
    target.refrsh = null;
    target.recyclerView = null;
  }
}
