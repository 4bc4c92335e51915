package com.sellelor.interaction.service

import com.sellelor.interaction.api.API
import com.sellelor.interaction.data.BaseResponse
import com.sellelor.interaction.data.GrabPacketReq
import com.sellelor.interaction.data.GrabPacketRsp
import com.sellelor.interaction.data.PacketDetailReq
import com.sellelor.interaction.data.PacketDetailRsp
import com.sellelor.interaction.data.SendPacketReq
import com.sellelor.interaction.data.SendPacketRsp
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Red packets: send, grab, details.
 */
interface RedPacketService {

    @POST(API.SEND_URL)
    suspend fun sendRedPacket(@Body req: SendPacketReq): BaseResponse<SendPacketRsp>

    @POST(API.GRAB_URL)
    suspend fun grabRedPacket(@Body req: GrabPacketReq): BaseResponse<GrabPacketRsp>

    @POST(API.DETAIL_URL)
    suspend fun redPacketDetail(@Body req: PacketDetailReq): BaseResponse<PacketDetailRsp>
}
