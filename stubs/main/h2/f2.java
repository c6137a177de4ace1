// Stand-in for the Mobile Ads SDK's global settings holder (an ad service, not rebuilt).
package h2;

import b2.m;

public final class f2 {
    private static final f2 INSTANCE = new f2();
    public final Object a = new Object();
    public m b;

    public static f2 a() {
        return INSTANCE;
    }
}
