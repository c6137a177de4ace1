/*
 * Robolectric tests for ParcelWriter's static helpers. They cover field-tagged parcel writing with
 * length headers, reading and range-checking system properties, bounds and byte-region checks,
 * setOnce, and the interfaces of its INSTANCE. Each parcel field is read back in the order it was
 * written.
 */
package app.support;

import static app.support.ParcelWriter.*;
import static org.junit.Assert.*;

import android.os.*;
import java.util.*;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import p3.*;

@RunWith(RobolectricTestRunner.class)
public class ParcelWriterTest {
    @After
    public void clear() {
        System.clearProperty("pw");
    }

    /**
     * A length-prefixed field starts with an int holding 0xFFFF in the high half and the id in the
     * low half, for example 0xFFFF0006 for id 6. Next comes the byte length. The method returns
     * the position where the field ends: the length plus the position after that length.
     */
    static int header(Parcel p, int id) {
        assertEquals(id | 0xFFFF0000, p.readInt());
        return p.readInt() + p.dataPosition();
    }

    /**
     * Reads one length-prefixed element of an array or list. A zero length marks a null element.
     * Otherwise the element is parsed as a Bundle, and the check afterwards proves the length
     * covered exactly its bytes.
     */
    static String nested(Parcel p) {
        int end = p.readInt() + p.dataPosition();
        String s = end == p.dataPosition() ? null : Bundle.CREATOR.createFromParcel(p).getString("k");
        assertEquals(end, p.dataPosition());
        return s;
    }

    @Test
    public void writesSafeParcel() {
        Parcel p = Parcel.obtain();
        Bundle b = new Bundle();
        b.putString("k", "v");
        Binder binder = new Binder();
        // writeHeader returns the start position that finishHeader needs later to fill in the
        // total length.
        int start = writeHeader(p, 20);
        writeInt(p, 2, 7);
        writeLong(p, 3, 8L);
        writeBoolean(p, 4, true);
        writeFloat(p, 5, 1.5f);
        // Writing a null string adds nothing: the first field read after the float is the id 6
        // header of "hi".
        writeString(p, 6, null);
        writeString(p, 6, "hi");
        writeIntArray(p, 7, new int[] {1, 2});
        writeBundle(p, 8, b);
        writeBinder(p, 9, binder);
        writeParcelableArray(p, 10, new Bundle[] {null, b}, 0);
        writeParcelableList(p, 11, Arrays.asList(b, null));
        finishHeader(p, start);
        p.setDataPosition(0);
        // The outer header's end equals dataSize, so finishHeader recorded the length of
        // everything written after it.
        assertEquals(p.dataSize(), header(p, 20));
        // Fixed-size fields get a single header int. writeInt with id 2 gives 0x40002 and
        // writeLong with id 3 gives 0x80003, so the high half carries the byte size (4 or 8) and
        // the low half the id.
        assertEquals(Arrays.asList(0x40002, 7, 0x80003, 8L, 0x40004, 1, 0x40005, 1.5f),
                Arrays.asList(p.readInt(), p.readInt(), p.readInt(), p.readLong(),
                        p.readInt(), p.readInt(), p.readInt(), p.readFloat()));
        header(p, 6);
        assertEquals("hi", p.readString());
        header(p, 7);
        assertArrayEquals(new int[] {1, 2}, p.createIntArray());
        header(p, 8);
        assertEquals("v", p.readBundle().getString("k"));
        header(p, 9);
        assertSame(binder, p.readStrongBinder());
        header(p, 10);
        // Arrays.asList evaluates its arguments left to right, so the count and both elements are
        // read in parcel order. The array keeps null first and the list keeps it last.
        assertEquals(Arrays.asList(2, null, "v"), Arrays.asList(p.readInt(), nested(p), nested(p)));
        header(p, 11);
        assertEquals(Arrays.asList(2, "v", null), Arrays.asList(p.readInt(), nested(p), nested(p)));
    }

    @Test
    public void readsSystemProperties() {
        // With no property set, each getter returns its default.
        assertEquals(5, getIntProperty("pw", 5, 0, 0, 12));
        assertEquals(9L, getLongProperty("pw", 9L));
        assertTrue(getBooleanProperty("pw", true));
        System.setProperty("pw", "+42");
        // A leading plus sign is accepted, so "+42" reads as 42.
        assertEquals(42, getIntProperty("pw", 5, 0, 0, 12));
        assertEquals(42L, getLongProperty("pw", 9L));
        System.setProperty("pw", "true");
        assertTrue(getBooleanProperty("pw", false));
    }

    @Test
    public void rejectsBadProperties() {
        System.setProperty("pw", "-7");
        // With these arguments the allowed range is reported as 1..10, and -7 outside it raises
        // IllegalStateException with that text.
        assertEquals("System property 'pw' should be in range 1..10, but is '-7'", assertThrows(
                IllegalStateException.class, () -> getIntProperty("pw", 5, 0, 10, 4)).getMessage());
        // Refused inputs are an empty string, a lone sign, trailing letters, an unknown sign
        // character, and Long.MAX_VALUE + 1, which overflows a long.
        for (String bad : new String[] {"", "-", "4x", "*4", "9223372036854775808"}) {
            System.setProperty("pw", bad);
            assertEquals("System property 'pw' has unrecognized value '" + bad + "'", assertThrows(
                    IllegalStateException.class, () -> getLongProperty("pw", 1)).getMessage());
        }
    }

    @Test
    public void checksBoundsRegionsAndSetOnce() {
        // (10, 2, 8) passes, since 2 + 8 = 10 fits. (10, 2, 9) overruns by one and (10, 0, -1) has
        // a negative count; both throw ArrayIndexOutOfBoundsException.
        checkBounds(10, 2, 8);
        for (long[] bad : new long[][] {{10, 2, 9}, {10, 0, -1}}) {
            assertThrows(ArrayIndexOutOfBoundsException.class, () -> checkBounds(bad[0], bad[1], bad[2]));
        }
        byte[] a = {1, 2, 3, 4};
        // Compares a[1..2] = {2, 3} with the first two bytes of the other array.
        assertTrue(regionEquals(a, 1, new byte[] {2, 3}, 0, 2));
        assertFalse(regionEquals(a, 1, new byte[] {2, 4}, 0, 2));
        AtomicReference<Object> ref = new AtomicReference<>();
        // setOnce stores only into an empty reference and reports whether it did, so the second
        // value is dropped.
        assertTrue(setOnce(ref, "x"));
        assertFalse(setOnce(ref, "y"));
        assertEquals("x", ref.get());
    }

    @Test
    public void servesItsInterfaces() {
        List<String> list = new ArrayList<>();
        // Suppliers returning an empty string or null add nothing.
        for (String s : new String[] {"a", "", null}) addIfNotEmpty(list, () -> s);
        assertEquals(Arrays.asList("a"), list);
        int[] calls = {0};
        ((pa2) INSTANCE).f_5((zn0) () -> calls[0]++);
        assertEquals(1, calls[0]);
        // Seen as a ze, zza must return a single entry that is an ag.
        ye[] entries = ((ze) INSTANCE).zza();
        assertTrue(entries.length == 1 && entries[0] instanceof ag);
    }
}
