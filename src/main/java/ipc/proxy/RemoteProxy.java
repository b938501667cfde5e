/*
 * Base for client-side Binder proxies that keeps the remote IBinder and its interface descriptor.
 * Subclasses call obtainParcel for a request stamped with the descriptor, write their arguments,
 * then pass the request to transactForReply.
 */
package ipc.proxy;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteProxy implements IInterface {
	private final IBinder binder;
	private final String descriptor;

	protected final Parcel obtainParcel() {
		final Parcel parcel = Parcel.obtain();
		parcel.writeInterfaceToken(descriptor);
		return parcel;
	}

	// Sends the request as transaction code 1; the caller owns and recycles the returned reply.
	protected final Parcel transactForReply(final Parcel parcel) throws RemoteException {
		final Parcel reply = Parcel.obtain();
		try {
			binder.transact(1, parcel, reply, 0);
			// Rethrows any exception the remote side wrote into the reply, so a remote failure
			// surfaces here and not as bad data.
			reply.readException();
		}
		catch (RuntimeException e) {
			reply.recycle();
			throw e;
		}
		finally {
			parcel.recycle();
		}
		return reply;
	}

	protected RemoteProxy(final IBinder binder, final String descriptor) {
		this.binder = binder;
		this.descriptor = descriptor;
	}

	@Override
	public final IBinder asBinder() {
		return binder;
	}
}
