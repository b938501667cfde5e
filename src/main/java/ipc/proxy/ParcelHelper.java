package ipc.proxy;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Writes and reads an optional Parcelable the way AIDL does: an int flag (0 for null, 1 for present),
 * then the object's own fields.
 */
public final class ParcelHelper {
	private ParcelHelper() {
	}

	public static void writeParcelable(final Parcel parcel, final Parcelable value) {
		if (value == null) {
			parcel.writeInt(0);
			return;
		}
		parcel.writeInt(1);
		// Flag 0: the object is written as a plain value, not as a return value.
		value.writeToParcel(parcel, 0);
	}

	public static <T extends Parcelable> T readParcelable(final Parcel parcel, final Parcelable.Creator<T> creator) {
		// This must mirror writeParcelable: the flag int is read first, and any non-zero flag
		// counts as present.
		return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
	}
}
