// Stand-in for the hidden platform interface com.android.internal.util.Predicate, which Fresco 0.12.0
// still refers to and SDK 35 no longer ships.
package com.android.internal.util;

public interface Predicate<T> {
    boolean apply(T t);
}
