/*
 * Extends the hook to a library variant whose handler holds a listener object rather than a
 * CrashHandleCallback. The inherited scan calls the overridden wrapCallbackField, which recognises
 * a listener by the combined signature of its declared methods and replaces it with a dynamic
 * Proxy. ListenerProxy reports calls of one event method as crashes and forwards every call to the
 * original listener. onCreated fills the signature sets before the first attempt, and the
 * inherited retryCount decides whether empty listener fields may be filled.
 */
package com.tencent.gaya.foundation.monitor.bugly;

import android.text.TextUtils;

import com.tencent.gaya.framework.SDKContext;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;

public class BuglyQQProMonitor extends BuglyQQMonitor {

    /**
     * Whole-class signature in the form methodSignatureOf builds for each declared method in turn;
     * e.g. boolean m(boolean,String) contributes "boolean:(boolean,java.lang.String,)$$".
     */
    public final String fullSignature = "boolean:(boolean,java.lang.String,java.lang.String,java.lang.String,java.lang.String,long,java.lang.String,java.lang.String,java.lang.String,java.lang.String,)$$[B:(boolean,java.lang.String,java.lang.String,java.lang.String,long,)$$java.lang.String:(boolean,java.lang.String,java.lang.String,java.lang.String,long,)$$boolean:(boolean,)$$void:(boolean,)$$";
    public final String shortSignature = "boolean:(boolean,java.lang.String,java.lang.String,java.lang.String,java.lang.String,long,java.lang.String,java.lang.String,java.lang.String,java.lang.String,)$$";
    /**
     * Whole-class signatures a listener must equal exactly.
     */
    public final Set<String> knownSignatures = new HashSet<>();
    public final Set<String> eventSignatures = new HashSet<>();
    /**
     * Differs from fullSignature only in its last method, which takes (boolean, String) instead of
     * (boolean).
     */
    public final String altSignature = "boolean:(boolean,java.lang.String,java.lang.String,java.lang.String,java.lang.String,long,java.lang.String,java.lang.String,java.lang.String,java.lang.String,)$$[B:(boolean,java.lang.String,java.lang.String,java.lang.String,long,)$$java.lang.String:(boolean,java.lang.String,java.lang.String,java.lang.String,long,)$$boolean:(boolean,)$$void:(boolean,java.lang.String,)$$";

    /**
     * Handler behind the replacement listener; target is the replaced listener, or null when an
     * empty field was filled.
     */
    public class ListenerProxy implements InvocationHandler {

        public final Object target;

        public ListenerProxy(Object target) {
            this.target = target;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            try {
                if(eventSignatures.contains(methodSignatureOf(method))) {
                    logD("CrashMonitor", "ListenerProxy buglyqqpro try");
                    // Positions follow shortSignature: args[0] is the boolean, args[5] the long,
                    // args[1], [3], [4] and [6] to [9] strings; args[2] is not used and the code
                    // is fixed at -1.
                    BuglyQQMonitor.RawCrashInfo crashInfo = new RawCrashInfo((boolean)args[0], (String)args[1], (String)args[3], (String)args[4], -1, (long)args[5], (String)args[6],(String)args[7], (String)args[8], (String)args[9]);
                    reportCrash(crashInfo, "buglyqqpro");
                    logD("CrashMonitor", "ListenerProxy buglyqqpro ok");
                } else {
                    logD("CrashMonitor", "ListenerProxy buglyqqpro skip");
                }
            }catch (Exception e){
                // Failures while building or sending the report are swallowed, so the call still
                // reaches the original listener.
                logD("CrashMonitor", "ListenerProxy buglyqqpro error");
                e.printStackTrace();
            }

            // Every call, event or not, goes to the replaced listener when there is one, and its
            // result is returned.
            if(target != null)
                return method.invoke(target, args);

            // no original listener: return a default value for the method's return type
            String typestring = method.getGenericReturnType().toString();
            // Without a target the default comes from the return type's string form, e.g. "class
            // [B" for byte[] and the bare name for primitives. So equals on the proxy gives false,
            // toString gives "" and hashCode, printed as "int", reaches the last branch.
            if (typestring.equals("class java.lang.String")) {
                logD("CrashMonitor", "ListenerProxy method.getGenericReturnType() String");
                return "";
            } else if (typestring.equals("class [B")) {
                logD("CrashMonitor", "ListenerProxy method.getGenericReturnType() [B");
                return new byte[]{};
            } else if (typestring.equals("boolean")) {
                logD("CrashMonitor", "ListenerProxy method.getGenericReturnType() boolean");
                return false;
            } else if (typestring.equals("void")) {
                logD("CrashMonitor", "ListenerProxy method.getGenericReturnType() void");
                return null;
            } else {
                logD("CrashMonitor", "ListenerProxy method.getGenericReturnType() other");
                // hashCode gets the proxy's identity hash because a null result for a primitive
                // int return would fail when unboxed.
                if (method.getName().equals("hashCode") && method.getParameterTypes().length == 0)
                    return System.identityHashCode(proxy);
                return null;
            }
        }
    }

