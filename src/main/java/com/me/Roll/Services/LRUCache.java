package com.me.Roll.Services;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A cache backed by a <code>LinkedHashMap</code> which will remove the oldest
 * item once it exceeds its maxEntries.
 * 
 * 
 * @param <K> The type of the key.
 * @param <V> The type of the value.
 */
public class LRUCache<K, V> {

	/**
	 * The cache entry cache
	 */
	private Map<K, V> cache;

	/**
	 * The class that will be notified of the element removed.
	 * 
	 * @see CacheEntryRemovedListener
	 */
	private CacheEntryRemovedListener<K, V> entryRemovedListener;

	/**
	 * Creates a new instance of LRUCache with given maxEntries
	 * @param maxEntries
	 *            The maximum number of entries in this cache
	 */
	public LRUCache(final int maxEntries) {
		
		// Access order (true) makes every get() or put() of an existing key move that entry to the
		// end, so the entry evicted is the least recently used, not the oldest inserted. The
		// capacity of maxEntries + 1 leaves room for the one extra entry a put creates before it
		// is evicted.
		this.cache = new LinkedHashMap<K, V>(maxEntries + 1, 0.75f, true) {
			@Override
			public boolean removeEldestEntry(Map.Entry<K, V> eldest) {
				boolean shouldRemove = false;
				// This runs after every put. With maxEntries 3, the fourth distinct key makes size
				// 4, so the eldest entry is removed and the size drops back to 3.
				if (size() > maxEntries) {
					if (entryRemovedListener != null) {
						// The listener runs before the map drops the entry, so it sees the evicted
						// key and value while the new entry is already stored.
						entryRemovedListener.notifyEntryRemoved(eldest.getKey(), eldest.getValue());
					}
					shouldRemove = true;
				}
				return shouldRemove;
			}
		};
	}

	/**
	 * Add an object to the cache.
	 * 
	 * @param key
	 *            The key to store the value under.
	 * @param value
	 *            The value to add to the cache.
	 */
	public void add(K key, V value) {
		cache.put(key, value);
	}
	
	public V get(K key) {
		// This is not a pure read, because a hit moves the key to most recent and changes which
		// entry is evicted next.
		return cache.get(key);
	}
	
	public Collection<V> retrieveAll() {
		// This is a live view backed by the map, not a copy, so later adds, evictions and gets
		// show up in it.
		return cache.values();
	}

	/**
	 * Set the {@link CacheEntryRemovedListener} to set to.
	 * 
	 * @param entryRemovedListener
	 *            The listener to be notified.
	 */
	public void setEntryRemovedListener(CacheEntryRemovedListener<K, V> entryRemovedListener) {
		this.entryRemovedListener = entryRemovedListener;
	}

	/**
	 * The class to be notified when a value has been removed from the cache.
	 * 
	 * @param <K>
	 *            The key type.
	 * @param <V>
	 *            The value type.
	 */
	public interface CacheEntryRemovedListener<K, V> {

		/**
		 * Will be notified of an removed element.
		 * 
		 * @param key
		 *            The removed key.
		 * @param value
		 *            The removed value.
		 */
		void notifyEntryRemoved(K key, V value);
	}

}
