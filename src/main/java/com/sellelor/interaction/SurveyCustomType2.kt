/*
 * TypeToken capturing CustomData<SurveyInfo>, letting Gson keep the generic argument at runtime.
 */
package com.sellelor.interaction

import com.sellelor.interaction.model.CustomData
import com.sellelor.interaction.model.SurveyInfo
import com.google.gson.reflect.TypeToken

private class SurveyCustomType2 : TypeToken<CustomData<SurveyInfo>>()
