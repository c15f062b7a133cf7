/*
 * Reflects over R's nested classes, checks each public field's upper 16 bits against that class's
 * type byte, and shares one set across all classes so a repeated id anywhere fails.
 */
package com.renrania.books101056;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

/** Checks that every id in R carries the app's package byte and its class's type byte, once. */
public class RTest {
    private static final Map<String, Integer> TYPES = Map.of("color", 0x05, "drawable", 0x07, "id", 0x08,
            "layout", 0x0b, "mipmap", 0x0d, "string", 0x0f, "style", 0x10, "xml", 0x12);

    @Test
    public void idsCarryPackageAndTypeAndAreUnique() throws Exception {
        Set<Integer> seen = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            // A nested class missing from TYPES yields null, and unboxing it throws.
            int typeByte = TYPES.get(type.getSimpleName());
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                // For a layout field, id >>> 16 must equal 0x7f0b.
                assertEquals(name, 0x7f00 | typeByte, id >>> 16);
                assertTrue(name + " repeats an id", seen.add(id));
            }
        }
        // Adding or removing any field changes this total.
        assertEquals(20, seen.size());
    }
}
