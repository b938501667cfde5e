/*
 * Obtains the device advertising identifier in two ways: through the Play services client library,
 * which swallows every error and yields an empty string, or by binding directly to the Play
 * services identifier service and speaking to its binder by hand. The direct path must run off the
 * main thread because it blocks until the service connection hands over a binder. ServiceWaiter
 * carries that binder from the connection callback to the waiting thread, AdInfoProxy marshals the
 * two transactions, and AdIdResult carries the identifier back to the caller.
 */
package device.info;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.io.IOException;
import java.util.concurrent.LinkedBlockingQueue;

import app.strings2.Constants2;

public class AdIdFetcher {

    /**
     * Carries only the identifier read from the service back to the caller.
     */
    public static final class AdIdResult {
        private final String advertisingId;

        AdIdResult(final String advertisingId, final boolean result) {
            this.advertisingId = advertisingId;
        }

        public String getAdvertisingId() {
            return this.advertisingId;
        }

    }

    /**
     * Hand-written binder client: each call writes the interface token first, sends a numbered
     * synchronous transaction (flags 0), rethrows any exception the remote side wrote via
     * readException, and recycles both parcels in finally so they go back to the pool even when
     * the transaction throws.
     */
    private static final class AdInfoProxy implements IInterface {

        private IBinder binder;

        public AdInfoProxy(final IBinder binder) {
            this.binder = binder;
        }

        @Override
        public IBinder asBinder() {
            return this.binder;
        }

        /**
         * Transaction code 1 carries no arguments; the reply holds one string, returned as read.
         */
        public String readAdId() throws RemoteException {
            final Parcel data = Parcel.obtain();
            final Parcel reply = Parcel.obtain();
            String result;

            try {
                data.writeInterfaceToken(Constants2.AIDL_DESCRIPTOR);
                this.binder.transact(1, data, reply, 0);
                reply.readException();
                result = reply.readString();
            } finally {
                reply.recycle();
                data.recycle();
            }

            return result;
        }

        /**
         * Transaction code 2 sends the flag encoded as 1 or 0 and reads an int back; any nonzero
         * value becomes true.
         */
        public boolean setOptOut(final boolean optOut) throws RemoteException {
            final Parcel data = Parcel.obtain();
            final Parcel reply = Parcel.obtain();
            boolean result;

            try {
                data.writeInterfaceToken(Constants2.AIDL_DESCRIPTOR);
                data.writeInt(optOut ? 1 : 0);
                this.binder.transact(2, data, reply, 0);
                reply.readException();
                result = 0 != reply.readInt();
            } finally {
                reply.recycle();
                data.recycle();
            }

            return result;
        }

    }

    /**
     * Hands the binder from the connection callback, which Android delivers on the main thread, to
     * the worker thread blocked in takeBinder; the queue's capacity of one holds at most a single
     * binder.
     */
    private static final class ServiceWaiter implements ServiceConnection {

        private final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);

        /**
         * Set by the first takeBinder call, so each waiter hands out a binder once; a second call
         * throws IllegalStateException instead of blocking.
         */
        boolean connectionUsed = false;

        public IBinder takeBinder() throws InterruptedException {
            if (this.connectionUsed) {
                throw new IllegalStateException();
            }

            this.connectionUsed = true;
            // Blocks with no timeout until onServiceConnected puts the binder, or until the
            // waiting thread is interrupted.
            return this.binderQueue.take();
        }

        public void onServiceConnected(final ComponentName name, final IBinder service) {
            try {
                // If this thread is interrupted while putting, the binder is dropped and the
                // waiting thread stays blocked.
                this.binderQueue.put(service);
            } catch (final InterruptedException ignore) {
            }
        }

        public void onServiceDisconnected(final ComponentName name) {
        }

    }

    /**
     * Catching Throwable also covers the library classes being absent at runtime, so any failure
     * returns the empty string rather than throwing.
     */
    public static String getAdvertisingId(final Context context) {
        String result = "";

        try {
            final AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
            if (null != adInfo) {
                result = adInfo.getId();
            }
        } catch (final Throwable t) {
        }

        return result;
    }

    // Binds to the Play services advertising id service directly; blocks until it connects.
    public static AdIdResult queryPlayServiceInfo(final Context context) throws Exception {
        // The blocking take in ServiceWaiter would freeze the UI thread, so a call from the main
        // thread is rejected before anything is bound.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Cannot be called from the main thread");
        }

        try {
            final PackageManager pm = context.getPackageManager();
            pm.getPackageInfo(Constants2.PLAY_STORE_PACKAGE, 0);
        } catch (final Throwable t) {
        }

        final ServiceWaiter connection = new ServiceWaiter();
        final Intent intent = new Intent(Constants2.PLAY_SERVICE_ACTION);
        // Pinning the intent to one package makes it explicit; bindService rejects implicit
        // service intents on current Android.
        intent.setPackage(Constants2.PLAY_SERVICE_PACKAGE);

        try {
            // A false result means no connection callback will arrive, so the code skips past
            // takeBinder and ends in the IOException below.
            final boolean bindResult = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
            if (bindResult) {
                final AdInfoProxy aidlWrapper = new AdInfoProxy(connection.takeBinder());
                // Both transactions run while the connection is still bound; the identifier comes
                // from transaction 1.
                final AdIdResult advertisingInfo = new AdIdResult(aidlWrapper.readAdId(), aidlWrapper.setOptOut(true));

                return advertisingInfo;
            }
        } catch (final Throwable t) {
        } finally {
            // Runs on the success path too, so the binding never outlives this call.
            context.unbindService(connection);
        }

        // Reached when binding fails or any step in the try throws; the catch discards the
        // original error, so only this message reaches the caller.
        throw new IOException("Google Play connection failed");
    }

}
