// Stand-in for com.gu:option 1.3 (not served, see Option.java): what Option.foreach runs on a value.
package com.gu.option;

public interface UnitFunction<T> {
    void apply(T value);
}
