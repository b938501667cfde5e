package ipc.proxy;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder service base: registers the implementation under its interface descriptor, so that a caller
 * in the same process gets it back from queryLocalInterface (see ReferrerService.Stub.asInterface)
 * instead of a RemoteProxy.
 */
public class BinderStub extends Binder implements IInterface {
	protected BinderStub(final String descriptor) {
		// Without this, queryLocalInterface finds nothing, and callers in the same process get a
		// RemoteProxy.
		attachInterface(this, descriptor);
	}

	@Override
	public IBinder asBinder() {
		// The stub is itself the Binder that is handed out.
		return this;
	}
}
