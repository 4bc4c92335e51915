/*
 * Wires a request actuator to fetch fraud info from the meeting API and store the returned data on
 * the view model.
 */
package com.cydelix.meeting.vm

import com.sellelor.common.mvvm.mvvm.actuator.RequestActuator
import com.cydelix.data.FraudReq
import com.cydelix.data.FraudResp
import com.cydelix.service.ServiceManager

internal class FraudInfoRequestHandler(
    private val req: FraudReq,
    private val viewModel: MeetingControlViewModel
) : (RequestActuator<FraudResp>) -> Unit {
    override fun invoke(actuator: RequestActuator<FraudResp>) {
        actuator.request { ServiceManager.meetingApiService().getFraudInfo(req) }
        actuator.onSuccessRsp { response ->
            if (response.kCode == 0) {
                viewModel.fraudInfo = response.kData
            }
        }
    }
}
