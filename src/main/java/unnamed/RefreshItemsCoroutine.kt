package unnamed

/**
 * Entries already in items stay, new ones are appended, and every entry ends with flag cleared.
 */
internal suspend fun AppRepository.refreshItemsCoroutine() {
    // Let the source refresh itself on the background dispatcher first.
    SharedHelpers.runWithContext(DispatcherHolder.background, RefreshSourceTask(source as AppUsageLoader, null))
    val oldItems = this.items

    // Append the freshly loaded entries.
    oldItems.addAll((source as AppUsageLoader).loadItems())

    for (element in this.items) {
        element.flag = false
    }
}
