// Stand-in for the Mobile Ads SDK's request configuration (an ad service, not rebuilt).
package b2;

import java.util.List;

public final class m {
    public final List<String> testDeviceIds;

    public m(List<String> testDeviceIds) {
        this.testDeviceIds = testDeviceIds;
    }
}
