/*
 * Walks the object's class chain by reflection, from its runtime class up to but not including
 * Object. Every non-static, non-synthetic field with a value is copied into a map keyed by field
 * name.
 */
package com.torvodor.yoop.zdb.util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * Turns a request bean into form fields.
 */
public class MapUtil {

    /**
     * Each set field of the object (its own and its superclasses') under its name; null fields and
     * constants are left out.
     */
    public static Map<String, Object> objectToMap(Object obj) {
        Map<String, Object> map = new HashMap<>();
        for (Class<?> c = obj.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                    continue;
                }
                // Lifts access checks so private fields can be read as well.
                field.setAccessible(true);
                try {
                    Object value = field.get(obj);
                    // Subclass fields are read first, so the subclass value wins when a superclass
                    // declares a field of the same name. A null subclass value lets the superclass
                    // one in.
                    if (value != null && !map.containsKey(field.getName())) {
                        map.put(field.getName(), value);
                    }
                } catch (IllegalAccessException e) {
                    // A field that cannot be read is printed and left out, and the walk goes on.
                    e.printStackTrace();
                }
            }
        }
        return map;
    }
}
