package app.support;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;

import p3.ag;
import p3.iq0;
import p3.nr;
import p3.pa2;
import p3.xg0;
import p3.ye;
import p3.ze;
import p3.zn0;

public final class ParcelWriter implements ze, pa2, iq0 {

    public static final xg0 lockPool = new xg0(3);

    public static final void checkBounds(long j, long j2, long j3) {
        long j4 = j2 | j3;
        if ((j4 >= 0) && j2<= j) {
            if (j - j2 >= j3) {
                return;
            }
        }
        throw new ArrayIndexOutOfBoundsException("size=" + j + " offset=" + j2 + " byteCount=" + j3);
    }

    public static final boolean getBooleanProperty(String str, boolean z) {
        String systemProperty = getSystemProperty(str);
        return systemProperty != null ? Boolean.parseBoolean(systemProperty) : z;
    }

    public static int getIntProperty(String str, int i, int i2, int i3, int i4) {
        return (int) parseLongProperty(str, i, ((i4 & 4) != 0)
                ? 1L : i2, ((i4 & 8) != 0) ? 2147483647L : i3);
    }

    public static long getLongProperty(String str, long j) {
        return parseLongProperty(str, j, 1L, 9223372036854775807L);
    }

    public static final String getSystemProperty(String str) {
        String str2;
        try {
            str2 = System.getProperty(str);
        } catch (SecurityException unused) {
            str2 = null;
        }
        return str2;
    }

    public static void finishHeader(Parcel parcel, int i) {
        int dataPosition = parcel.dataPosition();
        parcel.setDataPosition(i - 4);
        parcel.writeInt(dataPosition - i);
        parcel.setDataPosition(dataPosition);
    }

    public static final long parseLongProperty(String str, long j, long j2, long j3){
        String systemProperty = getSystemProperty(str);
        if (systemProperty != null) {
            Long l = null;
            CharsKt.checkRadix(10);
            int length = systemProperty.length();
            parse:
            if (length != 0) {
                char charAt = systemProperty.charAt(0);

                // Digits are accumulated as a negative number so that Long.MIN_VALUE fits
                long limit = -9223372036854775807L;
                boolean negative = false;
                int start = 0;

                if (Intrinsics.compare(charAt, '0') < 0) {
                    if (length == 1) {
                        break parse;
                    }
                    if (charAt == '-') {
                        negative = true;
                        limit = Long.MIN_VALUE;
                        start = 1;
                    } else if (charAt == '+') {
                        start = 1;
                    } else {
                        break parse;
                    }
                }
                long j4 = 0;

                long j5 = -256204778801521550L;
                for (int i3 = start; i3 < length; i3++) {
                    int digit = Character.digit(systemProperty.charAt(i3), 10);
                    if (digit < 0) {
                        break parse;
                    }
                    if (j4 < j5) {
                        if (j5 != -256204778801521550L) {
                            break parse;
                        }
                        j5 = limit / 10;
                        if (j4 < j5) {
                            break parse;
                        }
                    }
                    j4 *= 10;
                    long j7 = digit;
                    if (j4 < limit + j7) {
                        break parse;
                    }
                    j4 -= j7;
                }
                l = Long.valueOf(negative ? j4 : -j4);
            }
            if (l == null) {
                throw new IllegalStateException(("System property '" + str + "' has unrecognized value '" + systemProperty + "'").toString());
            }
            j = l.longValue();
            if (!(j2 <= j && j <= j3)) {
                throw new IllegalStateException(("System property '" + str + "' should be in range " + j2 + ".." + j3 + ", but is '" + j + '\'').toString());
            }
        }
        return j;
    }

    public static void writeBinder(Parcel parcel, int i, IBinder binder) {
        if (binder != null) {
            int header = writeHeader(parcel, i);
            parcel.writeStrongBinder(binder);
            finishHeader(parcel, header);
        }
    }

    public static void writeBoolean(Parcel parcel, int i, boolean z) {
        parcel.writeInt(i | 262144);
        parcel.writeInt(z ? 1 : 0);
    }

    public static void writeBooleanArray(Parcel parcel, int i, boolean[] values) {
        if (values != null) {
            int header = writeHeader(parcel, i);
            parcel.writeBooleanArray(values);
            finishHeader(parcel, header);
        }
    }

    public static void writeBundle(Parcel parcel, int i, Bundle bundle) {
        if (bundle != null) {
            int header = writeHeader(parcel, i);
            parcel.writeBundle(bundle);
            finishHeader(parcel, header);
        }
    }

