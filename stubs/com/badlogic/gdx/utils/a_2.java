// Engine (libGDX) stand-in: an array. Its iterator walks a copy, so items may be removed meanwhile.
package com.badlogic.gdx.utils;

import java.util.ArrayList;
import java.util.Iterator;

public final class a_2<T> implements Iterable<T> {
	final ArrayList<T> items = new ArrayList<>();
	public int b;

	public void a(T item) { items.add(item); b = items.size(); }

	public void b(T item, boolean identity) {
		for (int i = 0; i < b; i++) {
			if (items.get(i) == item) {
				items.remove(i);
				b--;
				return;
			}
		}
	}

	@Override
	public Iterator<T> iterator() { return new ArrayList<>(items).iterator(); }
}
