/*
 * Shows banner ads in two floating panel windows, one at the top and one at the bottom of the
 * activity, and keeps them shown, hidden and placed as requested. showBanner finds or creates a
 * BannerWrapper for each key and makes sure the container for the position exists. It then binds
 * that container to the key through the container's view tag, and either attaches the banner view
 * or reveals the container. View changes run later on the UI thread through Runnable tasks that
 * read and write this manager's package-private fields. The hidden and pending-show flags record
 * the wanted state, so onApplicationFocus can replay reveals and re-apply hides.
 */
package com.ms.sdk.unity;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.ms.sdk.h.banner.BannerListener;
import com.ms.sdk.h.banner.DefaultBannerAd;
import com.ms.sdk.log.AdLogger;
import com.ms.sdk.log.DebugConfig;
import com.ms.sdk.settings.AdSettings;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import device.info.ThreadUtils;

public class BannerManager {

    /**
     * Vertical offset in pixels for the top window; updateTopViewLayout sets it to the notch
     * height in portrait and to 0 otherwise.
     */
    private int topPadding;

    /**
     * Containers for the two positions, created lazily on the UI thread; each one's tag holds the
     * key of the banner currently bound to it, which showBanner, attachBannerView, showBannerView
     * and hideBannerView read.
     */
    FrameLayout topLayout;
    FrameLayout bottomLayout;
    /**
     * Receives the hidden and hide-success events; every send is guarded by a null check, so it
     * may stay unset.
     */
    EventReporter listener;
    /**
     * Weak, so this manager does not keep a finished activity alive; the methods that need the
     * activity return early once it has been cleared.
     */
    private WeakReference<Activity> activityRef;

    /**
     * Keyed by placement key. showBanner reuses an existing wrapper for a key instead of creating
     * a second one.
     */
    final Map<String, BannerWrapper> banners = new ConcurrentHashMap<String, BannerWrapper>(2);

    /**
     * Wanted hidden state per position, set even when the container does not exist yet, so a later
     * focus change does not replay a reveal for that position.
     */
    boolean bottomHidden;
    boolean topHidden;
    /**
     * Set when a delayed reveal is scheduled; onApplicationFocus clears them and schedules the
     * reveal again if the position is not marked hidden.
     */
    boolean pendingBottomShow;
    boolean pendingTopShow;
    /**
     * Counts delayed bottom-placement attempts; it is reset only while the app lacks focus, so
     * after 31 attempts further calls do nothing until then.
     */
    private int retryCount;
    /**
     * The bottom-placement task still waiting on the main thread, kept so a new attempt can cancel
     * it; BottomLayoutTask sets it back to null when it runs.
     */
    Runnable retryTask;

    /**
     * Shared by every wrapper this manager creates, so all banner callbacks come back to this
     * manager.
     */
    private BannerWrapper.BannerWrapperListener bannerListener = new BannerEventListener(this);

    /**
     * Static, so all instances share it; scheduleBottomUpdate defers its work while it is false.
     */
    protected static boolean appFocused;

    protected static final int POSITION_TOP = 0;
    protected static final int POSITION_BOTTOM = 1;

    /**
     * Adds the view as its own panel window at the given gravity; does nothing once the activity
     * is gone.
     */
    final void addBannerView(final View view,int gravity){
        if(activityRef != null && activityRef.get() != null){
            Activity activity = activityRef.get();
            WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
            final WindowManager.LayoutParams layoutParams = createLayoutParams(gravity);
            windowManager.addView(view,layoutParams);
        }
    }

    /**
     * Panel window sized to its content that never takes focus and, being not touch modal, lets
     * touches outside it reach the window beneath; the translucent format keeps transparent parts
     * of the banner see-through.
     */
    private WindowManager.LayoutParams createLayoutParams(int gravity) {
        WindowManager.LayoutParams p = new WindowManager.LayoutParams();
        p.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        p.format = PixelFormat.TRANSLUCENT;
        p.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
        p.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        p.gravity = gravity;
        return p;
    }

    protected void setListener(EventReporter listener) {
        this.listener = listener;
    }


