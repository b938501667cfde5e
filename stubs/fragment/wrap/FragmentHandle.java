package fragment.wrap;

import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Stand-in for the Play services fragment interface (play-services-basement is served only as an AAR):
 * the calls FragmentWrapper implements. Stub makes an implementation its own binder for in-process use.
 */
public interface FragmentHandle extends IInterface {
    ObjectWrapper getActivity();
    Bundle getArguments();
    int getId();
    FragmentHandle getParentFragment();
    ObjectWrapper getResources();
    boolean getRetainInstance();
    String getTag();
    FragmentHandle getTargetFragment();
    int getTargetRequestCode();
    boolean getUserVisibleHint();
    ObjectWrapper getView();
    boolean isAdded();
    boolean isDetached();
    boolean isHidden();
    boolean isInLayout();
    boolean isRemoving();
    boolean isResumed();
    boolean isVisible();
    void registerForContextMenu(ObjectWrapper view);
    void setHasOptionsMenu(boolean hasOptionsMenu);
    void setMenuVisibility(boolean menuVisible);
    void setRetainInstance(boolean retain);
    void setUserVisibleHint(boolean isVisibleToUser);
    void startActivity(Intent intent);
    void startActivityForResult(Intent intent, int requestCode);
    void unregisterForContextMenu(ObjectWrapper view);

    abstract class Stub extends Binder implements FragmentHandle {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
