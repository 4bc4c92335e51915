package com.sellelor.interaction.service

import com.sellelor.interaction.api.API
import com.sellelor.interaction.data.ActiveStatusCard
import com.sellelor.interaction.data.BaseResponse
import com.sellelor.interaction.data.CancelPrizeReq
import com.sellelor.interaction.data.CurrentInteractionCard
import com.sellelor.interaction.data.CurrentInteractionReq
import com.sellelor.interaction.data.EmptyEntity
import com.sellelor.interaction.data.GiftCountReq
import com.sellelor.interaction.data.PrizeResultReq
import com.sellelor.interaction.data.RankUserReq
import com.sellelor.interaction.data.StopSignReq
import com.sellelor.interaction.data.StopSignRsp
import com.sellelor.interaction.data.StopSurveyReq
import com.sellelor.interaction.data.UserGift
import com.sellelor.interaction.data.UserRank
import com.sellelor.interaction.model.AnswerInfo
import com.sellelor.interaction.model.PrizeInfo
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Interaction cards: surveys and votes, sign-in, prizes, gifts.
 */
interface InteractionCardService {

    @POST(API.ANSWER_URL)
    suspend fun answer(@Body req: AnswerInfo): BaseResponse<EmptyEntity>

    @POST(API.STOP_SURVEY_URL)
    suspend fun stopSurvey(@Body req: StopSurveyReq): BaseResponse<EmptyEntity>

    @POST(API.STOP_SIGN_URL)
    suspend fun stopSign(@Body req: StopSignReq): BaseResponse<StopSignRsp>

    @POST(API.CANCEL_PRIZE_URL)
    suspend fun cancelPrize(@Body req: CancelPrizeReq): BaseResponse<EmptyEntity>

    @POST(API.GIFT_COUNT_URL)
    suspend fun gitCount(@Body req: GiftCountReq): BaseResponse<List<UserGift>>

    @POST(API.RANK_USER_URL)
    suspend fun getRankUserList(@Body req: RankUserReq): BaseResponse<UserRank>

    @POST(API.ACTIVE_STATUS_URL)
    suspend fun getActiveStatusInteraction(@Body req: CurrentInteractionReq): BaseResponse<ActiveStatusCard?>

    @POST(API.CURRENT_ACTIVE_URL)
    suspend fun getCurrentActiveInteraction(@Body req: CurrentInteractionReq): BaseResponse<CurrentInteractionCard?>

    @POST(API.PRIZE_RESULT_URL)
    suspend fun getPrizeResult(@Body req: PrizeResultReq): BaseResponse<PrizeInfo?>
}
