/*
 * Fans out emoji touch events to a list of registered listeners. It implements the same listener
 * interface, so it can stand in for one listener. It logs each event, then forwards it to
 * listeners in the order they were added.
 */
package com.sellelor.emoji

import android.util.Log
import android.view.View
import com.sellelor.emoji.model.EmojiIcon
import com.sellelor.emoji.view.EmojiPageView

class EmojiTouchManager : EmojiPageView.EmojiTouchListener {
    private val listeners = ArrayList<EmojiPageView.EmojiTouchListener>()

    companion object

    /**
     * The contains check stops a listener from being added twice, so each event reaches a given
     * listener once.
     */
    fun addListener(listener: EmojiPageView.EmojiTouchListener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    override fun onCancel() {
        listeners.forEach { it.onCancel() }
    }

    override fun onDeleteClick() {
        Log.i("EmojiTouchManager", "onEmojiDeleted: ")
        listeners.forEach { it.onDeleteClick() }
    }

    override fun onItemLongPress(itemView: View, data: EmojiIcon, position: Int, spanCount: Int) {
        Log.i("EmojiTouchManager", "onEmojiLongPressed: [emoji= $data, position= $position], spanCount= $spanCount")
        listeners.forEach { it.onItemLongPress(itemView, data, position, spanCount) }
    }

    override fun onIconClick(data: EmojiIcon, position: Int) {
        Log.i("EmojiTouchManager", "onEmojiSelected: [emoji= $data, position= $position]")
        listeners.forEach { it.onIconClick(data, position) }
    }
}
