/*
 * A dynamic proxy implements any callback interface and appends each call to a log as the method
 * name plus its formatted arguments. The raw arguments are kept at the same index in a parallel
 * list. Tests then read the whole log, the entries of one method, or the last arguments of a
 * method. Both lists are guarded by mLog's lock, so callbacks may arrive on other threads.
 */
package com.jallatec.xui.adaptapi;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * Records the calls an app callback receives, each as "method(arg, arg)", so a test can compare what
 * arrived with what it expects.
 */
public final class Events {
    private final List<String> mLog = new ArrayList<>();
    /**
     * Runs parallel to mLog: index i holds the raw arguments of log entry i, and lastArgs depends
     * on that pairing.
     */
    private final List<Object[]> mArgs = new ArrayList<>();
    private final Function<Object, String> mFormat;

    public Events() {
        this(String::valueOf);
    }

    /** @param format how to write an argument that is not an array */
    public Events(Function<Object, String> format) {
        mFormat = format;
    }

    /** A callback of the given interface whose every call is recorded. */
    public <T> T listen(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            // Object methods are answered without logging: equals is identity, hashCode is the
            // identity hash, and toString is the interface's simple name, so the proxy behaves
            // normally in sets and lists.
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? proxy == args[0]
                        : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : type.getSimpleName();
            }
            // A call with no arguments gets null args from the proxy, so it is logged as "name()".
            Object[] values = args == null ? new Object[0] : args;
            synchronized (mLog) {
                mLog.add(method.getName() + "(" + Arrays.stream(values).map(this::format).collect(Collectors.joining(", ")) + ")");
                mArgs.add(values);
            }
            // Every call returns null, so only methods with void or object return types can be
            // recorded; a primitive return would fail on unboxing.
            return null;
        }));
    }

    private String format(Object value) {
        // Object arrays print element by element, for example "[1, 2]".
        if (value instanceof Object[]) {
            return Arrays.deepToString((Object[]) value);
        }
        // Primitive arrays are wrapped in an Object[] so that deepToString can print them, and the
        // outer brackets are then stripped: int {2, 3} gives "[[2, 3]]" and then "[2, 3]".
        if (value != null && value.getClass().isArray()) {
            return Arrays.deepToString(new Object[] {value}).replaceAll("^\\[|\\]$", "");
        }
        return mFormat.apply(value);
    }

    public List<String> log() {
        synchronized (mLog) {
            return new ArrayList<>(mLog);
        }
    }

    /** The recorded calls of one method. */
    public List<String> of(String method) {
        // Matches on "name(" so that a method whose name is a prefix of another, such as onA and
        // onAB, is not mixed in.
        return log().stream().filter(e -> e.startsWith(method + "(")).collect(Collectors.toList());
    }

    /** The arguments of the last call of the method. */
    public Object[] lastArgs(String method) {
        synchronized (mLog) {
            // Scans from the end to find the newest call; returns null if the method was never
            // recorded.
            for (int i = mLog.size() - 1; i >= 0; i--) {
                if (mLog.get(i).startsWith(method + "(")) {
                    return mArgs.get(i);
                }
            }
        }
        return null;
    }

    public void clear() {
        synchronized (mLog) {
            mLog.clear();
            mArgs.clear();
        }
    }
}
