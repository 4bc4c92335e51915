/*
 * TypeToken capturing CustomData<SignInfo> so Gson keeps the generic argument at runtime.
 */
package com.sellelor.interaction

import com.sellelor.interaction.model.CustomData
import com.sellelor.interaction.model.SignInfo
import com.google.gson.reflect.TypeToken

private class SignCustomType : TypeToken<CustomData<SignInfo>>()
