/*
 * Reflection helpers that connect a host object to its presenters and response handlers. injectMvp
 * fills each @MVP field with a new presenter built from the host and collects it in a list the
 * caller owns. addMethods records annotated methods together with their owner, and handleMessage
 * later sends a message to the first record that supports a given class. The other two helpers
 * read generic type arguments.
 */
package com.dorrerel.base.utils.mvp;

import com.dorrerel.base.mvp.HandelMethod;
import com.dorrerel.base.mvp.HandleResponsedMethod;
import com.dorrerel.base.mvp.MVP;
import com.dorrerel.base.mvp.SuperPresenter;
import com.dorrerel.base.utils.log.LogUtil;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

public class MvpUtil {

    /**
     * Uses getMethods, so only public methods are found, including inherited ones. Calling this
     * twice with the same object adds duplicate entries.
     */
    public static void addMethods(List<HandelMethod> handelMethods, Object obj) {
        Method[] methods = obj.getClass().getMethods();
        for (Method method : methods) {
            HandleResponsedMethod handleResponsedMethodAnnotation = method.getAnnotation(HandleResponsedMethod.class);
            if (handleResponsedMethodAnnotation != null) {
                HandelMethod handelMethod = new HandelMethod();
                handelMethod.setMethod(method);
                handelMethod.setObj(obj);
                handelMethods.add(handelMethod);
            }
        }
    }

    /**
     * List order decides which entry wins when several support cls; null means none does.
     */
    private static HandelMethod getHandleMethod(List<HandelMethod> handelMethods, Class<?> cls) {
        for (HandelMethod handelMethod : handelMethods) {
            if (handelMethod.isSupport(cls)) {
                return handelMethod;
            }
        }
        return null;
    }

    /**
     * A null message, or no supporting entry, is ignored without error.
     */
    public static void handleMessage(List<HandelMethod> handelMethods, Object message, Class<?> cls) throws InvocationTargetException, IllegalAccessException {
        if (message == null) {
            return;
        }
        HandelMethod handelMethod = getHandleMethod(handelMethods, cls);
        if (handelMethod == null) {
            return;
        }
        handelMethod.invoke(new Object[]{message});

    }


    /**
     * Returns the first plain class used as a type argument of any parameter; for example,
     * load(int page, List<User> users) gives User. Wildcards and nested generics such as
     * List<List<User>> are passed over, so the result is null if nothing else fits.
     */
    public static Class<?> getMethodListParamClassGenericType(Method method) {
        Type[] types = method.getGenericParameterTypes();

        for (Type type : types) {
            if (type instanceof ParameterizedType) {
                Type[] typeArguments = ((ParameterizedType) type).getActualTypeArguments();
                for (Type typeArgument : typeArguments) {
                    if (typeArgument instanceof Class) {
                        return (Class<?>) typeArgument;
                    }
                }


            }
        }
        return null;
    }


    /**
     * Reads only the direct superclass; for example, class Home extends Base<User, Api> gives
     * User. A raw superclass, or a first argument that is itself generic, gives null.
     */
    public static Class<?> getGenericType(Object obj) {
        Type genericSuperclass = obj.getClass().getGenericSuperclass();
        Type[] genericInterfaces = obj.getClass().getGenericInterfaces();

        if (genericSuperclass instanceof ParameterizedType) {
            Type type = ((ParameterizedType) genericSuperclass).getActualTypeArguments()[0];
            if (type instanceof Class) {
                return (Class<?>) type;
            }
        }

        return null;
    }

    public static void injectMvp(Object obj, List<SuperPresenter<?, ?>> list) {
        try {
            //取出所有成员变量
            Field[] fields = obj.getClass().getDeclaredFields();
            for (Field field : fields) {
                MVP anno = field.getAnnotation(MVP.class);
                if (anno == null) {
                    continue;
                }
                Class<?> superPresenterChildC = SuperPresenter.class;
                Class<?> c = field.getType();
                boolean isSuper = superPresenterChildC.isAssignableFrom(c);
                if (!isSuper) {
                    LogUtil.e(obj.getClass().getName() + " Mvp field:" + field.getName() + " 未继承" + SuperPresenter.class.getName());
                    continue;
                }
                Constructor<?> constructor = getConstructor(c, obj.getClass());
                if (constructor != null) {
                    SuperPresenter presenter = (SuperPresenter) constructor.newInstance(obj);
                    field.setAccessible(true);
                    field.set(obj, presenter);
                    list.add(presenter);
                } else {

                    LogUtil.e(obj.getClass().getName() + " 没有找到适合的构造方法" + SuperPresenter.class.getName());
                }
            }
        } catch (Exception e) {
            LogUtil.e(e.getMessage());
        }
    }

    /**
     * Accepts a public one-argument constructor whose parameter takes the host class or one of its
     * supertypes or interfaces. getConstructors gives no fixed order when several fit.
     */
    private static Constructor<?> getConstructor(Class<?> presenterChild, Class<?> c) {
        for (Constructor<?> constructor : presenterChild.getConstructors()) {
            Class<?>[] classes = constructor.getParameterTypes();
            if (classes.length == 1) {
                if (classes[0].isAssignableFrom(c)) {
                    return constructor;
                }
            }
        }
        return null;
    }


}
