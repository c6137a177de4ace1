// Stand-in for the Mobile Ads SDK's ad listener (an ad service, not rebuilt).
package b2;

public abstract class c_2 {
    public abstract void e();

    public abstract void b();

    public abstract void c(j_2 error);
}
