// Stand-in for TakePhoto's permission proxy (org.devio.takephoto.permission.c_2): each call on the picker asks the hook first.
package org.devio.takephoto.permission;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class c_2 implements InvocationHandler {

    private final a_2 listener;
    private Object target;

    private c_2(a_2 listener) {
        this.listener = listener;
    }

    public static c_2 a(a_2 listener) {
        return new c_2(listener);
    }

    /** Wraps the picker; the result implements the same interfaces. */
    public Object a(Object target) {
        this.target = target;
        return Proxy.newProxyInstance(target.getClass().getClassLoader(),
                target.getClass().getInterfaces(), this);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        if (method.getDeclaringClass() != Object.class) {
            PermissionManager.TPermissionType type =
                    listener.a(new org.devio.takephoto.model.a_2(target, method, args));
            if (PermissionManager.TPermissionType.WAIT.equals(type)
                    || PermissionManager.TPermissionType.DENIED.equals(type)) {
                return null;
            }
        }
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
