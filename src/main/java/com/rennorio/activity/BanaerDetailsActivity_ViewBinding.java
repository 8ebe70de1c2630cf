/*
 * Binds four views of a BanaerDetailsActivity: the constructor finds each required view by id
 * under a source view and stores it in the activity's field, and unbind sets those same fields
 * back to null. Each binding can be released only once.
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

public class BanaerDetailsActivity_ViewBinding implements Unbinder {
    private BanaerDetailsActivity target;

    @UiThread
    public BanaerDetailsActivity_ViewBinding(BanaerDetailsActivity target) {
        // With no source given, the activity window's decor view is searched, so the activity's
        // layout must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BanaerDetailsActivity_ViewBinding(BanaerDetailsActivity target, View source) {
        this.target = target;

        // The lookup throws if the id is missing from the layout or the view has another type; the
        // quoted field name only labels that error.
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBarViewLayout.class);
        target.img_banner = Utils.findRequiredViewAsType(source, R.id.img_banner, "field 'img_banner'", ImageView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.tv_top_bar_left = Utils.findRequiredViewAsType(source, R.id.tv_top_bar_left, "field 'tv_top_bar_left'", TextView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        BanaerDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what makes a second unbind fail at the null check above.
        this.target = null;

        target.topBar = null;
        target.img_banner = null;
        target.tv_content = null;
        target.tv_top_bar_left = null;

    }
}
