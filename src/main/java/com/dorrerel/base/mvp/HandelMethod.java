/*
 * Wraps a reflected method and its target, working out in setMethod the type of value the method
 * accepts. If the first parameter is a List, that type is the element type from MvpUtil; otherwise
 * it is the first parameter's class. invoke passes no arguments when the method takes none.
 */
package com.dorrerel.base.mvp;

import com.dorrerel.base.utils.mvp.MvpUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

public class HandelMethod {
    public HandelMethod(){}

    private Method method;
    private Object obj;
    private boolean isList;

    public HandelMethod(Method method, Object obj){
        setMethod(method);
        setObj(obj);
    }


    private Class<?> paramType;

    public Method getMethod(){
        return method;
    }

    /**
     * Must be called before getParamTypes or invoke, both of which dereference method.
     */
    public void setMethod(Method method) {
        this.method = method;

        Class[] types = getParamTypes();
        if (types.length == 0) {
            isList = false;
        } else {
            isList = List.class.isAssignableFrom(types[0]);
        }
        if (isList) {
            paramType = (Class<?>) MvpUtil.getMethodListParamClassGenericType(method);
        } else if (types.length > 0) {
            paramType = types[0];
        }
    }

    public Object getObj(){
        return obj;
    }

    public void setObj(Object obj){
        this.obj = obj;
    }


    public boolean isList() {
        return isList;
    }

    public Class[] getParamTypes() {
        return method.getParameterTypes();
    }

    public Object invoke(Object[] args)
            throws IllegalAccessException, IllegalArgumentException,
            InvocationTargetException {
        if (method.getParameterTypes().length == 0)
            return method.invoke(obj);
        else
            return method.invoke(obj, args);
    }

    /**
     * Identity comparison, so subclasses don't match; for a no-parameter method set first,
     * paramType is null and only a null type matches.
     */
    public boolean isSupport(Class<?> type) {
        return type == paramType;
    }

}
