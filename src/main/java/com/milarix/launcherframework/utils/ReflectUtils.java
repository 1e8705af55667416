/*
 * Reads public fields and calls public methods by name through reflection. Failures turn into a
 * default value instead of propagating: defaultValue, 0 or null depending on the method. The field
 * getters share findField, and the two invokeMethod overloads look up methods on the object's
 * runtime class.
 */
package com.milarix.launcherframework.utils;

import android.content.res.Resources;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectUtils {
    /**
     * getField finds only public fields, including inherited ones; any failure gives null.
     */
    public static Field findField(Class<?> objectClass, String fieldName) {
        Field field = null;
        try {
            field = objectClass.getField(fieldName);
        } catch(Exception e) {
        }

        return field;
    }

    /**
     * Pass a null caller for static fields. A missing field, or one that getInt cannot widen to
     * int (for example a long or an Object), yields defaultValue.
     */
    public static int getIntField(Object caller, Class<?> objectClass, String name, int defaultValue) {
        int value = defaultValue;
        Field field = ReflectUtils.findField(objectClass, name);
        if(field != null) {
            try {
                field.setAccessible(true);
                value = field.getInt(caller);
            } catch(IllegalArgumentException e) {
            } catch(IllegalAccessException e) {
            }
        }

        return value;
    }

    /**
     * Returns 0 when the field is missing or unreadable, which callers cannot tell apart from a
     * real 0.
     */
    public static long getLongField(Object caller, Class<?> objectClass, String name) {
        long value = 0;
        Field field = ReflectUtils.findField(objectClass, name);
        if(field != null) {
            try {
                field.setAccessible(true);
                value = field.getLong(caller);
            } catch(IllegalArgumentException e) {
            } catch(IllegalAccessException e) {
            }
        }

        return value;
    }

    public static String getStringField(Object caller, Class<?> objectClass, String name) {
        String value = null;
        Field field = ReflectUtils.findField(objectClass, name);
        if(field != null) {
            try {
                field.setAccessible(true);
                // A non-String value raises ClassCastException, which is not among the exceptions
                // caught here.
                value = (String)field.get(caller);
            } catch(IllegalArgumentException e) {
            } catch(IllegalAccessException e) {
            }
        }

        return value;
    }
    
    /**
     * Calls a public no-argument method. An exception thrown inside the method arrives wrapped in
     * InvocationTargetException and is swallowed, so null means either failure or a void/null
     * result; a null orign still throws.
     */
    public static Object invokeMethod(Object orign, String action) {
        Object result = null;

        try {
            Class<?> clazz = orign.getClass();
            Method meth = clazz.getMethod(action);
            result = meth.invoke(orign);
        } catch(IllegalArgumentException e) {
        } catch(IllegalAccessException e) {
        } catch(InvocationTargetException e) {
        } catch(SecurityException e) {
        } catch(NoSuchMethodException e) {
        }

        return result;
    }
    
    public static Object invokeMethod(Object orign, String action, Class<?>[] paramClasses, Object[] params){
		try {
			Class<?> clazz = orign.getClass();
			// getMethod needs paramClasses to match the declared parameter types exactly; a
			// subclass or boxed type does not match and ends in NoSuchMethodException.
			Method meth = clazz.getMethod(action, paramClasses);
			return meth.invoke(orign, params);
		}  catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		}
    	
    	return null;
    }
}
