// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): pull to refresh / load more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Holds one list. A drag down past the touch slop while the list is at its top calls onRefresh;
 * a drag up while it is at its bottom calls onLoadMore. Each fires once per gesture, as soon as
 * the drag is recognised, and not again until finishRefresh or finishLoadMore ends it: meanwhile
 * pulls are ignored. Other drags are left to the list. There is no header or footer.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private final int touchSlop;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private float downY;
    private boolean pulled;
    private boolean refreshing;
    private boolean loading;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    /**
     * Ends the refresh, so the next pull counts again. There is no indicator to hide.
     */
    @Override
    public RefreshLayout finishRefresh() {
        refreshing = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        return this;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return checkPull(ev);
    }

    /**
     * Reached when the list did not take the gesture, or after a pull was intercepted.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        checkPull(ev);
        return true;
    }

    /**
     * Returns true once the current gesture is a pull at one end of the list.
     */
    private boolean checkPull(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pulled = false;
                return false;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                if (pulled) {
                    return true;
                }
                if (refreshing || loading) {
                    return false;
                }
                float dy = ev.getY() - downY;
                View list = getChildCount() > 0 ? getChildAt(0) : null;
                if (dy > touchSlop && (list == null || !list.canScrollVertically(-1))) {
                    pulled = true;
                    if (refreshListener != null) {
                        refreshing = true;
                        refreshListener.onRefresh(this);
                    }
                } else if (dy < -touchSlop && (list == null || !list.canScrollVertically(1))) {
                    pulled = true;
                    if (loadMoreListener != null) {
                        loading = true;
                        loadMoreListener.onLoadMore(this);
                    }
                }
                return pulled;
            default:
                return false;
        }
    }
}
