/*
 * Stand-in for Apache Thrift's runtime: the ordering structs use in compareTo. Values compare by their
 * natural order, lists by size and then element by element, maps by size and then entry by entry in
 * key order.
 */
package org.apache.thrift;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TBaseHelper {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static int compareTo(Object a, Object b) {
        if (a instanceof List) {
            return compareLists((List) a, (List) b);
        }
        if (a instanceof Map) {
            Map ma = (Map) a;
            Map mb = (Map) b;
            int last = Integer.compare(ma.size(), mb.size());
            if (last != 0) {
                return last;
            }
            List ka = new ArrayList(ma.keySet());
            List kb = new ArrayList(mb.keySet());
            Collections.sort(ka);
            Collections.sort(kb);
            last = compareLists(ka, kb);
            if (last != 0) {
                return last;
            }
            for (Object key : ka) {
                last = compareTo(ma.get(key), mb.get(key));
                if (last != 0) {
                    return last;
                }
            }
            return 0;
        }
        return ((Comparable) a).compareTo(b);
    }

    @SuppressWarnings("rawtypes")
    private static int compareLists(List a, List b) {
        int last = Integer.compare(a.size(), b.size());
        Iterator ia = a.iterator();
        Iterator ib = b.iterator();
        while (last == 0 && ia.hasNext()) {
            last = compareTo(ia.next(), ib.next());
        }
        return last;
    }
}
