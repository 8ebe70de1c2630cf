/*
 * Binds EmployeeTrackActivity's view fields to views found by id under a root view, and sends
 * clicks on the submit button and on the top bar's right text to the activity's onWidgetClick. The
 * two clickable views are also kept in this binder's own fields, so unbind can detach their
 * listeners after it clears the activity's fields. Each binder is meant for one cycle: the
 * constructor binds, and unbind releases; a second unbind call throws.
 */
package com.rennorio.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.example.rennorio.R;
import com.rennorio.widget.TopBarViewLayout;

public class EmployeeTrackActivity_ViewBinding implements Unbinder {
    private EmployeeTrackActivity target;

    /**
     * Kept only so unbind can remove the listener set in the constructor, because the activity's
     * btn_submit field is nulled before the listeners are detached.
     */
    private View btnSubmitView;

    private View tvTopBarRightView;

    @UiThread
    public EmployeeTrackActivity_ViewBinding(EmployeeTrackActivity target) {
        // Searches from the window's decor view, so every bound id must already be in the
        // activity's content hierarchy; the layout has to be set before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EmployeeTrackActivity_ViewBinding(final EmployeeTrackActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent or the view has another type, so a layout that
        // drops one of these ids fails at bind time rather than on first use.
        target.v_info = Utils.findRequiredViewAsType(source, R.id.v_info, "field 'v_info'", ConstraintLayout.class);
        target.vTop = Utils.findRequiredViewAsType(source, R.id.v_employee_track_top, "field 'vTop'", TopBarViewLayout.class);
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.v_map, "field 'mMapView'", MapView.class);
        target.imgPhone = Utils.findRequiredViewAsType(source, R.id.img_phone, "field 'imgPhone'", ImageView.class);
        target.nickName = Utils.findRequiredViewAsType(source, R.id.nickName, "field 'nickName'", TextView.class);
        target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onWidgetClick'");
        target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
        btnSubmitView = view;
        // The debouncing listener ignores further taps until the main thread re-enables it, so
        // fast double taps reach onWidgetClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWidgetClick(p0);
            }
        });
        target.work_address = Utils.findRequiredViewAsType(source, R.id.work_address, "field 'work_address'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_top_bar_right, "field 'tv_top_bar_right' and method 'onWidgetClick'");
        target.tv_top_bar_right = Utils.castView(view, R.id.tv_top_bar_right, "field 'tv_top_bar_right'", TextView.class);
        tvTopBarRightView = view;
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
        EmployeeTrackActivity target = this.target;
        // Clearing target before anything else makes a repeated unbind hit this check and throw
        // instead of touching already-released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.v_info = null;
        target.vTop = null;
        target.mMapView = null;
        target.imgPhone = null;
        target.nickName = null;
        target.recycle = null;
        target.btn_submit = null;
        target.work_address = null;
        target.tv_top_bar_right = null;

        // Detaching the listeners removes the views' references to the anonymous listeners, and
        // each of those listeners holds the activity.
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
        tvTopBarRightView.setOnClickListener(null);
        tvTopBarRightView = null;
    }
}
