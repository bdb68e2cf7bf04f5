// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout): a FrameLayout around one
// scrolling content view. Pulling down at the top starts a refresh, pulling up at the end starts
// loading more (when a listener is set and there is more data); autoRefresh() and
// autoLoadMore() start them from code. The state lasts until finishRefresh() / finishLoadMore().
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mNoMoreData;
    private boolean mRefreshing;
    private boolean mLoading;

    private ProgressBar mHeader;
    private TextView mFooter;

    private final int mTouchSlop;
    private final int mTriggerDistance;
    private float mDownY;
    private int mPull; // 0 none, 1 pulling down, -1 pulling up

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = (int) (64 * getResources().getDisplayMetrics().density);
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        return this;
    }

    /** Starts a refresh and calls the refresh listener; false while a refresh or load is running. */
    @Override
    public boolean autoRefresh() {
        if (mRefreshing || mLoading) {
            return false;
        }
        mRefreshing = true;
        header().setVisibility(VISIBLE);
        // The listener runs synchronously inside autoRefresh, and so inside onTouchEvent after a
        // pull. SmartRefreshLayout calls it only after its header has animated into the refreshing
        // state.
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
        return true;
    }

    /** Starts loading more and calls its listener; false when out of data or busy. */
    @Override
    public boolean autoLoadMore() {
        if (mRefreshing || mLoading || mNoMoreData) {
            return false;
        }
        mLoading = true;
        footer().setVisibility(VISIBLE);
        // This also runs synchronously. The library calls the load-more listener after its footer
        // has animated into the loading state.
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        }
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        // Ends the refresh and hides the header at once. SmartRefreshLayout plays the header's
        // finish animation before closing it.
        mRefreshing = false;
        if (mHeader != null) {
            mHeader.setVisibility(GONE);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        mLoading = false;
        if (mFooter != null) {
            mFooter.setVisibility(GONE);
        }
        return this;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPull = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                mPull = pullDirection(ev.getY() - mDownY);
                return mPull != 0;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = content();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPull = 0;
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dy = ev.getY() - mDownY;
                if (mPull == 0) {
                    mPull = pullDirection(dy);
                }
                if (mPull != 0 && content != null) {
                    content.setTranslationY((mPull > 0 ? Math.max(0, dy) : Math.min(0, dy)) / 2);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                float dy = ev.getY() - mDownY;
                if (content != null) {
                    content.setTranslationY(0);
                }
                if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    if (mPull > 0 && dy / 2 >= mTriggerDistance) {
                        autoRefresh();
                    } else if (mPull < 0 && -dy / 2 >= mTriggerDistance) {
                        autoLoadMore();
                    }
                }
                mPull = 0;
                return true;
            }
            default:
                return super.onTouchEvent(ev);
        }
    }

    private int pullDirection(float dy) {
        if (mRefreshing || mLoading) {
            return 0;
        }
        View content = content();
        if (dy > mTouchSlop && mRefreshListener != null
                && (content == null || !content.canScrollVertically(-1))) {
            return 1;
        }
        if (dy < -mTouchSlop && mLoadMoreListener != null && !mNoMoreData
                && (content == null || !content.canScrollVertically(1))) {
            return -1;
        }
        return 0;
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeader && child != mFooter) {
                return child;
            }
        }
        return null;
    }

    private ProgressBar header() {
        if (mHeader == null) {
            mHeader = new ProgressBar(getContext());
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            lp.topMargin = mTouchSlop;
            addView(mHeader, lp);
        }
        return mHeader;
    }

    private TextView footer() {
        if (mFooter == null) {
            mFooter = new TextView(getContext());
            mFooter.setText("正在加载...");
            mFooter.setBackgroundColor(0xFFF5F5F5);
            mFooter.setTextColor(0xFF666666);
            mFooter.setGravity(Gravity.CENTER);
            int pad = mTouchSlop;
            mFooter.setPadding(pad, pad, pad, pad);
            addView(mFooter, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM));
        }
        return mFooter;
    }
}
