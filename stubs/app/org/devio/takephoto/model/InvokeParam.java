// Stand-in for TakePhoto's pending call (org.devio.takephoto.model.InvokeParam): target, method and arguments.
package org.devio.takephoto.model;

import java.lang.reflect.Method;

public class InvokeParam {

    private final Object target;
    private final Method method;
    private final Object[] args;

    public InvokeParam(Object target, Method method, Object[] args) {
        this.target = target;
        this.method = method;
        this.args = args;
    }

    public Object getProxy() {
        return target;
    }

    public Method getMethod() {
        return method;
    }

    public Object[] getArgs() {
        return args;
    }
}
