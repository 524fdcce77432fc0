/*
 * Formats a file as its name and byte length, e.g. name=a.txt bytes=12.
 */
package unnamed

import java.io.File

object FileInfoFormatter : (File) -> String {
    override fun invoke(f: File): String = "name=${f.name} bytes=${f.length()}"
}
