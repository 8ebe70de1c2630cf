/*
 * Connects MessageDetailActivity's four annotated view fields to their views. The constructors
 * look each id up under a root view and assign it, and unbind clears the fields again. One
 * instance serves a single bind-and-unbind cycle.
 */
package com.rennorio.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.rennorio.R;
import com.rennorio.widget.TopBarViewLayout;

public class MessageDetailActivity_ViewBinding implements Unbinder {
  private MessageDetailActivity target;

  @UiThread
  public MessageDetailActivity_ViewBinding(MessageDetailActivity target) {
    // With no root given, the search runs under the activity window's decor view, so the
    // activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageDetailActivity_ViewBinding(MessageDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is absent or the view
    // is not of the expected class.
    target.message_detile_top = Utils.findRequiredViewAsType(source, R.id.message_detile_top, "field 'message_detile_top'", TopBarViewLayout.class);
    target.title_lb = Utils.findRequiredViewAsType(source, R.id.title_lb, "field 'title_lb'", TextView.class);
    target.content_lb = Utils.findRequiredViewAsType(source, R.id.content_lb, "field 'content_lb'", TextView.class);
    target.detailImg = Utils.findRequiredViewAsType(source, R.id.detailImg, "field 'detailImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageDetailActivity target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.message_detile_top = null;
    target.title_lb = null;
    target.content_lb = null;
    target.detailImg = null;
  }
}
