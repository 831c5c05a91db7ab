/*
 * Uses reflection to check the static int fields of each nested class of R: every value's top byte
 * must be 0x7f, each class's values must share one second-highest byte that no other class uses,
 * no value may repeat, and there must be exactly eight classes.
 */
package com.ralnerex.science31911;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {

    @Test
    public void idsArePackagedTypedByClassAndUnique() throws Exception {
        Map<Integer, String> typeOwners = new HashMap<>();
        Set<Integer> ids = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Set<Integer> typeBytes = new HashSet<>();
            for (Field field : type.getDeclaredFields()) {
                // Passing null reads a static field, so a non-static or non-int field makes the
                // test throw.
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                assertEquals(name + " package", 0x7f, id >>> 24);
                // For example, 0x7f030002 gives (0x7f030002 >> 16) & 0xff = 0x03.
                typeBytes.add((id >> 16) & 0xff);
                assertTrue(name + " repeats an id", ids.add(id));
            }
            // A nested class with no fields leaves this set empty and also fails here.
            assertEquals(type.getSimpleName() + " type bytes", 1, typeBytes.size());
            // put returns the class that already held this byte, so a non-null result means two
            // classes share it.
            String other = typeOwners.put(typeBytes.iterator().next(), type.getSimpleName());
            assertNull(type.getSimpleName() + " shares its type byte", other);
        }
        assertEquals(8, typeOwners.size());
    }
}
