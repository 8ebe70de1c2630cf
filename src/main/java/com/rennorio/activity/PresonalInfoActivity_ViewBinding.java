/*
 * Connects PresonalInfoActivity's views to its fields by resource id and routes clicks on all six
 * clickable views to its OnClickView method. The constructor fills each field with a required,
 * type-checked lookup. It also keeps a private reference to every clickable view so that unbind
 * can detach the listeners and null the fields afterwards.
 */
package com.rennorio.activity;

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
import com.rennorio.widget.TopBarViewLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class PresonalInfoActivity_ViewBinding implements Unbinder {
  private PresonalInfoActivity target;

  /**
   * The clickable views are held here as well as in the activity, so unbind can remove their
   * listeners after the activity fields are cleared.
   */
  private View headerImgBackVView;

  private View phoneBackVView;

  private View birthDayBackVView;

  private View cityBackVView;

  private View nameBackVView;

  private View sureModifyView;

  @UiThread
  public PresonalInfoActivity_ViewBinding(PresonalInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required, so a layout missing any of these ids or holding the wrong view type
   * fails with the quoted field name in the message.
   */
  @UiThread
  public PresonalInfoActivity_ViewBinding(final PresonalInfoActivity target, View source) {
    this.target = target;

    View view;
    target.personalinfo_top = Utils.findRequiredViewAsType(source, R.id.personalinfo_top, "field 'personalinfo_top'", TopBarViewLayout.class);
    target.headerImg = Utils.findRequiredViewAsType(source, R.id.headerImg, "field 'headerImg'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.cardId = Utils.findRequiredViewAsType(source, R.id.cardId, "field 'cardId'", TextView.class);
    target.phoneNum = Utils.findRequiredViewAsType(source, R.id.phoneNum, "field 'phoneNum'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.birthDay = Utils.findRequiredViewAsType(source, R.id.birthDay, "field 'birthDay'", TextView.class);
    // findRequiredView and castView are separate calls so that one view can both fill the field
    // and receive the click listener.
    view = Utils.findRequiredView(source, R.id.headerImgBackV, "field 'headerImgBackV' and method 'OnClickView'");
    target.headerImgBackV = Utils.castView(view, R.id.headerImgBackV, "field 'headerImgBackV'", ConstraintLayout.class);
    headerImgBackVView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has finished the
    // current one, which blocks quick double-taps from starting two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phoneBackV, "field 'phoneBackV' and method 'OnClickView'");
    target.phoneBackV = Utils.castView(view, R.id.phoneBackV, "field 'phoneBackV'", ConstraintLayout.class);
    phoneBackVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.birthDayBackV, "field 'birthDayBackV' and method 'OnClickView'");
    target.birthDayBackV = Utils.castView(view, R.id.birthDayBackV, "field 'birthDayBackV'", ConstraintLayout.class);
    birthDayBackVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cityBackV, "field 'cityBackV' and method 'OnClickView'");
    target.cityBackV = Utils.castView(view, R.id.cityBackV, "field 'cityBackV'", ConstraintLayout.class);
    cityBackVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nameBackV, "field 'nameBackV' and method 'OnClickView'");
    target.nameBackV = Utils.castView(view, R.id.nameBackV, "field 'nameBackV'", ConstraintLayout.class);
    nameBackVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sureModify, "field 'sureModify' and method 'OnClickView'");
    target.sureModify = Utils.castView(view, R.id.sureModify, "field 'sureModify'", Button.class);
    sureModifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
  }

  /**
   * Releases the bindings exactly once. A second call throws because target has already been
   * nulled.
   */
  @Override
  @CallSuper
  public void unbind() {
    PresonalInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.personalinfo_top = null;
    target.headerImg = null;
    target.name = null;
    target.cardId = null;
    target.phoneNum = null;
    target.address = null;
    target.birthDay = null;
    target.headerImgBackV = null;
    target.phoneBackV = null;
    target.birthDayBackV = null;
    target.cityBackV = null;
    target.nameBackV = null;
    target.sureModify = null;

    // Listeners are removed before the references are dropped, because each listener captures
    // target and would otherwise keep the activity reachable from its views.
    headerImgBackVView.setOnClickListener(null);
    headerImgBackVView = null;
    phoneBackVView.setOnClickListener(null);
    phoneBackVView = null;
    birthDayBackVView.setOnClickListener(null);
    birthDayBackVView = null;
    cityBackVView.setOnClickListener(null);
    cityBackVView = null;
    nameBackVView.setOnClickListener(null);
    nameBackVView = null;
    sureModifyView.setOnClickListener(null);
    sureModifyView = null;
  }
}
