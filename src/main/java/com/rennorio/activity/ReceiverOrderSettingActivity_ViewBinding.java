/*
 * Connects ReceiverOrderSettingActivity's view fields to the views with matching ids and sends
 * clicks on three of them to onWidgetClick. The constructor looks each view up under a root view,
 * checks its type, and keeps the three clickable views in fields. unbind later uses those fields
 * to detach the listeners and nulls the activity's fields. The binding can be cleared only once.
 */
package com.rennorio.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.rennorio.R;
import com.rennorio.widget.TopBarViewLayout;

public class ReceiverOrderSettingActivity_ViewBinding implements Unbinder {
  private ReceiverOrderSettingActivity target;

  /**
   * Held only so unbind can remove the click listeners from these views.
   */
  private View topBarLeftView;
  private View searchAddressView;
  private View radioButtonView;

  @UiThread
  public ReceiverOrderSettingActivity_ViewBinding(ReceiverOrderSettingActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceiverOrderSettingActivity_ViewBinding(final ReceiverOrderSettingActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the text names the field and method for that
    // error.
    view = Utils.findRequiredView(source, R.id.tv_top_bar_left, "field 'tv_top_bar_left' and method 'onWidgetClick'");
    target.tv_top_bar_left = Utils.castView(view, R.id.tv_top_bar_left, "field 'tv_top_bar_left'", TextView.class);
    topBarLeftView = view;
    // The debouncing wrapper drops extra clicks that arrive before the current one is handled,
    // then passes the view to onWidgetClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWidgetClick(p0);
      }
    });
    // The center title and the top bar are bound as fields only, with no listener.
    target.tv_top_bar_center = Utils.findRequiredViewAsType(source, R.id.tv_top_bar_center, "field 'tv_top_bar_center'", TextView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBarViewLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_search_address, "field 'tv_search_address' and method 'onWidgetClick'");
    target.tv_search_address = Utils.castView(view, R.id.tv_search_address, "field 'tv_search_address'", TextView.class);
    searchAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWidgetClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_button, "field 'radio_button' and method 'onWidgetClick'");
    target.radio_button = Utils.castView(view, R.id.radio_button, "field 'radio_button'", RadioButton.class);
    radioButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWidgetClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiverOrderSettingActivity target = this.target;
    // Makes unbind single-use: a second call throws instead of running on already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_top_bar_left = null;
    target.tv_top_bar_center = null;
    target.topBar = null;
    target.tv_search_address = null;
    target.radio_button = null;

    // Removing the listeners drops the views' references to the activity held by the anonymous
    // listeners.
    topBarLeftView.setOnClickListener(null);
    topBarLeftView = null;
    searchAddressView.setOnClickListener(null);
    searchAddressView = null;
    radioButtonView.setOnClickListener(null);
    radioButtonView = null;
  }
}
