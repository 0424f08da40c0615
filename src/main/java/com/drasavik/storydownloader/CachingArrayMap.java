/*
 * Caches the SimpleArrayMap hash code in a field and asks the superclass for it only when that
 * field is zero. Each of the five overridden mutators sets the field back to zero before
 * delegating, so the next hashCode call after any change recomputes it.
 */
package com.drasavik.storydownloader;

import androidx.collection.SimpleArrayMap;

public final class CachingArrayMap extends SimpleArrayMap {
    /**
     * Zero means "not computed", so a map whose real hash is zero is recomputed on every hashCode
     * call.
     */
    public int cachedHash;

    @Override // com.drasavik.storydownloader.SimpleArrayMap
    public final void clear() {
        this.cachedHash = 0;
        super.clear();
    }

    @Override // com.drasavik.storydownloader.SimpleArrayMap
    public final int hashCode() {
        if (this.cachedHash == 0) {
            this.cachedHash = super.hashCode();
        }
        return this.cachedHash;
    }

    @Override // com.drasavik.storydownloader.SimpleArrayMap
    public final void putAll(SimpleArrayMap dependencyMap) {
        this.cachedHash = 0;
        super.putAll(dependencyMap);
    }

    @Override // com.drasavik.storydownloader.SimpleArrayMap
    public final Object removeAt(int i) {
        this.cachedHash = 0;
        return super.removeAt(i);
    }

    @Override // com.drasavik.storydownloader.SimpleArrayMap
    public final Object setValueAt(int i, Object obj) {
        this.cachedHash = 0;
        return super.setValueAt(i, obj);
    }

    @Override // com.drasavik.storydownloader.SimpleArrayMap
    public final Object put(Object obj, Object obj2) {
        this.cachedHash = 0;
        return super.put(obj, obj2);
    }
}
