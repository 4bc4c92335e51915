package com.sellelor.emoji.view

/**
 * The panel whose tabs a DataChangeObserver rebuilds.
 */
interface DataObserverOwner {
    val panel: EmojiPanel
}
