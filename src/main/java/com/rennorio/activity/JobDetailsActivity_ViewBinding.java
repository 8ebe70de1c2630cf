/*
 * Connects JobDetailsActivity to its layout. The constructor finds each view under a root, stores
 * eleven of them in the activity's fields, and gives four views click listeners that all forward
 * to onWidgetClick. The four clickable views are also held here so that unbind can detach their
 * listeners and drop every reference, leaving the activity's fields null.
 */
package com.rennorio.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.rennorio.R;
import com.rennorio.widget.TopBarViewLayout;

public class JobDetailsActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind is detected.
   */
  private JobDetailsActivity target;

  /**
   * Clickable views are kept only so unbind can remove their listeners. Three of them have no
   * matching field in the activity.
   */
  private View tvTopBarLeftView;

  private View tvTopBarRightView;

  private View tvPhoneView;

  private View btnBmView;

  @UiThread
  public JobDetailsActivity_ViewBinding(JobDetailsActivity target) {
    // With no explicit root, views are searched under the window's decor view, so the content view
    // must already be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JobDetailsActivity_ViewBinding(final JobDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent under source, and the description string names
    // the field and method in that error. tv_top_bar_left is both a field and a click target, so
    // one lookup serves both.
    view = Utils.findRequiredView(source, R.id.tv_top_bar_left, "field 'tv_top_bar_left' and method 'onWidgetClick'");
    target.tv_top_bar_left = Utils.castView(view, R.id.tv_top_bar_left, "field 'tv_top_bar_left'", TextView.class);
    tvTopBarLeftView = view;
    // DebouncingOnClickListener filters rapid repeat taps before calling doClick. onWidgetClick
    // then tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWidgetClick(p0);
      }
    });
    // findRequiredViewAsType also checks the view's class and throws if it does not match the
    // field type.
    target.tv_top_bar_center = Utils.findRequiredViewAsType(source, R.id.tv_top_bar_center, "field 'tv_top_bar_center'", TextView.class);
    target.job_topBar = Utils.findRequiredViewAsType(source, R.id.job_topBar, "field 'job_topBar'", TopBarViewLayout.class);
    target.img_job = Utils.findRequiredViewAsType(source, R.id.img_job, "field 'img_job'", ImageView.class);
    target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_fxr = Utils.findRequiredViewAsType(source, R.id.tv_fxr, "field 'tv_fxr'", TextView.class);
    target.tv_dx = Utils.findRequiredViewAsType(source, R.id.tv_dx, "field 'tv_dx'", TextView.class);
    target.tv_xzjg = Utils.findRequiredViewAsType(source, R.id.tv_xzjg, "field 'tv_xzjg'", TextView.class);
    target.tv_gzhj = Utils.findRequiredViewAsType(source, R.id.tv_gzhj, "field 'tv_gzhj'", TextView.class);
    target.tv_gznr = Utils.findRequiredViewAsType(source, R.id.tv_gznr, "field 'tv_gznr'", TextView.class);
    // These three views are only click targets, so nothing is assigned to the activity.
    view = Utils.findRequiredView(source, R.id.tv_top_bar_right, "method 'onWidgetClick'");
    tvTopBarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWidgetClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "method 'onWidgetClick'");
    tvPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWidgetClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bm, "method 'onWidgetClick'");
    btnBmView = view;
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
    JobDetailsActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_top_bar_left = null;
    target.tv_top_bar_center = null;
    target.job_topBar = null;
    target.img_job = null;
    target.tv_company_name = null;
    target.tv_money = null;
    target.tv_fxr = null;
    target.tv_dx = null;
    target.tv_xzjg = null;
    target.tv_gzhj = null;
    target.tv_gznr = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // the activity.
    tvTopBarLeftView.setOnClickListener(null);
    tvTopBarLeftView = null;
    tvTopBarRightView.setOnClickListener(null);
    tvTopBarRightView = null;
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
    btnBmView.setOnClickListener(null);
    btnBmView = null;
  }
}
