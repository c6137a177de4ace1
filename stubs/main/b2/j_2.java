// Stand-in for the Mobile Ads SDK's ad load error (an ad service, not rebuilt).
package b2;

public class j_2 {
    public String b;
}
