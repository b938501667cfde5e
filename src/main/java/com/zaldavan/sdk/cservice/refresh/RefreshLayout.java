/*
 * Pull-to-refresh container that stacks a header view above a ListView and moves both by scrolling
 * itself. A downward drag is taken from the list only when the list is already at its top. Each
 * move scrolls the layout by half the finger travel and adds the same half to pullDownDistance,
 * which drives the header height and tip text through the Swipe callbacks. On release the layout
 * either starts a refresh and animates the header to its refreshing height, or scrolls back.
 * finishRefresh later scrolls it back after a short delay.
 */
package com.zaldavan.sdk.cservice.refresh;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ListView;
import android.widget.Scroller;

import androidx.core.widget.ListViewCompat;

import com.zaldavan.sdk.R;

public class RefreshLayout extends ViewGroup {

    /**
     * These are string resource ids, not states; each is passed to changeHeadTips to pick the
     * header text.
     */
    static final int REFRESHING        = R.string.css_string_refreshing;
    static final int RELEASE_REFRESH   = R.string.css_string_release_to_refresh;
    static final int PULL_DOWN         = R.string.css_string_pull_to_refresh;
    static final int REFRESH_FINISH    = R.string.css_string_load_completed;

    /**
     * 下拉刷新要显示的高度
     */
    public int REFRESH_VIEW_HEIGHT_DP = 50;
    /**
     * After construction this holds pixels, not dp: the constructor converts it in place. At
     * density 2, 50 becomes 100.
     */
    private Context mContext;

    private float initialDownY;
    //滚动相关
    private DecelerateInterpolator mDecelerateInterpolator;
    private float initialDownX;
    private int mTouchSlop;
    private final int DRAG_ACTION_NULL = 0;
    private final int DRAG_ACTION_PULL_DOWN = 1;
    private final int DRAG_ACTION_PULL_DOWN_BACK = 2;
    private int dragAction = DRAG_ACTION_NULL;
    private View headView;
    private ListView listview;
    /**
     * The pull needed before release starts a refresh: refreshing height plus offset, 50dp + 10dp
     * = 60dp, or 120 px at density 2.
     */
    private int headViewAccessRefreshDistance;
    private int headViewRefreshingHeight;
    boolean isRefreshing = false;
    /**
     * Converted to pixels in the constructor along with the header height.
     */
    private int refreshHeightOffset = 10;
    private final int ANIMATOR_TIME = 300;

    /**
     * Sum of the half-deltas from move events. It is also the animated property behind
     * getPullDownDistance and setPullDownDistance.
     */
    private int pullDownDistance = 0;

    private static final float DECELERATE_INTERPOLATION_FACTOR = 2f;

    private Swipe.OnRefreshListener onRefreshListener;

    private Swipe.OnChangeViewHeight onChangeViewHeight;

    private Swipe.OnChangeViewTip onChangeViewTip;

    Scroller scroller;

    public RefreshLayout(Context context) {
        this(context, null);
    }

    public RefreshLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        REFRESH_VIEW_HEIGHT_DP = dp2px(this.mContext, REFRESH_VIEW_HEIGHT_DP);
        refreshHeightOffset = dp2px(this.mContext, refreshHeightOffset);
        headViewRefreshingHeight = REFRESH_VIEW_HEIGHT_DP;
        headViewAccessRefreshDistance = headViewRefreshingHeight + refreshHeightOffset;

        mDecelerateInterpolator = new DecelerateInterpolator(DECELERATE_INTERPOLATION_FACTOR);
        // The decelerating interpolator makes scroll-backs start fast and slow down near the rest
        // position.
        scroller = new Scroller(context, mDecelerateInterpolator);

        // The header is added here as child 0; onLayout expects the ListView to be added after it
        // as child 1.
        addHead();
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void addHead(){
        HeadManager headManager = new HeadManager(mContext, this);
        addView(headManager.getHeadView());
    }

