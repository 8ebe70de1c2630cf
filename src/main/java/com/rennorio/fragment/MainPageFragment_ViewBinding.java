/*
 * Fills MainPageFragment's banner, button and status text fields from source and routes the
 * button's clicks to the fragment's onClick. unbind clears the fields, detaches the click listener
 * and throws if called a second time.
 */
package com.rennorio.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.rennorio.R;
import com.youth.banner.Banner;

/**
 * Binds MainPageFragment's banner, receiving button (clicks go to onClick) and status line.
 */
public class MainPageFragment_ViewBinding implements Unbinder {
  private MainPageFragment target;

  /**
   * The button, kept so unbind() can detach its listener.
   */
  private View buttonView;

  @UiThread
  public MainPageFragment_ViewBinding(final MainPageFragment target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner_home_manager, "field 'banner'", Banner.class);
    // Looked up as a plain View first, so the same reference can be cast into the field and also
    // carry the listener.
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'onClick'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", Button.class);
    buttonView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.reciverOrderState = Utils.findRequiredViewAsType(source, R.id.reciverOrderState, "field 'reciverOrderState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.button = null;
    target.reciverOrderState = null;

    // Removing the listener drops the button's path back to the fragment through the anonymous
    // listener.
    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
