/*
 * Walks a file tree lazily with a stack of frames built from the spec: a directory root gets a
 * walking frame, a plain file gets a single-file frame, and anything else ends the iteration at
 * once. computeNext asks the top frame for its next file, pops exhausted frames and pushes a new
 * frame for each subdirectory while the stack is below the depth limit.
 */
package unnamed

import java.io.File
import java.util.ArrayDeque

import kotlin.collections.AbstractIterator

class FileTreeIterator(@JvmField val acknowledgement: FileTreeSpec) : AbstractIterator<File>() {
    @JvmField
    val pending = ArrayDeque<WalkFrame?>()

    init {
        val root = acknowledgement.root
        if (root.isDirectory) {
            this.pending.push(createWalker(root))
        } else if (root.isFile) {
            this.pending.push(SingleFileFrame(root))
        } else {
            done()
        }
    }

    fun createWalker(file: File): DirectoryFrame? {
        // Ordinal 0 of the order picks top-down frames and 1 bottom-up; any other value goes to
        // the failure handler.
        val i2 = acknowledgement.order.ordinal
        if (i2 == 0) {
            return TopDownFrame(this, file)
        }
        if (i2 == 1) {
            return BottomUpFrame(this, file)
        } else {
            UnreachableHandler.fail()
        }
        return null
    }

    override fun computeNext() {
        var file: File? = null
        while (true) {
            val topWalk = pending.peek()
            if (topWalk == null) {
                file = null
                break
            }
            file = topWalk.step()
            if (file == null) {
                pending.pop()
                continue
            }
            // Stop at files, the frame's own root, or when the depth limit is reached.
            if (file == topWalk.root || !file.isDirectory || pending.size >= acknowledgement.maxDepth) {
                break
            }
            pending.push(createWalker(file))
        }

        if (file != null) {
            setNext(file)
        } else {
            done()
        }
    }
}
