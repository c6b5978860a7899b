package instantiation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class InstantiatorTest {
    static final class NoUsableConstructor {
        String name = "set by the constructor";
        int count = 5;

        NoUsableConstructor() {
            throw new IllegalStateException("never called");
        }
    }

    @Test
    public void objectsAreCreatedWithoutRunningTheirConstructor() throws Exception {
        NoUsableConstructor created = Instantiator.INSTANCE.instantiate(NoUsableConstructor.class);
        assertNull(created.name);
        assertEquals(0, created.count);
    }
}