    /**
     * True if the group is VISIBLE, else if any direct child is VISIBLE, else if any non-empty
     * child group passes the same test recursively. Example: a GONE container whose first child is
     * VISIBLE returns true. A null group gives false.
     */
    final boolean isViewVisible(ViewGroup view) {
        if (view == null) {
            return false;
        }
        if (view.getVisibility() == View.VISIBLE) {
            MsPolyProxy.unityLogi("banner ====>", "viewGroup isvisible ");
            return true;
        }
        int childCount = view.getChildCount();
        MsPolyProxy.unityLogi("banner ====>", "viewGroup child size "  + childCount);
        for (int i = 0; i < childCount; i++) {
            View child = view.getChildAt(i);
            if (child.getVisibility() == View.VISIBLE) {
                MsPolyProxy.unityLogi("banner ====>", "viewGroup child at " + i + " " + child.getClass().getSimpleName() + "] is visible");
                return true;
            } else if (child instanceof ViewGroup) {
                int c2 = ((ViewGroup) child).getChildCount();
                MsPolyProxy.unityLogi("banner ====>", "viewGroup child2 size "  + c2);
                if (c2 > 0) {
                    if (isViewVisible((ViewGroup) child)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Acts only when focus is gained: first replays any pending reveal for a position not marked
     * hidden, then hides again the positions that are marked hidden.
     */
    protected void onApplicationFocus(boolean focused) {
        appFocused = focused;
        if (appFocused) {
            if (pendingBottomShow) {
                pendingBottomShow = false;
                if (bottomLayout != null) {
                    if (!bottomHidden) {
                        scheduleDeferredShow(bottomLayout, Gravity.BOTTOM | Gravity.CENTER);
                    }
                }
            }

            if (pendingTopShow) {
                pendingTopShow = false;
                if (topLayout != null) {
                    if (!topHidden) {
                        scheduleTopUpdate(topLayout, Gravity.BOTTOM | Gravity.CENTER);
                    }
                }
            }
            MsPolyProxy.unityLogi("banner ====>", "topFrameLayout    is hide:" +
                    topHidden + ", visibility: " + (topLayout == null ? -10000 : topLayout.getVisibility()));
            MsPolyProxy.unityLogi("banner ====>", "bottomFrameLayout is hide:" +
                    bottomHidden + ", visibility: " +
                    (bottomLayout == null ? -10000 : bottomLayout.getVisibility()));
            // On API 26 and up, a hidden top container is hidden again with force only when
            // isViewVisible finds something VISIBLE, after the container itself is set VISIBLE if
            // it has children. Below API 26, isViewVisible's result becomes the force flag, so an
            // already GONE container with nothing visible is left alone.
            if (topHidden && topLayout != null) {
                boolean visible = isViewVisible(topLayout);
                MsPolyProxy.unityLogi("banner ====>", "topFrameLayout visible: " + visible + ", SDK_INT: " + Build.VERSION.SDK_INT);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (visible) {
                        if (topLayout.getChildCount() > 0 && topLayout.getVisibility() != View.VISIBLE) {
                            topLayout.setVisibility(View.VISIBLE);
                        }
                        hideBannerAt(POSITION_TOP, true);
                    }
                } else {
                    hideBannerAt(POSITION_TOP, visible);
                }
            }

            // Same rules as the top container above.
            if (bottomHidden && bottomLayout != null) {
                boolean visible = isViewVisible(bottomLayout);

                MsPolyProxy.unityLogi("banner ====>", "bottomFrameLayout visible: " + visible + ", SDK_INT: " + Build.VERSION.SDK_INT);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (visible) {
                        if (bottomLayout.getChildCount() > 0 && bottomLayout.getVisibility() != View.VISIBLE) {
                            bottomLayout.setVisibility(View.VISIBLE);
                        }
                        hideBannerAt(POSITION_BOTTOM, true);
                    }
                } else {
                    hideBannerAt(POSITION_BOTTOM, visible);
                }
            }
        }
    }

    /**
     * Clears the old weak reference before replacing it.
     */
    protected void setActivity(Activity activity) {
        if (this.activityRef != null) {
            this.activityRef.clear();
        }
        this.activityRef = new WeakReference<>(activity);
    }

    /**
     * A reused wrapper keeps its first position: the attach branch below uses wrapper.position,
     * while container creation, the tag check and showBannerAt use the position argument.
     */
    protected void showBanner(String key, int position) {
        MsPolyProxy.unityLogi("banner ====>", "call showBanner(" + position + ") ");
        if (activityRef == null || activityRef.get() == null) {
            return;
        }

        BannerWrapper wrapper;
        synchronized (banners) {
            wrapper = banners.containsKey(key) ? banners.get(key) : null;
        }

        if (wrapper == null) {
            wrapper = new BannerWrapper(activityRef.get(), key);
            wrapper.key = key;
            wrapper.position = position;
            wrapper.listener = bannerListener;
            synchronized (banners) {
                banners.put(key, wrapper);
            }
        }


        // runOnUiThread runs the task at once only when called on the UI thread; from any other
        // thread the container may still be null below, so the tag check is skipped and
        // showBannerAt only updates the flag.
        createBannerView(position, key);

        Object tag = null;
        if (position == POSITION_TOP && topLayout != null) {
            tag = topLayout.getTag();
        } else if (position == POSITION_BOTTOM && bottomLayout != null) {
            tag = bottomLayout.getTag();
        }

        // Only when the container is bound to a different key and no attach is pending: rebinds
        // the container to this key and marks an attach pending if the banner has a view. Example:
        // a bottom container tagged "a" and showBanner("b", 1) with a loaded view retags it "b"
        // and attaches b's view.
        if (tag instanceof String && !((String) tag).equals(key)) {
            if (!wrapper.pendingAttach) {
                if (position == POSITION_TOP) {
                    topLayout.setTag(key);
                } else {
                    bottomLayout.setTag(key);
                }
                wrapper.pendingAttach = wrapper.getBannerView() != null;
            }
        }


        // pendingAttach is consumed here: the hidden flag is cleared, the view is attached and a
        // delayed reveal is scheduled; otherwise the existing container is shown with force.
        if (wrapper.pendingAttach) {
            wrapper.pendingAttach = false;
            if (wrapper.position == POSITION_TOP) {
                topHidden = false;
                attachBannerView(topLayout, wrapper.getBannerView(), POSITION_TOP, key);
                scheduleTopUpdate(topLayout, Gravity.TOP | Gravity.CENTER);
            } else if (wrapper.position == POSITION_BOTTOM) {
                bottomHidden = false;
                attachBannerView(bottomLayout, wrapper.getBannerView(), POSITION_BOTTOM, key);
                scheduleDeferredShow(bottomLayout, Gravity.BOTTOM | Gravity.CENTER);
            }
        } else {
            showBannerAt(position, true);
        }
    }

    /**
     * Creates a missing container for the position through a posted task; positions other than 0
     * and 1 are ignored.
     */
    private void createBannerView(int position, String placementId) {
        if (activityRef == null || activityRef.get() == null) {
            return;
        }
        Activity activity = activityRef.get();
        if (position == POSITION_TOP) {
            if (topLayout == null) {
                activity.runOnUiThread(new CreateTopContainerTask(this, activity, placementId));
            }
        } else if (position == POSITION_BOTTOM) {
            if (bottomLayout == null) {
                activity.runOnUiThread(new CreateBottomContainerTask(this, activity, placementId));
            }
        }
    }

    /**
     * Skips the add when the view is already a child of a container bound to this key, or bound to
     * any key when key is null. Otherwise it posts AddAdViewTask with wrap-content params centred
     * horizontally; a container without a String tag always gets the add.
     */
    final void attachBannerView(ViewGroup group, View view, int position, String key) {
        if (activityRef == null || activityRef.get() == null) {
            return;
        }
        if (view != null && group != null) {
            Object tagObj = group.getTag();
            if (tagObj instanceof String) {
                String groupKey = (String) tagObj;
                if (key == null || groupKey.equals(key)) {
                    // the banner view is already attached to this container
                    int childCount = group.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        if (group.getChildAt(i) == view) {
                            return;
                        }
                    }
                }
            }
        }
        Activity activity = activityRef.get();
        if (group != null && view != null && activityRef != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER_HORIZONTAL;
            activity.runOnUiThread(new AddAdViewTask(this, position, group, key, view, params));
        }
    }

    /**
     * Always forces, so the hide runs even when the container is not VISIBLE.
     */
    protected void hideBanner(int position) {
        MsPolyProxy.unityLogi("banner ====>","call hideBanner(" + position + ") ");
        hideBannerAt(position, true);
    }

    /**
     * Marks the position hidden in every branch. With a container, it hides the container when it
     * is VISIBLE or forceHide is set; without one, it only sends the hidden event.
     */
    final void hideBannerAt(int position, boolean forceHide) {
        if (position == POSITION_TOP && topLayout != null) {
            topHidden = true;
            boolean visible = topLayout.getVisibility() == View.VISIBLE;
            if (visible || forceHide) {
                hideBannerView(topLayout, forceHide);
            }

        } else if (position == POSITION_BOTTOM && bottomLayout != null) {
            bottomHidden = true;
            boolean visible = bottomLayout.getVisibility() == View.VISIBLE;
            if (visible || forceHide) {
                hideBannerView(bottomLayout, forceHide);
            }
        } else {
            if (position == POSITION_BOTTOM) {
                bottomHidden = true;
                if (listener != null) {
                    listener.send(AdSettings.BOTTOM_HIDDEN_EVENT, "BottomBanner will be invisible", "");
                }
            } else if (position == POSITION_TOP) {
                topHidden = true;
                if (listener != null) {
                    listener.send(AdSettings.TOP_HIDDEN_EVENT, "TopBanner will be invisible", "");
                }
            }
        }
    }

    /**
     * Banner bound to one key and position. pendingAttach is set when the banner reports shown and
     * is read back by showBanner.
     */
    static class BannerWrapper extends DefaultBannerAd implements BannerListener {

        String key;
        int position;
        /**
         * Set by onShown and consumed by showBanner, which then attaches the view instead of only
         * revealing the container.
         */
        boolean pendingAttach;
        BannerWrapperListener listener;

        /**
         * The wrapper listens to its own banner, so onShown and onClicked below receive that
         * banner's callbacks.
         */
        public BannerWrapper(Activity activity, String placementId) {
            super(activity, placementId);
            setListener(this);
        }

        /**
         * Sets pendingAttach before asking the listener, so the flag is kept even when shouldShow
         * returns false or no listener is set.
         */
        @Override
        public void onShown() {
            pendingAttach = true;
            if (listener != null) {
                if (listener.shouldShow(key)) {
                    listener.onBannerDisplayed(this);
                }
            }
        }

        @Override
        public void onClicked() {
            if (listener != null) {
                listener.onBannerClicked(this);
            }
        }


        /**
         * Implemented by BannerEventListener for this manager; shouldShow decides by key whether
         * onBannerDisplayed is called.
         */
        protected interface BannerWrapperListener{

            void onBannerDisplayed(BannerWrapper wrapper);

            void onBannerClicked(BannerWrapper wrapper);

            boolean shouldShow(String key);
        }
    }

    /**
     * Clears the hidden flag and shows the container when it is not VISIBLE or forceShow is set;
     * with no container only the flag changes.
     */
    private void showBannerAt(int position, boolean forceShow){
        if(position == POSITION_TOP && topLayout != null){
            topHidden = false;
            boolean visible = topLayout.getVisibility() == View.VISIBLE;
            MsPolyProxy.unityLogi("banner ====>","show top Banner, view is shown: " + visible + ", force: " + forceShow);
            if(!visible || forceShow){
                showBannerView(topLayout);
            }
        }else if(position == POSITION_BOTTOM && bottomLayout != null){
            bottomHidden = false;
            boolean visible = bottomLayout.getVisibility() == View.VISIBLE;
            MsPolyProxy.unityLogi("banner ====>","show bottom Banner, view is shown: " + visible + ", force: " + forceShow);
            if(!visible || forceShow){
                showBannerView(bottomLayout);
            }
        } else {
            if(position == POSITION_BOTTOM){
                bottomHidden = false;
            } else if(position == POSITION_TOP){
                topHidden = false;
            }
            MsPolyProxy.unityLogi("banner ====>","showBanner do nothing, maybe the parent view is null.");
        }
    }

    /**
     * True for large and extra-large screen layouts.
     */
    private boolean isLargeScreen(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Physical display size in pixels, system bars included: getRealSize on API 17 and up, the raw
     * size methods through reflection on API 14 to 16 with any failure leaving 0 x 0, and 0 x 0
     * below API 14.
     */
    private Point getRealDisplaySize(Context context){
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            display.getRealSize(size);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            try {
                Method mGetRawW = Display.class.getMethod("getRawWidth");
                Method mGetRawH = Display.class.getMethod("getRawHeight");
                size.x = (Integer) mGetRawW.invoke(display);
                size.y = (Integer) mGetRawH.invoke(display);
            } catch (Throwable e) {
            }
        }
        return size;
    }

    /**
     * Clears the hidden state on the banner bound to this container, then posts ShowViewTask to
     * make the container visible.
     */
    private void showBannerView(ViewGroup viewGroup){
        if(activityRef == null || activityRef.get() == null){
            return;
        }
        Object tagObj = viewGroup.getTag();
        if (tagObj instanceof String) {
            String pid = (String) tagObj;
            DefaultBannerAd banner = banners.get(pid);
            if (banner != null) {
                banner.setHidden(false);
            }
        }

        Activity activity = activityRef.get();
        if(viewGroup !=null && activityRef != null){
            activity.runOnUiThread(new ShowViewTask(this, viewGroup));
        }
    }

    /**
     * Returns 0 unless the device has neither a permanent menu key nor a back key. Then it reads a
     * system dimension by orientation: in landscape, large screens use the landscape bar height
     * and other screens the bar width. It also gives 0 when the resource is absent.
     */
    private int getNavigationBarHeight(Context context) {
        int result = 0;
        boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        if (!hasMenuKey && !hasBackKey) {
            //The device has a navigation bar
            Resources resources = context.getResources();

            int orientation = resources.getConfiguration().orientation;
            if(isLargeScreen(context)){
                int resourceId = 0;
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
                } else {
                    resourceId = resources.getIdentifier("navigation_bar_height_landscape", "dimen", "android");
                }
                if (resourceId > 0) {
                    return resources.getDimensionPixelSize(resourceId);
                }
            }else {
                int resourceId;
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    resourceId = resources.getIdentifier("navigation_bar_height",
                            "dimen", "android");
                } else {
                    resourceId = resources.getIdentifier("navigation_bar_width",
                            "dimen", "android");
                }
                if (resourceId > 0) {
                    return resources.getDimensionPixelSize(resourceId);
                }
            }
        }
        return result;
    }

