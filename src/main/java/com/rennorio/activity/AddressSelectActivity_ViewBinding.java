/*
 * Connects AddressSelectActivity's six @BindView fields to their views and clears them again. The
 * one-argument constructor searches the window's decor view, while the two-argument one searches
 * any given root. Each lookup finds the view by id and casts it to the field's type.
 */
package com.rennorio.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.rennorio.R;
import com.rennorio.widget.TopBarViewLayout;

public class AddressSelectActivity_ViewBinding implements Unbinder {
  private AddressSelectActivity target;

  @UiThread
  public AddressSelectActivity_ViewBinding(AddressSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressSelectActivity_ViewBinding(AddressSelectActivity target, View source) {
    this.target = target;

    // The quoted field name appears in the error raised when the id is missing or holds a view of
    // another type.
    target.vTop = Utils.findRequiredViewAsType(source, R.id.v_address_top, "field 'vTop'", TopBarViewLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvLocalCity = Utils.findRequiredViewAsType(source, R.id.tv_local_city, "field 'tvLocalCity'", TextView.class);
    target.tvRefreshCity = Utils.findRequiredViewAsType(source, R.id.tv_refresh_city, "field 'tvRefreshCity'", TextView.class);
    target.rcyHotCity = Utils.findRequiredViewAsType(source, R.id.rcy_hot_city, "field 'rcyHotCity'", RecyclerView.class);
    target.rcyAllAddress = Utils.findRequiredViewAsType(source, R.id.rcy_all_address, "field 'rcyAllAddress'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressSelectActivity target = this.target;
    // Clearing target before the fields means a second unbind call throws instead of repeating the
    // cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTop = null;
    target.etSearch = null;
    target.tvLocalCity = null;
    target.tvRefreshCity = null;
    target.rcyHotCity = null;
    target.rcyAllAddress = null;
  }
}
