/*
 * TypeToken capturing CustomData<RedPacket> so Gson keeps the generic argument at runtime.
 */
package com.sellelor.interaction

import com.sellelor.interaction.model.CustomData
import com.sellelor.interaction.model.RedPacket
import com.google.gson.reflect.TypeToken

private class RedPacketCustomType : TypeToken<CustomData<RedPacket>>()
