/*
 * Robolectric tests for three HelpersKt functions. failure must wrap the exact throwable in a
 * kotlin Result.Failure. toJavaClass must map the Kotlin class of each primitive to its boxed Java
 * class and leave String as it is. playTogether must stretch an AnimatorSet to its longest part.
 */
package app.support;

import static org.junit.Assert.*;

import android.animation.*;
import java.lang.invoke.MethodType;
import java.util.*;
import kotlin.Result;
import kotlin.jvm.JvmClassMappingKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpersKtTest {
    @Test
    public void failureWrapsThrowable() {
        Exception e = new Exception();
        assertSame(e, ((Result.Failure) HelpersKt.failure(e)).exception);
    }

    @Test
    public void toJavaClassBoxesPrimitives() {
        for (Class<?> c : new Class<?>[] {boolean.class, char.class, byte.class, short.class,
                int.class, float.class, long.class, double.class, void.class}) {
            // MethodType.methodType(c).wrap().returnType() gives the wrapper type, for example int
            // to Integer and void to Void, which is the expected answer for each primitive.
            assertEquals(MethodType.methodType(c).wrap().returnType(), HelpersKt.toJavaClass(JvmClassMappingKt.getKotlinClass(c)));
        }
        assertEquals(String.class, HelpersKt.toJavaClass(JvmClassMappingKt.getKotlinClass(String.class)));
    }

    @Test
    public void playTogetherPadsToLongest() {
        ValueAnimator a = ValueAnimator.ofInt(0, 1).setDuration(300);
        a.setStartDelay(50);
        ValueAnimator b = ValueAnimator.ofInt(0, 1).setDuration(200);
        // Copied into an ArrayList so playTogether may change it, since List.of alone is
        // immutable.
        List<Animator> list = new ArrayList<>(List.of(a, b));
        AnimatorSet set = new AnimatorSet();
        HelpersKt.playTogether(set, list);
        // The longest child ends at 50 + 300 = 350 ms. The first list entry lasts that long
        // afterwards, and the set holds three children, one more than the two given.
        assertEquals(350, list.get(0).getDuration());
        assertEquals(3, set.getChildAnimations().size());
        assertTrue(set.getChildAnimations().containsAll(list));
    }
}
