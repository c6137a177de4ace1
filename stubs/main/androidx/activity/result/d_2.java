// Stand-in for the Mobile Ads SDK's full-screen content callback (an ad service, not rebuilt).
package androidx.activity.result;

/**
 * Abstract callback with three hooks that take no arguments.
 */
public abstract class d_2 {
    public abstract void i();

    public abstract void g();

    public abstract void h();
}
