package lv.app1188.app.a1188.ui.adapters

/**
 * Told by CatalogSingleTabAdapter when the last favourite has been deleted.
 */
interface OnLastItemDeleteListener {
    fun LastItemDeleted()
}
