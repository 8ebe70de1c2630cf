/*
 * Binds ForgetPwdActivity's six view fields by id and sends clicks on the back text, the next
 * button and the get-code text to the activity's onClick, which chooses the action by view id. The
 * three clickable views are also held here so unbind can detach their listeners; unbind clears the
 * activity's fields first and throws if it is called a second time.
 */
package com.rennorio.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.rennorio.R;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
    private ForgetPwdActivity target;

    /**
     * Each of these three fields exists only so unbind can reach a view whose listener was set in
     * the constructor.
     */
    private View tvBackView;

    private View btnNextView;

    private View getCodeView;

    @UiThread
    public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
        // Uses the decor view as the root, so this binding works only after the activity's content
        // view has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
        this.target = target;

        View view;
        // Clickable views use a raw lookup followed by a cast, so the untyped View can be stored
        // for listener removal while the activity's field gets the typed reference.
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
        target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
        tvBackView = view;
        // Debounced: a second tap that arrives before the main thread re-enables the listener is
        // ignored, so one burst of taps runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_forget_next, "field 'btnNext' and method 'onClick'");
        target.btnNext = Utils.castView(view, R.id.btn_forget_next, "field 'btnNext'", Button.class);
        btnNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views with no click handling use the one-step typed lookup, which throws if the id is
        // missing or the view has the wrong type.
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
        target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
        view = Utils.findRequiredView(source, R.id.getCode, "field 'getCode' and method 'onClick'");
        target.getCode = Utils.castView(view, R.id.getCode, "field 'getCode'", TextView.class);
        getCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.et_pw = Utils.findRequiredViewAsType(source, R.id.et_pw, "field 'et_pw'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ForgetPwdActivity target = this.target;
        // Clearing target first makes a second unbind throw here instead of acting on released
        // views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBack = null;
        target.btnNext = null;
        target.et_phone = null;
        target.et_code = null;
        target.getCode = null;
        target.et_pw = null;

        // Removing each listener drops the view's reference to an anonymous listener that holds
        // the activity.
        tvBackView.setOnClickListener(null);
        tvBackView = null;
        btnNextView.setOnClickListener(null);
        btnNextView = null;
        getCodeView.setOnClickListener(null);
        getCodeView = null;
    }
}
