/*
 * Encodes header lists in HPACK form into output and keeps a dynamic table of headers already
 * sent, so that repeats can be written as a single index. writeHeaders first emits any pending
 * table size update. For each header it tries a static table match, then a dynamic table search,
 * and chooses indexed, literal-with-indexing or literal-without-indexing output. The indexing
 * cases call insertEntry, which uses evict to stay within maxTableSize. The table array fills from
 * its end downward, with headIndex marking the next free slot, so the newest entry sits at
 * headIndex + 1.
 */
package unnamed

import java.util.Arrays

@Suppress("NAME_SHADOWING")
class HpackWriter(val output: Buffer2) {
    /**
     * Sum of hpackSize over the stored entries, checked against maxTableSize on each insert.
     */
    var tableSize: Int = 0
    var entryCount: Int = 0
    /**
     * Next free slot; live entries occupy headIndex + 1 through the end of the array.
     */
    var headIndex = 7
    var maxTableSize = 4096
    /**
     * Int.MAX_VALUE is the reset value; writeHeaders emits this field only when it is below
     * maxTableSize.
     */
    var minimumTableSize = Int.MAX_VALUE
    var table = arrayOfNulls<HeaderField>(8)
    var sizeUpdatePending = false

    /**
     * Drops the oldest entries from the end of the array until at least bytesToRemove bytes are
     * freed, then shifts the survivors toward the end so they stay contiguous after headIndex.
     */
    fun evict(bytesToRemove: Int) {
        var bytesToRemove = bytesToRemove
        if (bytesToRemove > 0) {
            var i = table.size - 1
            var count = 0
            while (i >= headIndex && bytesToRemove > 0) {
                val entry = table[i]!!
                bytesToRemove -= entry.hpackSize
                tableSize -= entry.hpackSize
                entryCount--
                count++

                i--
            }
            // Example: 8 slots, headIndex 3, entries in 4..7; evicting two copies 4..5 to 6..7,
            // nulls 4..5 and sets headIndex to 5.
            System.arraycopy(table, headIndex + 1, table, headIndex + 1 + count, entryCount)
            Arrays.fill(table, headIndex + 1, headIndex + 1 + count, null)
            headIndex += count
        }
    }

    fun insertEntry(entry: HeaderField) {
        val delta = entry.hpackSize
        // An entry larger than the whole table cannot be stored, so the table is emptied and the
        // entry is not added.
        if (delta > maxTableSize) {
            Arrays.fill(table, null)
            headIndex = table.size - 1
            entryCount = 0
            tableSize = 0
            return
        }

        // Frees just enough room for the new entry; a zero or negative amount leaves the table
        // unchanged.
        evict((tableSize + delta) - maxTableSize)

        // Doubling copies the old entries into the upper half of the new array, which keeps their
        // order, and headIndex moves to the last slot of the empty lower half.
        if (entryCount + 1 > table.size) {
            val entriesNew = arrayOfNulls<HeaderField>(table.size * 2)
            System.arraycopy(table, 0, entriesNew, table.size, table.size)
            headIndex = table.size - 1
            table = entriesNew
        }
        table[headIndex--] = entry
        entryCount++
        tableSize += delta
    }

    // Writes the bytes Huffman-coded when that is shorter than the raw form.
    fun writeStringLiteral(value: ByteString2) {
        // The first pass totals Huffman code lengths in bits; for example, 10 bytes coding to 60
        // bits round up to 8 bytes, which is shorter, so the Huffman form is used.
        var encodedBits = 0L
        var i = 0
        while (i < value.size()) {
            encodedBits += HuffmanTable.codeLengths[value.getByte(i).toInt() and 0xff].toLong()
            i++
        }
        if ((encodedBits + 7L shr 3).toInt() < value.size()) {
            val huffmanBuffer = Buffer2()
            var h = 0L
            var n = 0
            i = 0
            while (i < value.size()) {
                val b = value.getByte(i).toInt() and 0xff
                val code = HuffmanTable.codes[b]
                val len = HuffmanTable.codeLengths[b]
                // Codes are packed high bit first into h, and each time 8 or more bits are
                // pending, the top byte is written.
                h = h shl len.toInt() or code.toLong()
                n += len
                while (n >= 8) {
                    n -= 8
                    huffmanBuffer.writeByte((h shr n).toInt())
                }
                i++
            }
            if (n > 0) {
                // The last partial byte is padded with one bits; with 3 bits left, they are
                // shifted up 5 and the low 5 bits are set from 0xff ushr 3.
                huffmanBuffer.writeByte((h shl 8 - n or (0xffL ushr n)).toInt())
            }
            val encoded = huffmanBuffer.readByteString(huffmanBuffer.size)
            // The 0x80 flag on the length prefix marks the string as Huffman-coded; the raw branch
            // below leaves it clear.
            writeInteger(encoded.size(), 0x7f, 0x80)
            output.write(encoded)
            return
        }
        writeInteger(value.size(), 0x7f, 0)
        output.write(value)
    }

