package app.support;

import static org.junit.Assert.*;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import p3.ag;
import p3.pa2;
import p3.ye;
import p3.ze;
import p3.zn0;

@RunWith(RobolectricTestRunner.class)
public class ParcelWriterTest {
    @After
    public void clear() {
        System.clearProperty("pw.v");
    }

    private static int header(Parcel p, int id) {
        assertEquals(id | 0xFFFF0000, p.readInt());
        return p.readInt() + p.dataPosition();
    }

    private static Bundle nested(Parcel p) {
        int n = p.readInt();
        if (n == 0) return null;
        int end = p.dataPosition() + n;
        Bundle b = Bundle.CREATOR.createFromParcel(p);
        assertEquals(end, p.dataPosition());
        return b;
    }

    @Test
    public void writesSafeParcelReadBack() {
        Parcel p = Parcel.obtain();
        Bundle b = new Bundle();
        b.putString("k", "v");
        Binder binder = new Binder();
        int start = ParcelWriter.writeHeader(p, 20);
        ParcelWriter.writeInt(p, 2, 7);
        ParcelWriter.writeLong(p, 3, 8L);
        ParcelWriter.writeBoolean(p, 4, true);
        ParcelWriter.writeFloat(p, 5, 1.5f);
        ParcelWriter.writeString(p, 6, null);
        ParcelWriter.writeString(p, 6, "hi");
        ParcelWriter.writeIntArray(p, 7, new int[] {1, 2});
        ParcelWriter.writeBundle(p, 8, b);
        ParcelWriter.writeBinder(p, 9, binder);
        ParcelWriter.writeParcelableArray(p, 10, new Bundle[] {null, b}, 0);
        ParcelWriter.writeParcelableList(p, 11, Arrays.asList(b, null));
        ParcelWriter.finishHeader(p, start);

        p.setDataPosition(0);
        assertEquals(p.dataSize(), header(p, 20));
        assertEquals(0x40002, p.readInt());
        assertEquals(7, p.readInt());
        assertEquals(0x80003, p.readInt());
        assertEquals(8L, p.readLong());
        assertEquals(0x40004, p.readInt());
        assertEquals(1, p.readInt());
        assertEquals(0x40005, p.readInt());
        assertEquals(1.5f, p.readFloat(), 0f);
        int end = header(p, 6);
        assertEquals("hi", p.readString());
        assertEquals(end, p.dataPosition());
        end = header(p, 7);
        assertArrayEquals(new int[] {1, 2}, p.createIntArray());
        assertEquals(end, p.dataPosition());
        end = header(p, 8);
        assertEquals("v", p.readBundle().getString("k"));
        assertEquals(end, p.dataPosition());
        end = header(p, 9);
        assertSame(binder, p.readStrongBinder());
        assertEquals(end, p.dataPosition());
        header(p, 10);
        assertEquals(2, p.readInt());
        assertNull(nested(p));
        assertEquals("v", nested(p).getString("k"));
        end = header(p, 11);
        assertEquals(2, p.readInt());
        assertEquals("v", nested(p).getString("k"));
        assertNull(nested(p));
        assertEquals(end, p.dataPosition());
        p.recycle();
    }

    @Test
    public void readsSystemProperties() {
        assertEquals(5, ParcelWriter.getIntProperty("pw.v", 5, 0, 0, 12));
        assertEquals(9L, ParcelWriter.getLongProperty("pw.v", 9L));
        assertTrue(ParcelWriter.getBooleanProperty("pw.v", true));
        System.setProperty("pw.v", "+42");
        assertEquals(42, ParcelWriter.getIntProperty("pw.v", 5, 0, 0, 12));
        assertEquals(42L, ParcelWriter.getLongProperty("pw.v", 9L));
        System.setProperty("pw.v", "-9223372036854775808");
        assertEquals(Long.MIN_VALUE, ParcelWriter.parseLongProperty("pw.v", 0, Long.MIN_VALUE, 0));
        System.setProperty("pw.v", "true");
        assertTrue(ParcelWriter.getBooleanProperty("pw.v", false));
    }

    @Test
    public void rejectsBadProperties() {
        System.setProperty("pw.v", "-7");
        IllegalStateException e = assertThrows(IllegalStateException.class,
                () -> ParcelWriter.getIntProperty("pw.v", 5, 0, -5, 8));
        assertEquals("System property 'pw.v' should be in range -5..2147483647, but is '-7'", e.getMessage());
        System.setProperty("pw.v", "3000000000");
        assertThrows(IllegalStateException.class, () -> ParcelWriter.getIntProperty("pw.v", 5, 0, 0, 12));
        for (String bad : new String[] {"", "-", "4x", "*4", "9223372036854775808"}) {
            System.setProperty("pw.v", bad);
            e = assertThrows(IllegalStateException.class, () -> ParcelWriter.getLongProperty("pw.v", 1));
            assertEquals("System property 'pw.v' has unrecognized value '" + bad + "'", e.getMessage());
        }
    }

    @Test
    public void checksBoundsRegionsAndSetOnce() {
        ParcelWriter.checkBounds(10, 2, 8);
        for (long[] bad : new long[][] {{10, 2, 9}, {10, 11, 0}, {10, -1, 1}, {10, 0, -1}}) {
            assertThrows(ArrayIndexOutOfBoundsException.class, () -> ParcelWriter.checkBounds(bad[0], bad[1], bad[2]));
        }
        byte[] a = {1, 2, 3, 4};
        assertTrue(ParcelWriter.regionEquals(a, 1, new byte[] {9, 2, 3}, 1, 2));
        assertFalse(ParcelWriter.regionEquals(a, 1, new byte[] {9, 2, 4}, 1, 2));
        assertThrows(NullPointerException.class, () -> ParcelWriter.regionEquals(a, 0, null, 0, 0));
        AtomicReference<Object> ref = new AtomicReference<>();
        assertTrue(ParcelWriter.setOnce(ref, "x"));
        assertFalse(ParcelWriter.setOnce(ref, "y"));
        assertEquals("x", ref.get());
    }

    @Test
    public void servesItsInterfaces() {
        List<String> list = new ArrayList<>();
        ParcelWriter.addIfNotEmpty(list, () -> "a");
        ParcelWriter.addIfNotEmpty(list, () -> "");
        ParcelWriter.addIfNotEmpty(list, () -> null);
        assertEquals(Arrays.asList("a"), list);
        int[] calls = {0};
        pa2 callback = ParcelWriter.INSTANCE;
        callback.f_5((zn0) () -> calls[0]++);
        assertEquals(1, calls[0]);
        ye[] entries = ((ze) ParcelWriter.INSTANCE).zza();
        assertEquals(1, entries.length);
        assertTrue(entries[0] instanceof ag);
    }
}
