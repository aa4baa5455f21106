// Stand-in for the outside text-utility library (core.common.lang.text.utils): emptiness test used by FieldUtils.
package core.common.lang.text.utils;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

public class TextUtils2 {
    /** null, "", an empty collection, map or array. */
    public static boolean isEmpty(Object o) {
        return o == null || o instanceof CharSequence && ((CharSequence) o).length() == 0
                || o instanceof Collection && ((Collection<?>) o).isEmpty() || o instanceof Map && ((Map<?, ?>) o).isEmpty()
                || o.getClass().isArray() && Array.getLength(o) == 0;
    }
}
