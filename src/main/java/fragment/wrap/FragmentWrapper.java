/*
 * Adapts a platform Fragment to the FragmentHandle.Stub type so that the fragment's state and
 * operations can be reached through that handle. Each method forwards straight to the wrapped
 * fragment. Activity, resources and view come back boxed by ObjectWrapperUtil.wrap. Parent and
 * target fragments are wrapped again through fromFragment, so a missing fragment becomes a null
 * handle rather than a wrapper. Views handed in for context-menu registration arrive as
 * ObjectWrappers and are unwrapped and cast to View before use. The only state is the wrapped
 * fragment, set once when the wrapper is built.
 */
package fragment.wrap;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import com.google.android.gms.common.internal.u;

@SuppressLint({ "NewApi" })
@com.google.android.gms.common.annotation.a_2
public final class FragmentWrapper extends FragmentHandle.Stub {
    // Assigned only by the private constructor, which only fromFragment calls after rejecting
    // null, so this field is never null.
    private Fragment fragment;
    
    // Private so that every instance goes through fromFragment and its null check.
    private FragmentWrapper(final Fragment fragment) {
        this.fragment = fragment;
    }
    
    @RecentlyNullable
    @com.google.android.gms.common.annotation.a_2
    public static FragmentWrapper fromFragment(@Nullable final Fragment fragment) {
        if (fragment != null) {
            return new FragmentWrapper(fragment);
        }
        return null;
    }
    
    @Override
    public final void startActivityForResult(@RecentlyNonNull final Intent intent, final int n) {
        this.fragment.startActivityForResult(intent, n);
    }
    
    @Override
    public final void setRetainInstance(final boolean retainInstance) {
        this.fragment.setRetainInstance(retainInstance);
    }
    
    @RecentlyNonNull
    @Override
    public final ObjectWrapper getActivity() {
        return ObjectWrapperUtil.wrap(this.fragment.getActivity());
    }
    
    @Override
    public final int getId() {
        return this.fragment.getId();
    }
    
    @RecentlyNullable
    @Override
    public final FragmentHandle getParentFragment() {
        // A top-level fragment has no parent, and fromFragment turns that into a null handle.
        return fromFragment(this.fragment.getParentFragment());
    }
    
    @RecentlyNonNull
    @Override
    public final ObjectWrapper getResources() {
        return ObjectWrapperUtil.wrap(this.fragment.getResources());
    }
    
    @Override
    public final boolean getRetainInstance() {
        return this.fragment.getRetainInstance();
    }
    
    @RecentlyNullable
    @Override
    public final String getTag() {
        return this.fragment.getTag();
    }
    
    @RecentlyNullable
    @Override
    public final FragmentHandle getTargetFragment() {
        // Null when no target fragment was set, for the same reason as getParentFragment.
        return fromFragment(this.fragment.getTargetFragment());
    }
    
    @Override
    public final int getTargetRequestCode() {
        return this.fragment.getTargetRequestCode();
    }
    
    @Override
    public final boolean getUserVisibleHint() {
        return this.fragment.getUserVisibleHint();
    }
    
    @RecentlyNonNull
    @Override
    public final ObjectWrapper getView() {
        // Whatever getView returns, including null before the fragment has a view, is passed to
        // wrap unchanged.
        return ObjectWrapperUtil.wrap(this.fragment.getView());
    }
    
    @Override
    public final boolean isAdded() {
        return this.fragment.isAdded();
    }
    
    @Override
    public final boolean isDetached() {
        return this.fragment.isDetached();
    }
    
    @Override
    public final boolean isHidden() {
        return this.fragment.isHidden();
    }
    
    @Override
    public final boolean isInLayout() {
        return this.fragment.isInLayout();
    }
    
    @Override
    public final boolean isRemoving() {
        return this.fragment.isRemoving();
    }
    
    @Override
    public final boolean isResumed() {
        return this.fragment.isResumed();
    }
    
    @Override
    public final boolean isVisible() {
        return this.fragment.isVisible();
    }
    
    @Override
    public final void setMenuVisibility(final boolean menuVisibility) {
        this.fragment.setMenuVisibility(menuVisibility);
    }
    
    @Override
    public final void setUserVisibleHint(final boolean userVisibleHint) {
        this.fragment.setUserVisibleHint(userVisibleHint);
    }
    
    @Override
    public final void registerForContextMenu(@RecentlyNonNull final ObjectWrapper objectWrapper) {
        // The view travels as an opaque ObjectWrapper, and the cast throws ClassCastException if
        // the wrapper holds something other than a View.
        final View view = (View) ObjectWrapperUtil.unwrap(objectWrapper);
        final Fragment fragment = this.fragment;
        u.checkNotNull(view);
        fragment.registerForContextMenu(view);
    }
    
    @Override
    public final void unregisterForContextMenu(@RecentlyNonNull final ObjectWrapper objectWrapper) {
        // Mirrors registerForContextMenu, including the cast and the u.checkNotNull call, so the
        // same wrapped view can undo an earlier registration.
        final View view = (View) ObjectWrapperUtil.unwrap(objectWrapper);
        final Fragment fragment = this.fragment;
        u.checkNotNull(view);
        fragment.unregisterForContextMenu(view);
    }
    
    @Override
    public final void setHasOptionsMenu(final boolean hasOptionsMenu) {
        this.fragment.setHasOptionsMenu(hasOptionsMenu);
    }
    
    @RecentlyNonNull
    @Override
    public final Bundle getArguments() {
        return this.fragment.getArguments();
    }
    
    @Override
    public final void startActivity(@RecentlyNonNull final Intent intent) {
        this.fragment.startActivity(intent);
    }
}
