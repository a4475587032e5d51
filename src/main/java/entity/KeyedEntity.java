/*
 * Entity subclass that adds a final key of type K, set once in the constructor.
 */
package entity;

import model.Entity;

public abstract class KeyedEntity<K, T> extends Entity<T> {
    public final K key;

    public KeyedEntity(K key) {
        this.key = key;

    }
}
