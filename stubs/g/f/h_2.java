// Stand-in for a library helper the app calls under a short name: the first element of a list.
package g.f;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class h_2 {
    public static <T> T h(List<T> list) {
        return CollectionsKt.first(list);
    }
}