    /**
     * Left empty so that no child can stop this layout from intercepting a pull-down.
     */
    @Override
    public void requestDisallowInterceptTouchEvent(boolean b) {

    }

    /**
     * Called on each frame while a Scroller animation runs. invalidate schedules the next frame
     * until computeScrollOffset returns false.
     */
    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            invalidate();
        }
    }

    /**
     * The finished tip shows at once; the scroll-back waits 500 ms so that the tip can be read.
     */
    public void finishRefresh() {
        isRefreshing = false;
        if (onChangeViewTip != null) {
            onChangeViewTip.changeHeadTips(REFRESH_FINISH);
        }
        //延迟关闭
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The background thread only posts the delayed message; handleMessage runs on the
                // looper of the thread that created the handler.
                handler.sendEmptyMessageDelayed(1, 500);
            }
        }).start();
    }

    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Message 1 resets the reported header height to 0 and scrolls from the current offset
            // back to 0.
            if(msg.what == 1){
                stopRefresh();
                scroller.startScroll(0, getScrollY(), 0, -getScrollY());
                invalidate();
            }
        }
    };

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                initialDownY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float currentDownY = event.getRawY();
                float pullDownY = currentDownY - initialDownY;
                // The reference point is kept from the down event, so pullDownY is the total drag;
                // it is reset only when the pull-down is intercepted.
                boolean listCouldChildPullDown = canChildScrollUp();
                //判断是否是下拉
                if (pullDownY > mTouchSlop && !listCouldChildPullDown) {
                    // The reference is reset so the first delta seen by onTouchEvent starts at the
                    // interception point, not at the original down point.
                    initialDownY = event.getRawY();
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // With fewer than two children nothing is placed. The second child is cast to ListView, so
        // it must be one.
        if (getChildCount() < 2) {
            return;
        }

        headView = getChildAt(0);
        int headHeight = headView.getMeasuredHeight();
        // The header sits at negative y, just above the top edge, and shows only when scrollY
        // becomes negative.
        headView.layout(0, -headHeight, headView.getMeasuredWidth(), 0);

        listview = (ListView) getChildAt(1);
        listview.layout(0, 0, listview.getMeasuredWidth(), listview.getMeasuredHeight());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Each child is measured with this layout's own specs; onLayout then uses those measured
        // sizes.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int rawY;
        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                pullDownDistance = 0;
                initialDownY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
                release();
                return super.onTouchEvent(event);
            default:
                return super.onTouchEvent(event);
        }

        // A delta since the previous event, because initialDownY is moved to the current position
        // at the end of each move.
        rawY = (int) (event.getRawY() - initialDownY);
        //滚动控件
        if (!isRefreshing) {
            // The layout moves half the finger travel. A 40 px move down gives rawY 40 and
            // scrollBy(0, -20), so the header shows 20 px more. No scrolling happens while a
            // refresh is running.
            scrollBy(0, -rawY / 2);
            if (rawY > 0) {
                // A delta of exactly 0 is handled as a pull back, which subtracts nothing.
                onPullDown(rawY);
            } else {
                onPullDownBack(rawY);
            }
        }
        initialDownY = event.getRawY();
        return super.onTouchEvent(event);

    }

    //列表是否还能向上滚动
    private boolean canChildScrollUp() {
        // A direction of -1 checks upward scrolling, which is true when items remain above the
        // visible ones.
        return ListViewCompat.canScrollList(listview, -1);
    }

    /**
     * 正在下拉刷新
     **/
    private void onPullDown(int rawY) {
        dragAction = DRAG_ACTION_PULL_DOWN;
        // This adds the same half-delta that was scrolled, so pullDownDistance tracks the scroll.
        // For 41 px, 41 / 2 gives 20.
        pullDownDistance += Math.abs(rawY) / 2;
        changeTipsRefresh();
        if (onChangeViewHeight != null)
            onChangeViewHeight.changeHeadViewHeight(pullDownDistance);
    }

    private int dp2px(Context context, float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context
                .getResources().getDisplayMetrics());
    }

    /**
     * 改变提示
     */
    private void changeTipsRefresh() {
        //要更新的视图高度大于默认高度
        if (pullDownDistance >= headViewAccessRefreshDistance) {
            if (onChangeViewTip != null)
                onChangeViewTip.changeHeadTips(RELEASE_REFRESH);
        } else {
            if (onChangeViewTip != null)
                onChangeViewTip.changeHeadTips(PULL_DOWN);
        }
    }

    /**
     * 正在收回下拉
     **/
    private void onPullDownBack(int rawY) {
        dragAction = DRAG_ACTION_PULL_DOWN_BACK;
        pullDownDistance -= Math.abs(rawY) / 2;
        changeTipsRefresh();
        if (onChangeViewHeight != null)
            onChangeViewHeight.changeHeadViewHeight(pullDownDistance);
    }

    public void setOnRefreshListener(Swipe.OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    protected void setOnChangeViewTip(Swipe.OnChangeViewTip onChangeViewTip) {
        this.onChangeViewTip = onChangeViewTip;
    }

    protected void setOnChangeViewHeight(Swipe.OnChangeViewHeight onChangeViewHeight) {
        this.onChangeViewHeight = onChangeViewHeight;
    }

    private void release() {
        // This acts only if a pull-down or pull-back move has set dragAction.
        if (dragAction == DRAG_ACTION_PULL_DOWN || dragAction == DRAG_ACTION_PULL_DOWN_BACK) {
            // Reaching the threshold starts a refresh even if one is already running. Below it, a
            // layout that is still refreshing is left where it is.
            if (pullDownDistance >= headViewAccessRefreshDistance) {
                isRefreshing = true;
                if (onRefreshListener != null) {
                    onRefreshListener.refresh();
                }
                if (onChangeViewTip != null) {
                    onChangeViewTip.changeHeadTips(REFRESHING);
                }
                adjustRefreshPosition();
            } else if (!isRefreshing) {
                // This scrolls from the current offset back to 0, and cancelRefresh animates the
                // reported height to 0.
                scroller.startScroll(0, getScrollY(), 0, -getScrollY());
                cancelRefresh();
                invalidate();
            }
        }
    }

    /**
     * This animates only the height passed to changeHeadViewHeight; the scroll offset of the
     * layout stays where the release left it.
     */
    private void adjustRefreshPosition() {
        // ObjectAnimator drives the "pullDownDistance" property through the public
        // getPullDownDistance and setPullDownDistance, so renaming those methods breaks this animation.
        ObjectAnimator objectAnimator = ObjectAnimator.ofInt(this, "pullDownDistance", pullDownDistance, headViewRefreshingHeight);
        objectAnimator.setDuration(ANIMATOR_TIME);
        objectAnimator.start();
    }

    private void stopRefresh() {
        ObjectAnimator objectAnimator = ObjectAnimator.ofInt(this, "pullDownDistance", pullDownDistance, 0);
        objectAnimator.setDuration(ANIMATOR_TIME);
        objectAnimator.start();
    }

    private void cancelRefresh() {
        ObjectAnimator objectAnimator = ObjectAnimator.ofInt(this, "pullDownDistance", pullDownDistance, 0);
        objectAnimator.setDuration(ANIMATOR_TIME);
        objectAnimator.start();
    }

    public int getPullDownDistance() {
        return pullDownDistance;
    }

    /**
     * Every animation frame ends here, so the header height callback follows the animated value.
     */
    public void setPullDownDistance(int pullDownDistance) {
        this.pullDownDistance = pullDownDistance;
        if (onChangeViewHeight != null) {
            onChangeViewHeight.changeHeadViewHeight(pullDownDistance);
        }
    }
}
