/*
 * Three independent static helpers. One wraps a Throwable in a Kotlin Result.Failure. One maps a
 * KClass to the Java class that can hold its values, boxing primitives. One starts a list of
 * animators together and adds a silent animator that spans the latest child end time.
 */
package app.support;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

import java.util.List;
import java.util.Objects;

import kotlin.Result;
import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

public final class HelpersKt {

    public static final Object failure(Throwable th) {
        return (th != null) ? new Result.Failure(th) : new Result.Failure(null);
    }

    /**
     * The KClass must be backed by ClassBasedDeclarationContainer, or the cast throws. A primitive
     * class is swapped for its wrapper by name, so int.class becomes Integer.class, and any other
     * class is returned unchanged.
     */
    public static final Class toJavaClass(KClass kClass) {
        Intrinsics.checkNotNullParameter(kClass, "<this>");
        Class<?> javaClass = ((ClassBasedDeclarationContainer) kClass).getJClass();
        if (!javaClass.isPrimitive()) {
            return javaClass;
        }
        String name = javaClass.getName();
        return Objects.equals(name, "boolean")
                ? Boolean.class
                : Objects.equals(name, "char")
                ? Character.class
                : Objects.equals(name, "byte")
                ? Byte.class
                : Objects.equals(name, "short")
                ? Short.class
                : Objects.equals(name, "int")
                ? Integer.class
                : Objects.equals(name, "float")
                ? Float.class
                : Objects.equals(name, "long")
                ? Long.class
                : Objects.equals(name, "double")
                ? Double.class
                : Objects.equals(name, "void") ? Void.class : javaClass;
    }

    public static void playTogether(AnimatorSet animatorSet, List list) {
        int size = list.size();
        long totalDuration = 0;
        for (int i = 0; i < size; i++) {
            Animator animator = (Animator) list.get(i);
            // Each child ends at start delay plus duration. For example, 100+300 and 0+250 give a
            // filler of 400 ms.
            totalDuration = Math.max(totalDuration, animator.getStartDelay() + animator.getDuration());
        }
        Animator durationAnimator = ValueAnimator.ofInt(0, 0);
        durationAnimator.setDuration(totalDuration);
        // The filler is inserted into the caller's list, so that list must be mutable and grows by
        // one. An empty list still gets a zero-length filler.
        list.add(0, durationAnimator);
        animatorSet.playTogether(list);
    }
}
