/*
 * Removes the holder's current key from the given in-app message manager.
 */
package unnamed

class KeyRemover(
    private val keyHolder: KeyHolder
) : (InAppMessageState)-> Unit {

    override fun invoke(state: InAppMessageState) {

        val key = keyHolder.key
        (state as InAppMessagesManager).remove(key)

    }

}
