/*
 * Connects SearchAddressActivity's six view fields to their ids and sends clicks on the top bar's
 * left text view to onWidgetClick. The constructor finds each view under a root view and checks
 * its type, failing if any is missing. Only the clickable view is kept, so unbind can remove its
 * listener after nulling the activity's fields.
 */
package com.rennorio.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.rennorio.R;
import com.rennorio.widget.TopBarViewLayout;

public class SearchAddressActivity_ViewBinding implements Unbinder {
  private SearchAddressActivity target;

  /**
   * The one view with a listener, kept so unbind can detach it.
   */
  private View topBarLeftView;

  @UiThread
  public SearchAddressActivity_ViewBinding(SearchAddressActivity target) {
    // The decor view is the search root, so the activity's content must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchAddressActivity_ViewBinding(final SearchAddressActivity target, View source) {
    this.target = target;

    View view;
    // The top bar is bound separately from the tv_top_bar_left and tv_top_bar_center views, and
    // each lookup fails on its own if missing.
    target.topSearchBar = Utils.findRequiredViewAsType(source, R.id.topSearchBar, "field 'topSearchBar'", TopBarViewLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_top_bar_left, "field 'tv_top_bar_left' and method 'onWidgetClick'");
    target.tv_top_bar_left = Utils.castView(view, R.id.tv_top_bar_left, "field 'tv_top_bar_left'", TextView.class);
    topBarLeftView = view;
    // Debounced, so a rapid second tap is ignored while the first is being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWidgetClick(p0);
      }
    });
    target.tv_top_bar_center = Utils.findRequiredViewAsType(source, R.id.tv_top_bar_center, "field 'tv_top_bar_center'", TextView.class);
    target.search_recycle = Utils.findRequiredViewAsType(source, R.id.search_recycle, "field 'search_recycle'", RecyclerView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAddressActivity target = this.target;
    // unbind works once; a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topSearchBar = null;
    target.tv_top_bar_left = null;
    target.tv_top_bar_center = null;
    target.search_recycle = null;
    target.et_search = null;
    target.tv_city = null;

    // Clearing the listener releases the view's reference to the activity.
    topBarLeftView.setOnClickListener(null);
    topBarLeftView = null;
  }
}
