// Stand-in for the Kotlin runtime's EmptyMap.
package q5;

import java.util.Collections;
import java.util.Map;

public final class l_2 {
    public static final Map m_2 = Collections.emptyMap();
}