    public static void writeByteArray(Parcel parcel, int i, byte[] bytes) {
        if (bytes != null) {
            int header = writeHeader(parcel, i);
            parcel.writeByteArray(bytes);
            finishHeader(parcel, header);
        }
    }

    public static void writeFloat(Parcel parcel, int i, float f) {
        parcel.writeInt(i | 262144);
        parcel.writeFloat(f);
    }

    public static void writeIntArray(Parcel parcel, int i, int[] values) {
        if (values != null) {
            int header = writeHeader(parcel, i);
            parcel.writeIntArray(values);
            finishHeader(parcel, header);
        }
    }

    public static void writeInt(Parcel parcel, int i, int i2) {
        parcel.writeInt(i | 262144);
        parcel.writeInt(i2);
    }

    public static void writeLong(Parcel parcel, int i, long j) {
        parcel.writeInt(i | 524288);
        parcel.writeLong(j);
    }

    public static void writeNestedParcelable(Parcel parcel, Parcelable parcelable, int i) {
        int dataPosition = parcel.dataPosition();
        parcel.writeInt(1);
        int dataPosition2 = parcel.dataPosition();
        parcelable.writeToParcel(parcel, i);
        int dataPosition3 = parcel.dataPosition();
        parcel.setDataPosition(dataPosition);
        parcel.writeInt(dataPosition3 - dataPosition2);
        parcel.setDataPosition(dataPosition3);
    }

    public static void writeParcelable(Parcel parcel, int i, Parcelable parcelable, int i2) {
        if (parcelable != null) {
            int header = writeHeader(parcel, i);
            parcelable.writeToParcel(parcel, i2);
            finishHeader(parcel, header);
        }
    }

    public static void writeParcelableArray(Parcel parcel, int i, Parcelable[] parcelables, int i2) {
        if (parcelables != null) {
            int header = writeHeader(parcel, i);
            int length = parcelables.length;
            parcel.writeInt(length);
            for (int i3 = 0; i3 < length; i3++) {
                Parcelable parcelable = parcelables[i3];
                if (parcelable == null) {
                    parcel.writeInt(0);
                } else {
                    writeNestedParcelable(parcel, parcelable, i2);
                }
            }
            finishHeader(parcel, header);
        }
    }

    public static void writeParcelableList(Parcel parcel, int i, List list) {
        if (list != null) {
            int header = writeHeader(parcel, i);
            int size = list.size();
            parcel.writeInt(size);
            for (int i2 = 0; i2 < size; i2++) {
                Parcelable parcelable = (Parcelable) list.get(i2);
                if (parcelable == null) {
                    parcel.writeInt(0);
                } else {
                    writeNestedParcelable(parcel, parcelable, 0);
                }
            }
            finishHeader(parcel, header);
        }
    }

    public static void writeString(Parcel parcel, int i, String str) {
        if (str != null) {
            int header = writeHeader(parcel, i);
            parcel.writeString(str);
            finishHeader(parcel, header);
        }
    }

    public static void writeStringArray(Parcel parcel, int i, String[] values) {
        if (values != null) {
            int header = writeHeader(parcel, i);
            parcel.writeStringArray(values);
            finishHeader(parcel, header);
        }
    }

    public static void writeStringList(Parcel parcel, int i, List list) {
        if (list != null) {
            int header = writeHeader(parcel, i);
            parcel.writeStringList(list);
            finishHeader(parcel, header);
        }
    }

    public static int writeHeader(Parcel parcel, int i) {
        parcel.writeInt(i | -65536);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    @Override // p3.pa2
    public void f_5(Object obj) {
        zn0 target = (zn0) obj;
        target.i();
    }

    @Override // p3.ze
    public ye[] zza() {
        return new ye[]{new ag()};
    }

    public static void addIfNotEmpty(List list, nr source) {
        String value = (String) source.e();
        if (!TextUtils.isEmpty(value)) {
            list.add(value);
        }
    }

    public static final boolean regionEquals(byte[] a, int i, byte[] b, int i2, int i3) {
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(b, "b");
        int i4 = 0;
        while (i4 < i3) {
            if (a[i4 + i] !=
                    b[i4 + i2]) return false;
            i4++;
        }
        return true;
    }

    public static boolean setOnce(AtomicReference atomicReference, Object obj) {
        while (!atomicReference.compareAndSet(null, obj)) {
            if (atomicReference.get() != null) {
                return false;
            }
        }
        return true;
    }

    public static final ParcelWriter INSTANCE = new ParcelWriter();
}
