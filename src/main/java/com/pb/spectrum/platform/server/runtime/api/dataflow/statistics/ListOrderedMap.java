/*
 * Keeps keys in first-insertion order. A list records the keys in the order they were first added,
 * a hash map holds the values, and one read-write lock guards every public operation so the two
 * stay in step. Reads share the read lock and writes take the write lock. Compound operations such
 * as putIfAbsent and replace call put, get or remove while holding the write lock, which works
 * because the lock is reentrant and a thread holding the write lock may also take the read lock.
 * Collection views are copies made under the lock, not live views.
 */
package com.pb.spectrum.platform.server.runtime.api.dataflow.statistics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Implementation of a ConcurrentMap that maintains the order of inserted keys from first insertion.
 *
 */
public class ListOrderedMap<K, V> implements ConcurrentMap<K, V> {
    /**
     * Invariant: holds exactly the keys of keyMap, each once, in first-insertion order.
     */
    private List<K> keys = new ArrayList<>();
    private Map<K, V> keyMap = new HashMap<>();
    private ReadWriteLock lock = new ReentrantReadWriteLock();

    @Override
    public int size() {
        Lock lock = this.lock.readLock();
        try {
            lock.lock();
            return keys.size();
        } finally {
            lock.unlock();
        }
    }

    @Override
    public boolean isEmpty() {
        Lock lock = this.lock.readLock();
        try {
            lock.lock();
            return keys.isEmpty();
        } finally {
            lock.unlock();
        }
    }

    @Override
    public boolean containsKey(Object key) {
        Lock lock = this.lock.readLock();
        try {
            lock.lock();
            return keyMap.containsKey(key);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public boolean containsValue(Object value) {
        Lock lock = this.lock.readLock();
        try {
            lock.lock();
            return keyMap.values().contains(value);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public V get(Object key) {
        Lock lock = this.lock.readLock();
        try {
            lock.lock();
            return keyMap.get(key);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public V put(K key, V value) {
        Lock lock = this.lock.writeLock();
        try {
            lock.lock();
            // get takes the read lock while this thread already holds the write lock, which
            // ReentrantReadWriteLock allows.
            V existing = get(key);
            // Only a new key is appended, so overwriting a key keeps its original position: put a,
            // put b, then put a again leaves the order as [a, b].
            if (!keyMap.containsKey(key)) {
                keys.add(key);
            }
            keyMap.put(key, value);
            return existing;
        } finally {
            lock.unlock();
        }
    }

    @Override
    public V remove(Object key) {
        Lock lock = this.lock.writeLock();
        try {
            lock.lock();
            V existing = keyMap.remove(key);
            // A key that is removed and later put again moves to the end of the order.
            keys.remove(key);
            return existing;
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void putAll(Map<? extends K, ? extends V> m) {
        Lock lock = this.lock.writeLock();
        try {
            lock.lock();
            // Each nested put re-enters the write lock. Holding the lock across the loop keeps
            // other threads from seeing a partly applied map, and new keys are ordered by m's
            // keySet iteration.
            for (K key : m.keySet()) {
                put(key, m.get(key));
            }
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void clear() {
        Lock lock = this.lock.writeLock();
        try {
            lock.lock();
            keys.clear();
            keyMap.clear();
        } finally {
            lock.unlock();
        }
    }

    @Override
    public Set<K> keySet() {
        Lock lock = this.lock.readLock();
        try {
            lock.lock();
            // Returns a HashSet copy, so iteration follows hash order, not insertion order;
            // orderedKeys gives insertion order. Changes to the returned set do not affect this
            // map.
            return new HashSet<>(keyMap.keySet());
        } finally {
            lock.unlock();
        }
    }

    @Override
    public Collection<V> values() {
        Lock lock = this.lock.readLock();
        try {
            lock.lock();
            return new ArrayList<>(keyMap.values());
        } finally {
            lock.unlock();
        }
    }

    public List<K> orderedKeys() {
        Lock lock = this.lock.readLock();
        try {
            lock.lock();
            return new ArrayList<>(this.keys);
        } finally {
            lock.unlock();
        }
    }

    public List<V> orderedValues() {
        Lock lock = this.lock.readLock();
        try {
            lock.lock();
            List<V> values = new ArrayList<>();
            for (K key : keys) {
                values.add(keyMap.get(key));
            }
            return values;
        } finally {
            lock.unlock();
        }
    }

    @Override
    public Set<Entry<K, V>> entrySet() {
        Lock lock = this.lock.readLock();
        try {
            lock.lock();
            return new HashSet<>(keyMap.entrySet());
        } finally {
            lock.unlock();
        }
    }

    @Override
    public V putIfAbsent(K key, V value) {
        Lock lock = this.lock.writeLock();
        try {
            lock.lock();
            if (!keyMap.containsKey(key)) {
                // Delegates to put, which returns null here because the key is absent, and which
                // appends the key to the order.
                return put(key, value);
            }
            return keyMap.get(key);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public boolean remove(Object key, Object value) {
        Lock lock = this.lock.writeLock();
        try {
            lock.lock();
            // Removes only when the stored value equals the given one, and the nested remove
            // re-enters the write lock.
            if (keyMap.containsKey(key) && get(key).equals(value)) {
                remove(key);
                return true;
            }
            return false;
        } finally {
            lock.unlock();
        }
    }

    @Override
    public boolean replace(K key, V oldValue, V newValue) {
        Lock lock = this.lock.writeLock();
        try {
            lock.lock();
            if (keyMap.containsKey(key) && get(key).equals(oldValue)) {
                put(key, newValue);
                return true;
            }
            return false;
        } finally {
            lock.unlock();
        }
    }

    @Override
    public V replace(K key, V value) {
        Lock lock = this.lock.writeLock();
        try {
            lock.lock();
            // Only an existing key is replaced, and it keeps its position; an absent key returns
            // null and inserts nothing.
            return keyMap.containsKey(key) ? put(key, value) : null;
        } finally {
            lock.unlock();
        }
    }

    @Override
    public String toString() {
        // bound is -1 only for an empty map, which prints "{}". Otherwise entries are written in
        // insertion order, and a key or value that is this map prints as "(this Map)" instead of
        // recursing.
        int bound = this.keyMap.size() - 1;
        if (bound == -1) {
            return "{}";
        }

        StringBuilder sb = new StringBuilder();
        sb.append('{');
        boolean isFirst = true;
        for (int x = 0; x < this.keys.size(); x++) {
            if (!isFirst) {
                sb.append(", ");
            }
            isFirst = false;
            K key = keys.get(x);
            V value = this.keyMap.get(key);
            sb.append(key == this ? "(this Map)" : key);
            sb.append('=');
            sb.append(value == this ? "(this Map)" : value);
        }
        sb.append("}");
        return sb.toString();
    }
}