    public BuglyQQProMonitor() {}

    @Override
    public boolean wrapCallbackField(final Object self){

        try {
            logD("CrashMonitor", "BuglyQQProMonitor tryHookTheCallbackMember object class: " + self.getClass().getName());

            for(Field inner : self.getClass().getDeclaredFields()) {

                if(inner.getType().isPrimitive())
                    continue;

                if(inner.getType().getName().contains("java"))
                    continue;

                if(inner.getType().getName().contains("android"))
                    continue;

                logD("CrashMonitor", "BuglyQQProMonitor tryHookTheCallbackMember field: " + inner.getName() + " | type: " + inner.getType().getName() + " @ " + self.getClass().getName());

                boolean closeOnComplete = false;

                // Records whether accessibility was switched on here so the replacing paths can
                // switch it back.
                if(!inner.isAccessible()) {
                    closeOnComplete = true;
                    inner.setAccessible(true);
                }

                Object listenerObject = inner.get(self);

                if(isCrashListener(listenerObject)) {
                    Class<?>[] pclazz = listenerObject.getClass().getInterfaces();
                    logD("CrashMonitor", "BuglyQQProMonitor tryHookTheCallbackMember interfaces : " + pclazz.length);
                    inner.set(self,
                            java.lang.reflect.Proxy.newProxyInstance(
                                    self.getClass().getClassLoader(),
                                    pclazz,
                                    new ListenerProxy(listenerObject)));
                    if(closeOnComplete)
                        inner.setAccessible(false);
                    return true;

                } else if(listenerObject == null && retryCount >= 1) {

                    if(isCrashListenerClass(inner.getType())) {
                        // When the declared type is an interface without super-interfaces, the
                        // type itself is proxied; Proxy takes only interfaces, so other types end
                        // in the catch and false.
                        Class<?>[] pclazz = inner.getType().getInterfaces();
                        logD("CrashMonitor", "BuglyQQProMonitor tryHookTheCallbackMember interfaces : " + pclazz.length);
                        if(pclazz.length == 0)
                            pclazz = new Class<?>[] { inner.getType() };

                        inner.set(self,
                                java.lang.reflect.Proxy.newProxyInstance(
                                        self.getClass().getClassLoader(),
                                        pclazz,
                                        new ListenerProxy(null)));
                        if(closeOnComplete)
                            inner.setAccessible(false);
                        return true;
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Example: void m(boolean) gives "void:(boolean,)$$"; names come from Class.getName, so byte[]
     * appears as "[B".
     */
    public final String methodSignatureOf(Method method) {
        StringBuilder buf = new StringBuilder();
        buf.append(method.getReturnType().getName());
        buf.append(":(");
        for(Class<?> paramType : method.getParameterTypes()) {
            buf.append(paramType.getName());
            buf.append(",");
        }
        buf.append(")$$");
        return buf.toString();
    }

    /**
     * Concatenates the declared methods' signatures in the order getDeclaredMethods returns them
     * and compares the whole string with knownSignatures; null or a class without declared methods
     * gives false.
     */
    public final boolean isCrashListenerClass(Class<?> clazz) {
        if(clazz == null)
            return false;

        logD("CrashMonitor", "BuglyQQProMonitor isCrashHandleListener filed: " + clazz.getName());

        Method [] methods = clazz.getDeclaredMethods();

        StringBuilder buf = new StringBuilder();

        for(Method method : methods) {
            buf.append(methodSignatureOf(method));
        }

        String signature = buf.toString();

        logD("CrashMonitor", clazz.isInterface() ? "[I]" : "[C] ::" + String.valueOf(knownSignatures.contains(signature)) + "|" + clazz.getName() + " signature: " + signature);

        if(!TextUtils.isEmpty(signature)) {
            return knownSignatures.contains(signature);
        }

        return false;
    }

    /**
     * Same test on an object's runtime class, so inherited methods do not count.
     */
    public final boolean isCrashListener(Object object) {

        if (object == null)
            return false;

        logD("CrashMonitor", "BuglyQQProMonitor isCrashHandleListener object: " + object.getClass().getName());

        Method[] methods = object.getClass().getDeclaredMethods();

        StringBuilder buf = new StringBuilder();

        for (Method method : methods) {
            buf.append(methodSignatureOf(method));
        }

        String signature = buf.toString();

        logD("CrashMonitor", object.getClass().isInterface() ? "[I]" : "[C] ::" + String.valueOf(knownSignatures.contains(signature)) + "|" + object.getClass().getName() + " signature: " + signature);

        if (!TextUtils.isEmpty(signature)) {
            return knownSignatures.contains(signature);
        }

        return false;
    }

    @Override
    public String source() {
        return "buglyqqpro";
    }


    /**
     * The sets must be filled before super.onCreated, because the parent makes the first hook
     * attempt synchronously there.
     */
    @Override
    public void onCreated(SDKContext context) {
        knownSignatures.add(fullSignature);
        knownSignatures.add(altSignature);

        // calls of this method are reported as crashes
        eventSignatures.add(shortSignature);

        super.onCreated(context);
    }
}
