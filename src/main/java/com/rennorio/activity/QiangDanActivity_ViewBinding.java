/*
 * Binds QiangDanActivity's order list and grab button and clears both on unbind. BaseActivity
 * creates it through ButterKnife.bind before initView runs and unbinds it in onDestroy.
 */
package com.rennorio.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.rennorio.R;

public class QiangDanActivity_ViewBinding implements Unbinder {
  private QiangDanActivity target;

  @UiThread
  public QiangDanActivity_ViewBinding(QiangDanActivity target) {
    // Looks up views in the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QiangDanActivity_ViewBinding(QiangDanActivity target, View source) {
    this.target = target;

    // Must run before initView, which sets the layout manager and adapter on this list.
    target.qiangDanRecyclerView = Utils.findRequiredViewAsType(source, R.id.qiangDanRecyclerView, "field 'qiangDanRecyclerView'", RecyclerView.class);
    target.grabBtn = Utils.findRequiredViewAsType(source, R.id.grabBtn, "field 'grabBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QiangDanActivity target = this.target;
    // Guards against a second unbind. target is nulled before the fields, so the binding keeps no
    // reference afterward.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qiangDanRecyclerView = null;
    target.grabBtn = null;
  }
}
