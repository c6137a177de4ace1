/*
 * Static helpers that write tagged fields into an Android Parcel. Variable-size values go through
 * writeHeader, then the payload, then finishHeader with the position writeHeader returned, which
 * backpatches the payload length. Fixed-size values write the tagged id and the value directly.
 * Other helpers read long, int and boolean system properties with decimal parsing and range
 * checks, compare byte ranges, set an AtomicReference once and filter strings into a list.
 * INSTANCE serves the three implemented interfaces.
 */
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

    /**
     * Throws unless offset and byteCount are both non-negative (their OR keeps a sign bit
     * otherwise), offset is at most size, and byteCount fits in what remains. Comparing size -
     * offset avoids overflowing offset + byteCount. For example, size 10, offset 8 and byteCount 3
     * leave only 2 bytes, so it throws.
     */
    public static final void checkBounds(long size, long offset, long byteCount) {
        if (((offset | byteCount) >= 0) && offset <= size) {
            if (size - offset >= byteCount) {
                return;
            }
        }
        throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
    }

    /**
     * A missing or unreadable property yields the default. Any other text goes through
     * Boolean.parseBoolean, so only a case-insensitive "true" gives true.
     */
    public static final boolean getBooleanProperty(String propertyName, boolean defaultValue) {
        String systemProperty = getSystemProperty(propertyName);
        return systemProperty != null ? Boolean.parseBoolean(systemProperty) : defaultValue;
    }

    /**
     * Bit 4 of defaultsMask raises the minimum to 1, and bit 8 lifts the maximum to
     * Integer.MAX_VALUE. For example, mask 12 accepts 1..Integer.MAX_VALUE whatever minValue and
     * maxValue say. Because the long result is bounded within int range, the cast is exact.
     */
    public static int getIntProperty(String propertyName, int defaultValue, int minValue, int maxValue, int defaultsMask) {
        return (int) parseLongProperty(propertyName, defaultValue, ((defaultsMask & 4) != 0)
                ? 1L : minValue, ((defaultsMask & 8) != 0) ? Integer.MAX_VALUE : maxValue);
    }

    /**
     * Accepts only 1..Long.MAX_VALUE, so a property of 0 or below throws.
     */
    public static long getLongProperty(String propertyName, long defaultValue) {
        return parseLongProperty(propertyName, defaultValue, 1L, Long.MAX_VALUE);
    }

    /**
     * A SecurityException from the lookup is treated as an absent property, so callers fall back
     * to their defaults.
     */
    public static final String getSystemProperty(String propertyName) {
        String value;
        try {
            value = System.getProperty(propertyName);
        } catch (SecurityException unused) {
            value = null;
        }
        return value;
    }

    /**
     * start is the position writeHeader returned, so start - 4 is its zero placeholder. For
     * example, with the placeholder at 104, start 108 and the payload ending at 120, it writes 12
     * at 104 and puts the position back at 120 for the next field.
     */
    public static void finishHeader(Parcel parcel, int start) {
        int dataPosition = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(dataPosition - start);
        parcel.setDataPosition(dataPosition);
    }

    /**
     * Returns value untouched when the property is absent. Otherwise the text must be an optional
     * sign followed by decimal digits within long range. Unrecognized text and an out-of-range
     * result both throw IllegalStateException.
     */
    public static final long parseLongProperty(String propertyName, long value, long minValue, long maxValue){
        String systemProperty = getSystemProperty(propertyName);
        if (systemProperty != null) {
            Long parsed = null;
            CharsKt.checkRadix(10);
            int length = systemProperty.length();
            parse:
            if (length != 0) {
                char charAt = systemProperty.charAt(0);

                // Digits are accumulated as a negative number so that Long.MIN_VALUE fits
                long limit = -Long.MAX_VALUE;
                boolean negative = false;
                int start = 0;

                // A first character below '0' is accepted only as a sign, and a lone sign is
                // rejected, so "+" or "-" alone leaves parsed null.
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
                long result = 0;

                // The first time result falls below this starting bound, the bound is replaced by
                // limit / 10 and checked again. Once replaced, dropping below it means the next
                // multiply by ten would overflow.
                long limitBeforeMul = -256204778801521550L;
                for (int index = start; index < length; index++) {
                    int digit = Character.digit(systemProperty.charAt(index), 10);
                    if (digit < 0) {
                        break parse;
                    }
                    if (result < limitBeforeMul) {
                        if (limitBeforeMul != -256204778801521550L) {
                            break parse;
                        }
                        limitBeforeMul = limit / 10;
                        if (result < limitBeforeMul) {
                            break parse;
                        }
                    }
                    result *= 10;
                    // Checking before subtracting keeps result at or above limit. For "-42",
                    // result goes 0, -4, -40, -42, and the negative flag returns -42.
                    if (result < limit + digit) {
                        break parse;
                    }
                    result -= digit;
                }
                parsed = Long.valueOf(negative ? result : -result);
            }
            // An empty string also reaches here with parsed null.
            if (parsed == null) {
                throw new IllegalStateException("System property '" + propertyName + "' has unrecognized value '" + systemProperty + "'");
            }
            value = parsed.longValue();
            if (!(minValue <= value && value <= maxValue)) {
                throw new IllegalStateException("System property '" + propertyName + "' should be in range " + minValue + ".." + maxValue + ", but is '" + value + '\'');
            }
        }
        return value;
    }

    /**
     * A null value writes nothing, not even the tag, and the same holds for every header-based
     * writer below.
     */
    public static void writeBinder(Parcel parcel, int id, IBinder binder) {
        if (binder != null) {
            int header = writeHeader(parcel, id);
            parcel.writeStrongBinder(binder);
            finishHeader(parcel, header);
        }
    }

    /**
     * The tagged id and the value are written back to back, with no placeholder or backpatch. A
     * boolean is stored as int 1 or 0.
     */
    public static void writeBoolean(Parcel parcel, int id, boolean value) {
        parcel.writeInt(id | 262144);
        parcel.writeInt(value ? 1 : 0);
    }

    public static void writeBooleanArray(Parcel parcel, int id, boolean[] values) {
        if (values != null) {
            int header = writeHeader(parcel, id);
            parcel.writeBooleanArray(values);
            finishHeader(parcel, header);
        }
    }

    public static void writeBundle(Parcel parcel, int id, Bundle bundle) {
        if (bundle != null) {
            int header = writeHeader(parcel, id);
            parcel.writeBundle(bundle);
            finishHeader(parcel, header);
        }
    }

    public static void writeByteArray(Parcel parcel, int id, byte[] bytes) {
        if (bytes != null) {
            int header = writeHeader(parcel, id);
            parcel.writeByteArray(bytes);
            finishHeader(parcel, header);
        }
    }

    public static void writeFloat(Parcel parcel, int id, float value) {
        parcel.writeInt(id | 262144);
        parcel.writeFloat(value);
    }

    public static void writeIntArray(Parcel parcel, int id, int[] values) {
        if (values != null) {
            int header = writeHeader(parcel, id);
            parcel.writeIntArray(values);
            finishHeader(parcel, header);
        }
    }

    public static void writeInt(Parcel parcel, int id, int value) {
        parcel.writeInt(id | 262144);
        parcel.writeInt(value);
    }

    /**
     * Uses a different constant from the int-sized writers before the 8-byte value.
     */
    public static void writeLong(Parcel parcel, int id, long value) {
        parcel.writeInt(id | 524288);
        parcel.writeLong(value);
    }

    /**
     * Writes a placeholder int and lets the parcelable write itself. It then overwrites the
     * placeholder with the number of bytes written and returns to the end.
     */
    public static void writeNestedParcelable(Parcel parcel, Parcelable parcelable, int flags) {
        int sizePosition = parcel.dataPosition();
        parcel.writeInt(1);
        int start = parcel.dataPosition();
        parcelable.writeToParcel(parcel, flags);
        int end = parcel.dataPosition();
        parcel.setDataPosition(sizePosition);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable parcelable, int flags) {
        if (parcelable != null) {
            int header = writeHeader(parcel, id);
            parcelable.writeToParcel(parcel, flags);
            finishHeader(parcel, header);
        }
    }

    /**
     * The element count comes first. A null element is written as a single int 0, and any other as
     * a length-prefixed nested parcelable.
     */
    public static void writeParcelableArray(Parcel parcel, int id, Parcelable[] parcelables, int flags) {
        if (parcelables != null) {
            int header = writeHeader(parcel, id);
            int length = parcelables.length;
            parcel.writeInt(length);
            for (int index = 0; index < length; index++) {
                Parcelable parcelable = parcelables[index];
                if (parcelable == null) {
                    parcel.writeInt(0);
                } else {
                    writeNestedParcelable(parcel, parcelable, flags);
                }
            }
            finishHeader(parcel, header);
        }
    }

    /**
     * Elements must be Parcelable or null, and nested writes here always use flags 0.
     */
    public static void writeParcelableList(Parcel parcel, int id, List list) {
        if (list != null) {
            int header = writeHeader(parcel, id);
            int size = list.size();
            parcel.writeInt(size);
            for (int index = 0; index < size; index++) {
                Parcelable parcelable = (Parcelable) list.get(index);
                if (parcelable == null) {
                    parcel.writeInt(0);
                } else {
                    writeNestedParcelable(parcel, parcelable, 0);
                }
            }
            finishHeader(parcel, header);
        }
    }

    public static void writeString(Parcel parcel, int id, String str) {
        if (str != null) {
            int header = writeHeader(parcel, id);
            parcel.writeString(str);
            finishHeader(parcel, header);
        }
    }

    public static void writeStringArray(Parcel parcel, int id, String[] values) {
        if (values != null) {
            int header = writeHeader(parcel, id);
            parcel.writeStringArray(values);
            finishHeader(parcel, header);
        }
    }

    public static void writeStringList(Parcel parcel, int id, List list) {
        if (list != null) {
            int header = writeHeader(parcel, id);
            parcel.writeStringList(list);
            finishHeader(parcel, header);
        }
    }

    /**
     * Writes the id combined with a fixed mask, then a zero length placeholder, and returns the
     * position after both. That value must be passed to finishHeader once the payload is written.
     */
    public static int writeHeader(Parcel parcel, int id) {
        parcel.writeInt(id | -65536);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /**
     * obj must be a zn0, or the cast throws.
     */
    @Override // p3.pa2
    public void f_5(Object obj) {
        zn0 target = (zn0) obj;
        target.i();
    }

    /**
     * Each call returns a new one-element array.
     */
    @Override // p3.ze
    public ye[] zza() {
        return new ye[]{new ag()};
    }

    /**
     * source.e() must yield a String. TextUtils.isEmpty skips both null and empty values.
     */
    public static void addIfNotEmpty(List list, nr source) {
        String value = (String) source.e();
        if (!TextUtils.isEmpty(value)) {
            list.add(value);
        }
    }

    /**
     * No bounds checks are made, so a range past either array throws
     * ArrayIndexOutOfBoundsException. A byteCount of zero or less returns true.
     */
    public static final boolean regionEquals(byte[] a, int aOffset, byte[] b, int bOffset, int byteCount) {
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(b, "b");
        int index = 0;
        while (index < byteCount) {
            if (a[index + aOffset] !=
                    b[index + bOffset]) return false;
            index++;
        }
        return true;
    }

    /**
     * Loops only when the swap fails but the reference reads null again. It returns false once any
     * non-null value is held. Passing a null obj returns true with nothing stored.
     */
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
