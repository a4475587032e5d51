package model;

/** A stored record holding a value of type T. */
public abstract class Entity<T> {
    public T value;
}
