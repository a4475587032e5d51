/*
 * Holds a mutable index and value pair whose equality compares both fields, with a null value
 * matching only null.
 */
package app.pair;

import java.util.Arrays;

public class IndexedValue<D> {

	public int index;
	public D value;

	public IndexedValue(int index, D value) {
		this.index = index;
		this.value = value;
	}

	/**
	 * Index is checked first; a non-null a_value decides value equality through its own equals.
	 */
	public boolean matches(int i, Object a_value) {
		if (getIndex() != i) {
			return false;
		}
		Object value = getValue();
		if (a_value == null) {
			return value == null;
		}
		return a_value.equals(value);
	}


	public D getValue() {
		return value;
	}

	public int getIndex() {
		return index;
	}

	@Override
	public boolean equals(Object obj) {
		try {
			if (obj instanceof IndexedValue) {
				IndexedValue o = (IndexedValue) obj;
				Object value = o.getValue();
				return matches(o.index, value);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached for arguments that are not IndexedValue or after an exception, falling back to
		// identity comparison.
		return super.equals(obj);
	}


	@Override
	public int hashCode() {
		return Arrays.hashCode(new Object[]{index, value});
	}

}
