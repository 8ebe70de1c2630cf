/*
 * Binds GjjCommentActivity's eleven view fields by id and sends clicks on the top bar's left and
 * right text views to the activity's onWidgetClick, which either finishes the screen or submits,
 * depending on the id. The two clickable views are also held here so unbind can detach their
 * listeners after it clears the activity's fields; a second unbind throws.
 */
package com.rennorio.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatRatingBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.rennorio.R;
import com.rennorio.widget.TopBarViewLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class GjjCommentActivity_ViewBinding implements Unbinder {
    private GjjCommentActivity target;

    /**
     * Kept only so unbind can detach the listener on this view; the activity's own field is nulled
     * before that happens.
     */
    private View tvTopBarLeftView;

    private View tvTopBarRightView;

    @UiThread
    public GjjCommentActivity_ViewBinding(GjjCommentActivity target) {
        // The window's decor view is the search root, so the content view must be set before this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GjjCommentActivity_ViewBinding(final GjjCommentActivity target, View source) {
        this.target = target;

        View view;
        // The lookup searches the whole root rather than only inside topPjBar, so if the id
        // appears more than once, the first match in the hierarchy is the one bound.
        view = Utils.findRequiredView(source, R.id.tv_top_bar_left, "field 'tv_top_bar_left' and method 'onWidgetClick'");
        target.tv_top_bar_left = Utils.castView(view, R.id.tv_top_bar_left, "field 'tv_top_bar_left'", TextView.class);
        tvTopBarLeftView = view;
        // The debouncing listener drops further taps until the main thread re-enables it, so a
        // quick double tap on the publish text submits only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWidgetClick(p0);
            }
        });
        target.topPjBar = Utils.findRequiredViewAsType(source, R.id.topPjBar, "field 'topPjBar'", TopBarViewLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_top_bar_right, "field 'tv_top_bar_right' and method 'onWidgetClick'");
        target.tv_top_bar_right = Utils.castView(view, R.id.tv_top_bar_right, "field 'tv_top_bar_right'", TextView.class);
        tvTopBarRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWidgetClick(p0);
            }
        });
        target.namelb = Utils.findRequiredViewAsType(source, R.id.namelb, "field 'namelb'", TextView.class);
        target.agelb = Utils.findRequiredViewAsType(source, R.id.agelb, "field 'agelb'", TextView.class);
        target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
        target.headerimg = Utils.findRequiredViewAsType(source, R.id.headerimg, "field 'headerimg'", CircleImageView.class);
        // pj reads the three rating bars and the text field, so if any of them is missing the
        // binding fails here, at bind time, rather than when the user submits.
        target.speedRatingBar = Utils.findRequiredViewAsType(source, R.id.speedRatingBar, "field 'speedRatingBar'", AppCompatRatingBar.class);
        target.serviceBar = Utils.findRequiredViewAsType(source, R.id.serviceBar, "field 'serviceBar'", AppCompatRatingBar.class);
        target.qualityBar = Utils.findRequiredViewAsType(source, R.id.qualityBar, "field 'qualityBar'", AppCompatRatingBar.class);
        target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GjjCommentActivity target = this.target;
        // Clearing target first makes a repeated unbind throw here instead of acting on views that
        // were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_top_bar_left = null;
        target.topPjBar = null;
        target.tv_top_bar_right = null;
        target.namelb = null;
        target.agelb = null;
        target.number = null;
        target.headerimg = null;
        target.speedRatingBar = null;
        target.serviceBar = null;
        target.qualityBar = null;
        target.editText = null;

        // Detaching the listeners removes the views' references to the listeners that hold the
        // activity.
        tvTopBarLeftView.setOnClickListener(null);
        tvTopBarLeftView = null;
        tvTopBarRightView.setOnClickListener(null);
        tvTopBarRightView = null;
    }
}
