/*
 * Keeps one process-wide set of static fields (context, flags, connections, a lock object, a
 * worker thread and handler, cached strings) next to a group of native methods whose bodies are
 * supplied by native code at run time. A native method called before its implementation is linked
 * throws UnsatisfiedLinkError.
 */
package com.bun.miitmdid.supplier.service;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

public class ServiceHelper {

    private static Context appContext;
    private static boolean initialized = false;
    /**
     * Starts null, and the constructor is private, so no code outside this class can create an
     * instance.
     */
    private static ServiceHelper instance = null;
    private static IService service = null;

    private static Connection primaryConnection = null;
    private static Connection secondaryConnection = null;
    private static Connection tertiaryConnection = null;
    /**
     * Every field here is static, so this single lock object is shared across the whole process.
     */
    private static Object lock = new Object();

    private static HandlerThread workerThread = null;
    private static Handler workerHandler = null;

    /**
     * These four cached strings start null, so any reader must treat null as not yet filled.
     */
    private static String cachedIdentifier = null;
    private static String cachedToken = null;
    private static String cachedSerial = null;
    private static String cachedVersion = null;

    public static native ServiceHelper a(Context context);

    private ServiceHelper(){
    }

    public static native String a(String sysClass, String defaultValue);

    private static native void a(Context context, int subType, String className);

    /**
     * Package-private, so other classes in this package can call these static natives.
     */
    static native String access$4100(String value);

    public static native void c();

    static native IService access$5000();

    static native Object access$5700();

    private native void b(int resultCode, String data);

    public native String a(String packageName);

    public native boolean a();

    public native String b();

    public native String b(String key);

    private static native void f();

    public native void a(int code, String value);
}