    /**
     * Marks a top reveal pending and posts ViewRevealTask 200 ms later through the view's own
     * handler.
     */
    final void scheduleTopUpdate(View view, final int gravity) {
        pendingTopShow = true;
        view.postDelayed(new ViewRevealTask(this, view), 200);
    }

    /**
     * Stores the padding only when the device, brand and model strings all match the literals
     * below; on other devices the value is only logged. updateTopViewLayout resets it from the
     * notch height in portrait and to 0 in landscape.
     */
    protected void setTopBannerTopPadding(int padding) {
        if (this.topPadding != padding) {
            if (Build.DEVICE.equals("HWEML") && Build.BRAND.equals("HUAWEI") && Build.MODEL.equals("EML-AL00")) {
                this.topPadding = padding;
            }
            MsPolyProxy.unityLogi("banner ====>", "mTopPadding:" + this.topPadding);
        }
    }

    /**
     * Moves the top window down by the notch height in portrait and back to 0 in landscape, and
     * sizes its width to the display.
     */
    final void updateTopViewLayout(View view) {
        if (activityRef != null && activityRef.get() != null) {
            Activity activity = activityRef.get();
            WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
            Point realDisplaySize = getRealDisplaySize(activity);
            if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                if(!NotchHelper.isInitialized()){
                    MsPolyProxy.unityLogi("banner ====>","updateTopViewLayout hasBangsInStatusBar: " + NotchHelper.hasNotch(activity) + ", height: " + NotchHelper.getNotchHeight());
                }
                topPadding = NotchHelper.getNotchHeight();
            } else if (topPadding != 0){
                topPadding = 0;
            }
            // Example: an 80 px notch on a 1080 px wide display gives params.y = 80 and width
            // 1080; with no notch and a 1000 px wide view nothing is updated.
            boolean needUpdate2 = topPadding != 0;
            MsPolyProxy.unityLogi("banner ====>", "updateTopViewLayout mTopPadding: " + topPadding + ", y: " + realDisplaySize.y);
            boolean needUpdate = view.getWidth() > realDisplaySize.x || needUpdate2;
            if (needUpdate) {
                WindowManager.LayoutParams params = createLayoutParams(Gravity.TOP|Gravity.CENTER_HORIZONTAL);
                params.width = realDisplaySize.x;
                if (needUpdate2) {
                    params.y = topPadding;
                }
                // updateViewLayout throws if the view is not attached to the window manager; the
                // exception is caught and printed.
                try {
                    wm.updateViewLayout(view, params);
                    MsPolyProxy.unityLogi("banner ====>","updateTopViewLayout ok, topPaddingChanged: " + needUpdate2);
                } catch (Throwable e){
                    e.printStackTrace();
                }
            }

            // Writes the window's on-screen position to AdLogger when DebugConfig.isDisabled()
            // returns true.
            if (DebugConfig.isDisabled()) {
                Object o = view.getTag();
                int[] ints2 = new int[2];
                view.getLocationOnScreen(ints2);
                AdLogger.logWtf(o instanceof String ? (String) o : null, null,
                        "updateTopViewLayout()," + "left: " + ints2[0] + ", top: " + ints2[1]);
            }
            MsPolyProxy.unityLogi("banner ====>", "updateTopViewLayout, screen:" + realDisplaySize.x + ", view wd: " + view.getWidth());
        }

    }

    /**
     * Marks the bound banner hidden and calls its onResume, then posts HideBannerTask to do the
     * view work on the UI thread.
     */
    private void hideBannerView(ViewGroup view, boolean force){
        if(activityRef == null || activityRef.get() == null){
            return;
        }
        Object tagObj = view.getTag();
        if (tagObj instanceof String) {
            String pid = (String) tagObj;
            DefaultBannerAd banner = banners.get(pid);
            if (banner != null) {
                banner.setHidden(true);
                banner.onResume();
            }
        }
        Activity activity = activityRef.get();
        if(view != null && activity != null){
            activity.runOnUiThread(new HideBannerTask(this, view, force));
        }
    }

    /**
     * Retries bottom placement 600 ms later on the main thread and cancels any attempt still
     * waiting, so only one is queued. Without focus it only marks a bottom reveal pending and
     * resets the count, which onApplicationFocus picks up.
     */
    private void scheduleBottomUpdate(View view) {
        if (!appFocused) {
            pendingBottomShow = true;
            retryCount = 0;
            return;
        }
        if (retryCount <= 30) { // limit the number of retries
            retryCount++;
            // remove the previous task and add a new one
            if (retryTask != null) {
                ThreadUtils.removeMainCallbacks(retryTask);
                retryTask = null;
            }
            retryTask = new BottomLayoutTask(this, view);
            ThreadUtils.postToMainDelayed(retryTask, 50 * 12);
        }
    }

    /**
     * Places the window at the bottom of the display. When the display shape disagrees with
     * MsBaseProxy.sActivityOrentation, for example a wider-than-tall display while the orientation
     * is portrait, it schedules another attempt instead.
     */
    final void updateWindowViewToBottom(View view) {
        if (activityRef != null && activityRef.get() != null) {
            Activity activity = activityRef.get();
            WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
            Point realDisplaySize = getRealDisplaySize(activity);
            if (MsBaseProxy.sActivityOrentation == Configuration.ORIENTATION_PORTRAIT) {
                if (realDisplaySize.x > realDisplaySize.y) {
                    scheduleBottomUpdate(view);
                    MsPolyProxy.unityLogi("banner ====>","updateWindowViewToBottom, Screen is not portrait.");
                    return;
                }
            } else if (MsBaseProxy.sActivityOrentation == Configuration.ORIENTATION_LANDSCAPE) {
                if (realDisplaySize.x < realDisplaySize.y) {
                    scheduleBottomUpdate(view);
                    MsPolyProxy.unityLogi("banner ====>","updateWindowViewToBottom, Screen is not landscape.");
                    return;
                }
            }
            int navigationBarHeight = getNavigationBarHeight(activity);
            if (navigationBarHeight >= 0) {
                WindowManager.LayoutParams params = createLayoutParams(Gravity.TOP|Gravity.CENTER_HORIZONTAL);
                // Falls back to the measured height before the window has been laid out; when both
                // are 0 no position can be computed and nothing changes.
                int height = view.getHeight();
                if(height == 0){
                    height = view.getMeasuredHeight();
                }
                if(height == 0){
                    MsPolyProxy.unityLogi("banner ====>", "updateWindowViewToBottom, params.y:" + params.y + ", view ht is 0");

                    MsPolyProxy.unityLogi("banner ====>", "updateWindowViewToBottom, wd:"
                            + realDisplaySize.x + ",view wd: " + view.getWidth());
                    return;
                }
                // Top gravity plus y = display height minus view height puts the bottom edge at
                // the display's bottom, e.g. 2340 - 150 = 2190.
                params.y = realDisplaySize.y - height;
                if (view.getWidth() > realDisplaySize.x) {
                    params.width = realDisplaySize.x;
                }
                int[] ints = new int[2];
                view.getLocationOnScreen(ints);
                try {
                    MsPolyProxy.unityLogi("banner ====>", "updateWindowViewToBottom, spositation[0]:" + ints[0] + ", spositation[1]: " + ints[1]);
                    boolean b = false;
                    // Centres a narrower view: a 1080 px display and a 720 px view give x = (1080
                    // - 720) >> 1 = 180. The layout is updated only if x or y differs from the
                    // current on-screen position.
                    if (view.getWidth() > 0 && realDisplaySize.x > view.getWidth()) {
                        int i1 = (realDisplaySize.x - view.getWidth()) >> 1;
                        if (i1 != ints[0]) {
                            b = true;
                            ints[0] = i1;
                            params.x = i1;
                        }
                    }
                    boolean y = b ? true : params.y != ints[1];
                    if (y) {
                        wm.updateViewLayout(view, params);
                    }

                } catch (Throwable e){
                    e.printStackTrace();
                }
            }
            MsPolyProxy.unityLogi("banner ====>", "updateWindowViewToBottom, screenHt:" + realDisplaySize.y + ", navht: " + navigationBarHeight);
            // Debug position dump, as in updateTopViewLayout.
            if (DebugConfig.isDisabled()) {
                Object o = view.getTag();
                String pid = null;
                if (o instanceof String) {
                    pid = (String) o;
                }
                int[] ints2 = new int[2];
                view.getLocationOnScreen(ints2);
                AdLogger.logWtf(pid, null,
                        "updateBottomViewLayout()," + "screenHeight: " + realDisplaySize.y + ", top: " + ints2[1]);
            }

        }
    }

    /**
     * Marks a bottom reveal pending and posts ViewRevealAltTask to the main thread 300 ms later.
     */
    final void scheduleDeferredShow(View view, final int gravity) {
        pendingBottomShow = true;
        ThreadUtils.postToMainDelayed(new ViewRevealAltTask(this, view), 300);
    }

    /**
     * Posts RemoveViewsTask, which empties the container and then hides it.
     */
    final void removeAdViewFrom(ViewGroup view) {
        if(view == null || activityRef == null || activityRef.get() == null){
            return;
        }
        Activity activity = activityRef.get();
        activity.runOnUiThread(new RemoveViewsTask(this, view));
    }

    /**
     * The removal itself runs on the main thread through RemoveBannerTask.
     */
    protected void removeBanner(String pid) {
        if (banners == null) {
            if (listener != null) {
                listener.send(AdSettings.REMOVE_BANNER_ERROR, AdSettings.REMOVE_BANNER_ERROR_PREFIX + pid, pid);
            }
            return;
        }
        ThreadUtils.runOnMain(new RemoveBannerTask(this, pid));
    }
}
