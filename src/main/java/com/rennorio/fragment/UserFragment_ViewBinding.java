/*
 * Connects the views of UserFragment's layout to the fragment's fields and routes clicks on five
 * of them to target.OnClickView. The constructor looks up each view by id in source and assigns it
 * to the matching field; the quoted descriptions label the exception thrown when a view is missing
 * or has the wrong class. It also stores the five clickable views so that unbind can detach their
 * listeners. unbind must run once, after the layout is no longer used, and clears every field it
 * set.
 */
package com.rennorio.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.rennorio.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards, which is how a second unbind is detected.
   */
  private UserFragment target;

  /**
   * Kept only so unbind can remove the click listener; the other four view fields below have the
   * same role.
   */
  private View vUserInfoView;

  private View walletBackVView;

  private View ruBackVView;

  private View renBackVView;

  private View sinOutAccountView;

  @UiThread
  public UserFragment_ViewBinding(final UserFragment target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if the id is absent or the view is not a CircleImageView, rather than
    // failing later on a null or mistyped field.
    target.circleImageView = Utils.findRequiredViewAsType(source, R.id.img_user_head, "field 'circleImageView'", CircleImageView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.renstatus = Utils.findRequiredViewAsType(source, R.id.renstatus, "field 'renstatus'", TextView.class);
    target.walletNum = Utils.findRequiredViewAsType(source, R.id.walletNum, "field 'walletNum'", TextView.class);
    target.ruNum = Utils.findRequiredViewAsType(source, R.id.ruNum, "field 'ruNum'", TextView.class);
    target.phoneNum = Utils.findRequiredViewAsType(source, R.id.phoneNum, "field 'phoneNum'", TextView.class);
    // Found as a plain View first, so the same reference can be cast to a field and also receive
    // the listener.
    view = Utils.findRequiredView(source, R.id.v_user_info, "field 'v_user_info' and method 'OnClickView'");
    target.v_user_info = Utils.castView(view, R.id.v_user_info, "field 'v_user_info'", ConstraintLayout.class);
    vUserInfoView = view;
    // The debouncing listener drops repeat clicks that arrive before its previous click is
    // cleared, so a fast double tap calls OnClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.walletBackV, "field 'walletBackV' and method 'OnClickView'");
    target.walletBackV = Utils.castView(view, R.id.walletBackV, "field 'walletBackV'", ConstraintLayout.class);
    walletBackVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ruBackV, "field 'ruBackV' and method 'OnClickView'");
    target.ruBackV = Utils.castView(view, R.id.ruBackV, "field 'ruBackV'", ConstraintLayout.class);
    ruBackVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.renBackV, "field 'renBackV' and method 'OnClickView'");
    target.renBackV = Utils.castView(view, R.id.renBackV, "field 'renBackV'", ConstraintLayout.class);
    renBackVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sinOutAccount, "field 'sinOutAccount' and method 'OnClickView'");
    target.sinOutAccount = Utils.castView(view, R.id.sinOutAccount, "field 'sinOutAccount'", Button.class);
    sinOutAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    // Bound like the others but gets no click listener, so unbind only nulls it.
    target.invite = Utils.findRequiredViewAsType(source, R.id.invite, "field 'invite'", TextView.class);
  }

  /**
   * Subclasses that override this must call super so these fields and listeners are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    UserFragment target = this.target;
    // Clearing this.target before the fields makes any later call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circleImageView = null;
    target.tv_user_name = null;
    target.renstatus = null;
    target.walletNum = null;
    target.ruNum = null;
    target.phoneNum = null;
    target.v_user_info = null;
    target.walletBackV = null;
    target.ruBackV = null;
    target.renBackV = null;
    target.sinOutAccount = null;
    target.invite = null;

    // Removing the listeners drops the anonymous classes' references to the fragment, so the views
    // no longer keep it reachable.
    vUserInfoView.setOnClickListener(null);
    vUserInfoView = null;
    walletBackVView.setOnClickListener(null);
    walletBackVView = null;
    ruBackVView.setOnClickListener(null);
    ruBackVView = null;
    renBackVView.setOnClickListener(null);
    renBackVView = null;
    sinOutAccountView.setOnClickListener(null);
    sinOutAccountView = null;
  }
}
