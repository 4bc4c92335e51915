package com.sellelor.interaction.ui.dialog.redpacket

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.sellelor.interaction.model.RedPacket

class RedPacketListAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    private lateinit var packetListener: PacketListener

    private val redPacketList: MutableList<RedPacket> = ArrayList()

    private val fragmentList: MutableList<ReceiveRedPacketFragment> = ArrayList()

    private var offset: Int = 0

    /**
     * Must use the same hashCode-plus-offset rule as getItemId. Otherwise fragments for current
     * items are treated as stale.
     */
    override fun containsItem(itemId: Long): Boolean {
        return redPacketList.find { redPacket ->
            redPacket.hashCode().toLong() + offset == itemId
        } != null
    }

    override fun createFragment(position: Int): Fragment {
        val fragment = ReceiveRedPacketFragment.instance(position, redPacketList[position])
        fragment.packetListener = packetListener
        fragmentList.add(fragment)
        return fragment
    }

    override fun getItemCount(): Int {
        return redPacketList.size
    }

    override fun getItemId(position: Int): Long {
        return redPacketList[position].hashCode().toLong() + offset
    }

    /**
     * Removes the packet at position. It then recreates the remaining fragments numbered 0..n-1 and
     * reports the new count. Throws if position is out of range for the packet list.
     */
    fun removeFragment(position: Int) {
        redPacketList.removeAt(position)
        fragmentList.clear()
        // 改变 offset，使剩余 Fragment 按新位置重新创建
        ++offset
        notifyDataSetChanged()
        packetListener.total(redPacketList.size)
    }

    fun setPacketListener(packetListener: PacketListener) {
        this.packetListener = packetListener
    }

    fun updateList(list: List<RedPacket>) {
        redPacketList.clear()
        fragmentList.clear()
        redPacketList.addAll(list)
        // 改变 offset，使所有 itemId 随之变化，从而重新创建 Fragment
        ++offset
        notifyDataSetChanged()
    }

    interface PacketListener {
        fun remove(position: Int)
        fun total(count: Int)
    }

}
