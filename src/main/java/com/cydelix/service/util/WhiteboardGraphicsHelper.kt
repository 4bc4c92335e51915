/*
 * Turns whiteboard events from the meeting SDK into JSON strings for added figures, deleted
 * figures, a page clear, and laser pointer moves or removal. Added figures are copied into the
 * GraphicData and GraphicsData beans and serialized with Gson. The other events are built directly
 * with org.json as an envelope holding a "type" string and a "data" object. Every method keeps no
 * state and logs the string it returns.
 */
package com.cydelix.service.util

import android.util.Log
import com.google.gson.Gson
import com.cydelix.service.bean.GraphicData
import com.cydelix.service.bean.GraphicDataInfo
import com.cydelix.service.bean.GraphicsData
import com.tang.meetingsdk.GraphicType
import com.tang.meetingsdk.IAddGraphicsData
import com.tang.meetingsdk.IGraphicDataHelper
import com.tang.meetingsdk.IRemoveGraphicsData
import com.tang.meetingsdk.ReferenceHelper
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object WhiteboardGraphicsHelper {

    private const val TAG: String = "GraphicsHelper"

    fun convertAddFigure2Json(streamId: Long, graphicsData: IAddGraphicsData): String {
        val figures: MutableList<GraphicData> = mutableListOf()
        // Each SDK graphic becomes one GraphicData, whose type holds the raw SWIG integer of its
        // GraphicType.
        for (i in 0 until graphicsData.Count()) {
            val graphicData = graphicsData.GetAt(i)
            val figure = GraphicData()
            figure.figureId = graphicData.GraphicID()
            figure.userId = graphicData.UserID().toInt()
            figure.pageIndex = graphicData.PageID()
            figure.type = graphicData.Type().swigValue()
            // Only addGraphic and addShapeGraphic fill data. Other types keep whatever data
            // GraphicData() started with, alongside id, user, page and type.
            when (graphicData.Type()) {
                GraphicType.addGraphic -> {
                    val data = IGraphicDataHelper.convert2IAddGraphicGraphicData(graphicData)
                    val dataInfo = GraphicDataInfo()
                    dataInfo.apply {
                        style = data.PenStyle().toInt()
                        color = data.PenColor()
                        width = data.PenWidth().toInt()
                        // For freehand strokes, each point becomes a two-element list [x, y] of
                        // Shorts, read out through a pair of native INT16 reference holders.
                        points = MutableList(data.PointCount().toInt()) { index ->
                            val refX = ReferenceHelper.CreateINT16()
                            val refY = ReferenceHelper.CreateINT16()
                            data.GetPoint(index.toLong(), refX, refY)
                            val point: MutableList<Short> = MutableList(2) { j ->
                                if (j == 0) ReferenceHelper.Value4INT16(refX)
                                else ReferenceHelper.Value4INT16(refY)
                            }
                            // Each pair of holders is freed right after its values are copied, so
                            // a stroke of n points creates and deletes n pairs.
                            ReferenceHelper.DeleteINT16(refX)
                            ReferenceHelper.DeleteINT16(refY)
                            point
                        }
                    }
                    figure.data = dataInfo
                }
                GraphicType.addShapeGraphic -> {
                    // Shape graphics already arrive as JSON text from the SDK, so that string is
                    // stored in data unchanged instead of being rebuilt field by field.
                    val data = IGraphicDataHelper.convert2IAddShapeGraphicData(graphicData).JSONData()
                    Log.i(TAG, "sdk returned addFigure: $data")
                    figure.data = data
                }
                else -> {
                }
            }
            figures += figure
        }

        val gson = Gson()
        val graphics = GraphicsData()
        graphics.streamId = streamId.toInt()
        graphics.figures = figures
        val json = gson.toJson(graphics)
        Log.i(TAG, "convertAddFigure2Json: $json")
        return json
    }

    /**
     * Builds {"type":"del","data":{"streamId":…,"figureIds":[…]}}. For example, stream 5 removing
     * graphics 11 and 12 yields figureIds [11,12], and an empty removal yields [].
     */
    fun convertDelFigure2Json(streamId: Long, removeGraphicsData: IRemoveGraphicsData): String {
        val figureIds = JSONArray()
        for (i in 0 until removeGraphicsData.Count()) {
            figureIds.put(removeGraphicsData.GetAt(i).GraphicID())
        }
        val data = JSONObject()
        data.apply {
            put("streamId", streamId)
            put("figureIds", figureIds)
        }

        val jsonObject = JSONObject()
        jsonObject.apply {
            put("type", "del")
            put("data", data)
        }

        val str = jsonObject.toString()
        Log.i(TAG, "convertDelFigure2Json: $str")
        return str
    }

    fun convertClear2Json(streamId: Long, pageIndex: Long): String {
        val data = JSONObject()
        data.apply {
            put("streamId", streamId)
            put("pageIndex", pageIndex)
        }

        val jsonObject = JSONObject()
        jsonObject.apply {
            // Clear messages use the literal type string "3", unlike the word types of the other
            // messages, so receivers must match that exact string.
            put("type", "3")
            put("data", data)
        }

        val str = jsonObject.toString()
        Log.i(TAG, "convertClear2Json: $str")
        return str
    }

    /**
     * Builds {"type":"laser","data":{"x":…,"y":…}}. convertDeleteLaser2Json sends the same type
     * with an empty data object, so the presence of coordinates is what separates a move from a
     * removal.
     */
    fun convertUpdateLaser2Json(x: Int, y: Int): String {
        val data = JSONObject()
        data.apply {
            put("x", x)
            put("y", y)
        }

        val jsonObject = JSONObject()
        jsonObject.apply {
            put("type", "laser")
            put("data", data)
        }

        val str = jsonObject.toString()
        Log.i(TAG, "convertUpdateLaser2Json: $str")
        return str
    }

    @Throws(JSONException::class)
    fun convertDeleteLaser2Json(): String {
        val data = JSONObject()
        val jsonObject = JSONObject()
        jsonObject.apply {
            put("type", "laser")
            put("data", data)
        }

        val str = jsonObject.toString()
        Log.i(TAG, "convertDeleteLaser2Json: $str")
        return str
    }
}
