/*
 * Turns an object's own declared fields into a map of field name to string value, using reflection
 * to read private fields. Fields inherited from superclasses are not read, because only the
 * runtime class's declared fields are listed. Empty collections and maps are always dropped. Enums
 * are stored by constant name, and other values by their string form. Null values are kept only on
 * request.
 */
package com.ralbetec.jalnoren.ad.strategy.util;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class BeanUtil {

    private BeanUtil() {
    }

    public static Map<String, String> convertToMap(Object bean) {
        // Null fields are left out by default.
        return convertToMap(bean, false);
    }

    /**
     * 对象转map
     *
     * @param bean 对象
     * @param isIncludeNull 是否包含空值
     * @return Map
     */
    public static Map<String, String> convertToMap(Object bean, boolean isIncludeNull) {
        if (bean == null) {
            return null;
        }
        // A HashMap is used, so the order of the entries does not follow field order.
        Map<String, String> map = new HashMap<>();
        try {
            // getDeclaredFields also returns static fields, so those end up in the map as well.
            Field[] fields = bean.getClass().getDeclaredFields();
            for (Field field : fields) {
                // 对于每个属性，获取属性名
                String varName = field.getName();
                // 修改访问控制权限
                field.setAccessible(true);
                Object o;
                try {
                    o = field.get(bean);
                    if (o != null) {
                        // Empty collections and maps are skipped even when isIncludeNull is true;
                        // for example, an empty List field never appears as a key.
                        if (o instanceof Collection && ((Collection<?>) o).size() == 0) {
                            continue;
                        }
                        if (o instanceof Map && ((Map<?, ?>) o).size() == 0) {
                            continue;
                        }
                        if (o instanceof Enum) {
                            // An enum status ACTIVE is stored as "ACTIVE" via name(), which
                            // ignores any toString override. An int 3 becomes "3".
                            Enum<?> e = (Enum<?>) o;
                            o = e.name();
                        }
                        map.put(varName, o + "");
                    } else if (isIncludeNull) {
                        // 如果bean的属性值为null，则设置值为null，而不是空字符串
                        map.put(varName, null);
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

}
