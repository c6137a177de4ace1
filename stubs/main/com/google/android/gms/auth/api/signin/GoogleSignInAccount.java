// Stand-in for Google sign-in's account (a sign-in service, not rebuilt): display name and expiry t in seconds.
package com.google.android.gms.auth.api.signin;

import android.os.Parcel;
import android.os.Parcelable;

public class GoogleSignInAccount implements Parcelable {
	public final String displayName;
	public final long t;

	public GoogleSignInAccount(String displayName, long t) {
		this.displayName = displayName;
		this.t = t;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(displayName);
		out.writeLong(t);
	}

	public static final Creator<GoogleSignInAccount> CREATOR = new Creator<>() {
		public GoogleSignInAccount createFromParcel(Parcel in) {
			return new GoogleSignInAccount(in.readString(), in.readLong());
		}

		public GoogleSignInAccount[] newArray(int size) {
			return new GoogleSignInAccount[size];
		}
	};
}
