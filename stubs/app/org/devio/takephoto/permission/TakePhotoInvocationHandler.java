// Stand-in for TakePhoto's permission proxy (org.devio.takephoto.permission.TakePhotoInvocationHandler): each call on the picker asks the hook first.
package org.devio.takephoto.permission;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class TakePhotoInvocationHandler implements InvocationHandler {

    private final InvokeListener listener;
    private Object target;

    private TakePhotoInvocationHandler(InvokeListener listener) {
        this.listener = listener;
    }

    public static TakePhotoInvocationHandler of(InvokeListener listener) {
        return new TakePhotoInvocationHandler(listener);
    }

    /** Wraps the picker; the result implements the same interfaces. */
    public Object bind(Object target) {
        this.target = target;
        return Proxy.newProxyInstance(target.getClass().getClassLoader(),
                target.getClass().getInterfaces(), this);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        if (method.getDeclaringClass() != Object.class) {
            PermissionManager.TPermissionType type =
                    listener.invoke(new org.devio.takephoto.model.InvokeParam(target, method, args));
            // On WAIT or DENIED this stub never calls the picker, while TakePhoto's handler always
            // calls it after passing the permission state to permissionNotify.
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