    fun writeHeaders(list: ArrayList<HeaderField>) {
        // The size update goes before any header. If a smaller size was recorded, it is emitted
        // first and maxTableSize after it, both with a 5-bit prefix and the 0x20 flag.
        if (sizeUpdatePending) {
            if (minimumTableSize < maxTableSize) {
                writeInteger(minimumTableSize, (1 shl 5) - 1, 1 shl 5)
            }
            sizeUpdatePending = false
            minimumTableSize = Int.MAX_VALUE
            writeInteger(maxTableSize, (1 shl 5) - 1, 1 shl 5)
        }

        for (i in list.indices) {
            val header = list[i]
            // Lookups, comparisons and the written name all use the lowercased form.
            val name = header.name.toAsciiLowercase()
            val value = header.value
            val headerIndex = HpackTables.nameToFirstIndex[name]

            var staticIndex: Int
            var dynamicIndex: Int

            if (headerIndex != null) {
                staticIndex = headerIndex + 1
                // Values are compared only when the name's first static index is 2 to 7, against
                // that entry and the next one. For example, headerIndex 1 gives staticIndex 2, and
                // a value equal to staticTable[2] gives index 3.
                if (staticIndex in 2..7) {
                    if (HpackTables.staticTable[headerIndex].value == value) {
                        dynamicIndex = staticIndex
                    } else if (HpackTables.staticTable[staticIndex].value == value) {
                        dynamicIndex = headerIndex + 2
                    } else {
                        dynamicIndex = -1
                    }
                } else {
                    dynamicIndex = -1
                }
            } else {
                dynamicIndex = -1
                staticIndex = -1
            }
            if (dynamicIndex == -1) {
                var j = headIndex + 1
                val length = table.size
                while (j < length) {
                    if (table[j]!!.name == name) {
                        if (table[j]!!.value == value) {
                            // Dynamic indices follow the static table, newest first: the entry at
                            // headIndex + 1 gets staticTable.size + 1.
                            dynamicIndex = j - headIndex + HpackTables.staticTable.size
                            break
                        } else if (staticIndex == -1) {
                            // A dynamic name match is kept only if no static name index was found,
                            // so static names take precedence.
                            staticIndex = j - headIndex + HpackTables.staticTable.size
                        }
                    }
                    j++
                }
            }
            if (dynamicIndex != -1) {

                // Fully indexed form: a 7-bit prefixed index with the high bit set.
                writeInteger(dynamicIndex, 0x7f, 0x80)
            } else if (staticIndex == -1) {
                // New name with incremental indexing: 0x40 with index 0, then the name and value
                // strings, then the header is added to the dynamic table.
                output.writeByte(0x40)
                writeStringLiteral(name)
                writeStringLiteral(value)
                insertEntry(header)
            } else if (name.rangeEquals(0, HeaderField.PSEUDO_PREFIX, HeaderField.PSEUDO_PREFIX.size()) &&
                HeaderField.TARGET_AUTHORITY != name
            ) {
                // Pseudo-headers other than the authority one are sent without indexing (4-bit
                // prefix, no flag) and are not added to the table.
                writeInteger(staticIndex, (1 shl 4) - 1, 0)
                writeStringLiteral(value)
            } else {
                // Indexed name with incremental indexing: 6-bit prefix with the 0x40 flag.
                writeInteger(staticIndex, (1 shl 6) - 1, 0x40)
                writeStringLiteral(value)
                insertEntry(header)
            }
        }
    }

    // Prefix-coded integer followed by 7-bit continuation bytes.
    fun writeInteger(value: Int, prefixMask: Int, bits: Int) {
        var remaining = value
        // A value below the all-ones prefix fits in one byte; for example, value 10 with mask 31
        // and bits 0x20 writes 0x2A.
        if (remaining < prefixMask) {
            output.writeByte(bits or remaining)
            return
        }
        output.writeByte(bits or prefixMask)
        remaining -= prefixMask
        // The rest goes out in 7-bit groups, low group first; for example, 1337 with mask 31
        // writes 31, then 154 (26 plus the continuation bit), then 10.
        while (remaining >= 0x80) {
            val b = remaining and 0x7f
            output.writeByte(b or 0x80)
            remaining = remaining ushr 7
        }
        output.writeByte(remaining)
    }
}
