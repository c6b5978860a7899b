package codec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.junit.Test;

public class AppComposeRootTest {
    private static AppComposeRoot mapOf(int n) {
        AppComposeRoot map = new AppComposeRoot();
        for (int i = 0; i < n; i++) {
            map.put("k" + i, i);
        }
        return map;
    }

    @Test
    public void entriesKeepTheirValuesThroughGrowthAndRemovals() {
        AppComposeRoot map = mapOf(40);
        Map<Object, Object> expected = new HashMap<>(map);

        assertEquals(7, map.put("k7", 70));
        expected.put("k7", 70);
        for (int i = 0; i < 40; i += 3) {
            assertEquals(expected.remove("k" + i), map.remove("k" + i));
        }
        assertNull(map.remove("absent"));

        assertEquals(expected, map);
        assertEquals(expected.size(), map.size());
        for (Object key : expected.keySet()) {
            assertEquals(expected.get(key), map.get(key));
        }
        assertEquals(new ArrayList<>(expected.values()).size(), new ArrayList<>(map.values()).size());
    }

    @Test
    public void viewsRemoveThroughToTheMap() {
        AppComposeRoot map = mapOf(5);

        assertFalse(map.entrySet().remove(new AbstractMap.SimpleEntry<>("k1", 99)));
        assertTrue(map.entrySet().remove(new AbstractMap.SimpleEntry<>("k1", 1)));
        assertTrue(map.keySet().remove("k3"));
        Iterator<?> keys = map.keySet().iterator();
        while (keys.hasNext()) {
            if (keys.next().equals("k0")) {
                keys.remove();
            }
        }
        ((Map.Entry) map.entrySet().iterator().next()).setValue(-1);

        // Each removal moved the last entry into the freed slot: k4 into k1's, then k2 into k0's.
        assertEquals(Arrays.asList("k2", "k4"), new ArrayList<>(map.keySet()));
        assertEquals(new HashMap<>(Map.of("k4", 4, "k2", -1)), new HashMap<>(map));
        assertTrue(map.entrySet().contains(new AbstractMap.SimpleEntry<>("k4", 4)));
    }

    @Test(expected = ConcurrentModificationException.class)
    public void anIteratorFailsOnceTheMapChangesUnderIt() {
        AppComposeRoot map = mapOf(3);
        Iterator<?> values = map.values().iterator();
        values.next();
        map.put("new", 3);
        values.next();
    }
}
