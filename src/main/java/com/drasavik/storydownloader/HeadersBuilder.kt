/*
 * Checks each header name and value with AppUtils and then hands the pair to AppUtils.addHeader.
 * The pairs are kept in one flat list of alternating names and values, and build copies that list
 * into a HeaderList.
 */
package com.drasavik.storydownloader

class HeadersBuilder {

    val namesAndValues: ArrayList<String> = ArrayList(20)

    fun add(name: String, value: String) {
        AppUtils.checkHeaderName(name)
        AppUtils.checkHeaderValue(value, name)
        AppUtils.addHeader(this, name, value)
    }

    fun build(): HeaderList {
        return HeaderList(namesAndValues.toTypedArray())
    }

    fun removeAll(name: String) {
        // entries are stored as alternating name/value pairs
        var index = 0
        while (index < namesAndValues.size) {
            if (StringUtils.equalsIgnoreCase(name, namesAndValues[index])) {
                namesAndValues.removeAt(index)
                namesAndValues.removeAt(index)
                // This steps back one pair so that the += 2 below keeps index on the same slot,
                // which now holds the next pair. For example, removing "A" from [A,1,B,2] leaves
                // [B,2], and B is checked next.
                index -= 2
            }
            index += 2
        }
    }
}
