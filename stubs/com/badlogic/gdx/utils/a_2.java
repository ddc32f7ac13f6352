// Engine (libGDX) stand-in: an array. Its iterator walks the items by index, as the engine's does,
// so only the iterator's own remove keeps the walk in step.
package com.badlogic.gdx.utils;

import java.util.ArrayList;
import java.util.Iterator;

public final class a_2<T> implements Iterable<T> {
	final ArrayList<T> items = new ArrayList<>();
	public int b;

	public void a(T item) { items.add(item); b = items.size(); }

	@Override
	public Iterator<T> iterator() {
		// Builds a new iterator per call, where libGDX reuses cached iterators.
		return new Iterator<T>() {
			int index;
			@Override public boolean hasNext() { return index < b; }
			@Override public T next() { return items.get(index++); }
			@Override public void remove() { items.remove(--index); b--; }
		};
	}
}
