// Stand-in for com.gu:option 1.3 (not served), which the directory chooser
// (net.rdrei.android.dirchooser 3.2) keeps its listener in: a value that may be absent.
// Only the members that DirectoryChooserFragment calls.
package com.gu.option;

import java.util.NoSuchElementException;

public class Option<T> {
    private final T value;

    private Option(T value) {
        this.value = value;
    }

    public static <T> Option<T> none() {
        return new Option<>(null);
    }

    public static <T> Option<T> some(T value) {
        return new Option<>(value);
    }

    /** The value, or none for null. */
    public static <T> Option<T> option(T value) {
        return new Option<>(value);
    }

    /** Runs f on the value, if there is one. */
    public void foreach(UnitFunction<T> f) {
        if (value != null) f.apply(value);
    }

    public T get() {
        if (value == null) throw new NoSuchElementException("none");
        return value;
    }
}
