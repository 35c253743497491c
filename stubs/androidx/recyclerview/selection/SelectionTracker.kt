// Stand-in for androidx.recyclerview:recyclerview-selection (not served by the registry): only the
// members AudioPickerFragment calls, over a plain set of selected keys.
package androidx.recyclerview.selection

open class SelectionTracker<K> {
    val selection = Selection<K>()

    /**
     * Returns nothing here, unlike the library's clearSelection, which returns a boolean.
     */
    fun clearSelection() = selection.keys.clear()
}

class Selection<K> {
    internal val keys = LinkedHashSet<K>()

    fun size() = keys.size
    val isEmpty: Boolean get() = keys.isEmpty()
    fun contains(key: K) = key in keys
}
