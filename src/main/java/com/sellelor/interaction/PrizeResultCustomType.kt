/*
 * TypeToken capturing CustomData<PrizeResult> so Gson keeps the generic argument at runtime.
 */
package com.sellelor.interaction

import com.sellelor.interaction.model.CustomData
import com.sellelor.interaction.model.PrizeResult
import com.google.gson.reflect.TypeToken

private class PrizeResultCustomType : TypeToken<CustomData<PrizeResult>>()
