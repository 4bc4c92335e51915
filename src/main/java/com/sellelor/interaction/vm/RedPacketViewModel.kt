/*
 * Holds red packet state for the UI in LiveData holders and runs the send, grab and detail
 * requests through the base class's quickLaunch. Each request is wired with request, success,
 * failure and exception blocks. Each block reports its outcome with postValue, so observers
 * receive it on the main thread. The list and grab-result holders start with empty collections
 * that later calls change in place rather than replace.
 */
package com.sellelor.interaction.vm

import androidx.lifecycle.MutableLiveData
import com.sellelor.common.mvvm.mvvm.BaseViewModel
import com.sellelor.interaction.RealInteraction
import com.sellelor.interaction.data.GrabPacketReq
import com.sellelor.interaction.data.GrabPacketRsp
import com.sellelor.interaction.data.PacketDetailReq
import com.sellelor.interaction.data.PacketDetailRsp
import com.sellelor.interaction.data.SendPacketReq
import com.sellelor.interaction.data.SendPacketRsp
import com.sellelor.interaction.model.RedPacket
import com.sellelor.interaction.service.ServiceManager
import com.sellelor.interaction.statistic.StatisticEnum
import java.util.LinkedList
import java.util.Queue

/**
 * 红包viewModel
 */
class RedPacketViewModel : BaseViewModel() {

    /**
     * 发送红包数据变化
     */
    val sendPacketLiveData = MutableLiveData<SendPacketRsp?>()

    /**
     * 是否抢到红包成功，LiveData
     */
    val grabPacketLiveData = MutableLiveData<GrabPacketRsp?>()

    /**
     * 红包列表数据变化
     */
    val packetListLiveData = MutableLiveData<MutableList<RedPacket>>().apply {
        // Starts as an empty list, so appendRedPacket has a value to add to unless something sets
        // this holder to null.
        value = ArrayList()
    }

    /**
     * 红包队列变化
     */
    val packetWaitQueueLiveData = MutableLiveData<Queue<RedPacket>>().apply {
        value = LinkedList()
    }

    /**
     * 当前红包详情变化
     */
    val packetDetailLiveData = MutableLiveData<PacketDetailRsp?>()

    /**
     * 红包领取状态变化
     */
    val packetTypeLiveData = MutableLiveData<Int>()

    /**
     * 每个红包的领取状态
     */
    val packetGrabMapLiveData = MutableLiveData<MutableMap<String, GrabPacketRsp>>().apply {
        // Starts empty; grabRedPacket adds to this map in place and does not post a new map.
        value = HashMap()
    }

    val packetDetailMapLiveData = MutableLiveData<MutableMap<String, PacketDetailRsp>>().apply {
        value = HashMap()
    }

    /**
     * Adds to the existing list and re-posts that same instance, so observers keep seeing one
     * growing list; if the value is null, nothing is added or posted.
     */
    fun appendRedPacket(packet: RedPacket) {
        packetListLiveData.value?.let {
            it.add(packet)
            packetListLiveData.postValue(it)
        }
    }

    fun grabRedPacket(grabPacketReq: GrabPacketReq) {
        quickLaunch<GrabPacketRsp> {
            request {
                ServiceManager.redPacketService().grabRedPacket(grabPacketReq)
            }

            onSuccessRsp {
                // Keyed by orderNo, so a second result with the same order number replaces the
                // first; a null kData leaves the map unchanged but still posts null below.
                it.kData?.let { t -> packetGrabMapLiveData.value?.put(t.orderNo, t) }
                grabPacketLiveData.postValue(it.kData)
                // The envelope statistic is recorded only on a successful response, never on
                // failure or exception.
                RealInteraction.statistic(StatisticEnum.ENVELOPE_NUM)
            }

            onFailure {
                // Failure posts an empty GrabPacketRsp while an exception posts null, so observers
                // can tell the two outcomes apart.
                grabPacketLiveData.postValue(GrabPacketRsp())
            }

            onException {
                grabPacketLiveData.postValue(null)
                it?.localizedMessage?.let { it1 -> showToast(it1) }
            }
        }
    }

    fun redPacketDetail(detailReq: PacketDetailReq) {
        quickLaunch<PacketDetailRsp> {
            request {
                ServiceManager.redPacketService().redPacketDetail(detailReq)
            }

            onSuccessRsp {
                packetDetailLiveData.postValue(it.kData)
            }

            // Failure and exception both post null here and show no toast, so observers cannot
            // tell them apart.
            onFailure {
                packetDetailLiveData.postValue(null)
            }

            onException {
                packetDetailLiveData.postValue(null)
            }
        }
    }

    fun sendRedPacket(sendPacketReq: SendPacketReq) {
        quickLaunch<SendPacketRsp> {
            request {
                ServiceManager.redPacketService().sendRedPacket(sendPacketReq)
            }

            onSuccessRsp {
                sendPacketLiveData.postValue(it.kData)
            }

            onFailure {
                sendPacketLiveData.postValue(null)
                // Unlike the grab path, a failure here posts null and shows the failure value as a
                // toast when it is not null.
                it?.let { it1 -> showToast(it1) }
            }

            onException {
                sendPacketLiveData.postValue(null)
                it?.localizedMessage?.let { it1 -> showToast(it1) }
            }
        }
    }
}
