/*
 * TypeToken capturing CustomData<PrizeInfo> so Gson keeps the generic argument at runtime.
 */
package com.sellelor.interaction

import com.sellelor.interaction.model.CustomData
import com.sellelor.interaction.model.PrizeInfo
import com.google.gson.reflect.TypeToken

private class PrizeCustomType : TypeToken<CustomData<PrizeInfo>>()
