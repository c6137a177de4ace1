// Stand-in for Play services' call status (a sign-in service, not rebuilt): n_3 the code, H0() success.
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Keeps only code and message; the Play services Status also carries a resolution PendingIntent.
 */
public class Status implements Parcelable {
	public static final Status r = new Status(CommonStatusCodes.SUCCESS, null);
	public static final Status t = new Status(CommonStatusCodes.INTERNAL_ERROR, null);

	public final int n_3;
	public final String message;

	public Status(int code, String message) {
		n_3 = code;
		this.message = message;
	}

	public boolean H0() {
		return n_3 <= CommonStatusCodes.SUCCESS;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(n_3);
		out.writeString(message);
	}

	public static final Creator<Status> CREATOR = new Creator<>() {
		public Status createFromParcel(Parcel in) {
			return new Status(in.readInt(), in.readString());
		}

		public Status[] newArray(int size) {
			return new Status[size];
		}
	};
}
