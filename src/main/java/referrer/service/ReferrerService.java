/*
 * Declares a Binder interface with one call, requestReferrer, which sends a Bundle and returns a
 * Bundle. Stub.asInterface maps an IBinder onto this interface in one of three ways. Null stays
 * null. A local object of this type in the same process is returned directly. Anything else is
 * wrapped in Proxy, which marshals the call through RemoteProxy.
 */
package referrer.service;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import ipc.proxy.BinderStub;
import ipc.proxy.ParcelHelper;
import ipc.proxy.RemoteProxy;

public interface ReferrerService extends IInterface {
	Bundle requestReferrer(Bundle bundle) throws RemoteException;

	public abstract static class Stub extends BinderStub implements ReferrerService {
		public Stub() {
			super("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
		}

		public static ReferrerService asInterface(final IBinder binder) {
			if (binder == null)
				return null;
			final IInterface iInterface = binder.queryLocalInterface("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
			if (iInterface instanceof ReferrerService)
				return (ReferrerService) iInterface;
			return new Proxy(binder);
		}

		public static class Proxy extends RemoteProxy implements ReferrerService {
			Proxy(final IBinder binder) {
				super(binder, "com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
			}

			@Override
			public final Bundle requestReferrer(final Bundle bundle) throws RemoteException {
				final Parcel parcel = obtainParcel();
				ParcelHelper.writeParcelable(parcel, bundle);
				final Parcel reply = transactForReply(parcel);
				// The reply is recycled only after the Bundle has been read out of it, because
				// transactForReply leaves recycling the reply to its caller.
				final Bundle bundle2 = ParcelHelper.readParcelable(reply, Bundle.CREATOR);
				reply.recycle();
				return bundle2;
			}
		}
	}
}
