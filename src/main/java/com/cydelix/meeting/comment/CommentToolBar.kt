/*
 * Inflates an annotation toolbar and forwards each of its six click targets to a
 * ToolClickListener. It also repaints the icons to show which tool is in use. updateCommentToolBar
 * takes a CommentToolBean, highlights one tool icon in blue and draws the others in black
 * according to the bean's logical type. It also tints the color button from the bean's background
 * color. The public fields penType and patternType are read but never changed here. They choose
 * which pen or pattern icon appears while that tool is not the active one.
 */
package com.cydelix.meeting.comment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.sellelor.common.utils.ResUtils
import com.sellelor.common.widget.layout.ShadowLayout
import com.sellelor.common.widget.view.CircleColorButton
import com.cydelix.meeting.comment.bean.CommentToolBean
import com.cydelix.meeting.comment.bean.CommentToolType
import com.cydelix.meeting.comment.bean.CommetColorType
import com.cydelix.tangmeeting.R

/**
 * <pre>
 *
 *     desc   : 批注工具栏
 * </pre>
 */
class CommentToolBar : LinearLayout {

    /**
     * One callback per tappable area, called from the click listeners set up in the two-argument
     * constructor.
     */
    interface ToolClickListener {
        fun onPaintButtonClick()
        fun onPatternButtonClick()
        fun onLaserButtonClick()
        fun onEraserButtonClick()
        fun onColorButtonClick()
        fun onCommentButtonClick()
    }

    /**
     * Stays null until assigned, and clicks made before then do nothing.
     */
    var toolClickListener: ToolClickListener? = null

    fun setOnToolClickListener(toolClickListener: ToolClickListener) {
        this.toolClickListener = toolClickListener
    }

    /**
     * Only the two-argument constructor inflates the layout and wires the clicks. An instance
     * built with this one has no child views, so the lookups in the other methods find nothing.
     */
    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        // Requires a non-null context; with null, the safe call yields null and the cast throws.
        val inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.gnet_layout_comment_tool_bar, this)

        // Shows the red paint color until updateCommentToolBar supplies a mapped color.
        findViewById<CircleColorButton>(R.id.color_img).setColor(ResUtils.getColor(context, R.color.gnet_paint_red))

        findViewById<RelativeLayout>(R.id.paint_layout).setOnClickListener {
            toolClickListener?.onPaintButtonClick()
        }

        findViewById<RelativeLayout>(R.id.pattern_layout).setOnClickListener {
            toolClickListener?.onPatternButtonClick()
        }

        findViewById<RelativeLayout>(R.id.laser_layout).setOnClickListener {
            toolClickListener?.onLaserButtonClick()
        }

        findViewById<RelativeLayout>(R.id.eraser_layout).setOnClickListener {
            toolClickListener?.onEraserButtonClick()
        }

        findViewById<RelativeLayout>(R.id.color_layout).setOnClickListener {
            toolClickListener?.onColorButtonClick()
        }

        findViewById<ShadowLayout>(R.id.comment_btn).setOnClickListener {
            toolClickListener?.onCommentButtonClick()
        }
    }

    /**
     * Read only when the pen is not the active tool, to choose the black pen icon.
     */
    var penType: String = "fountain-pen"
    /**
     * Key into the black or blue pattern maps; an unmapped value leaves the pattern icon as it
     * was.
     */
    var patternType: String = ""
    var laserType: String = ""
    var colorType: String = "ff261b"

    fun updateCommentToolBar(toolBean: CommentToolBean) {
        // An unmapped background color leaves the button's current color unchanged.
        val color = CommetColorType.colorMap[toolBean.backgroundColor]
        if (color != null) {
            findViewById<CircleColorButton>(R.id.color_img).setColor(color)
        }

        // A logical type that is not listed matches no branch, so only the color step above takes
        // effect.
        when (toolBean.elementLogicalType) {
            "fountain-pen" -> {
                findViewById<ImageView>(R.id.eraser_img).setImageResource(R.drawable.gnet_ic_commet_rubber_black)
                findViewById<ImageView>(R.id.laser_img).setImageResource(R.drawable.gnet_ic_commet_laser_black)
                // The pattern icon stays black because a pen is active; it uses the stored
                // patternType.
                val resId = CommentToolType.PatternBlackMap[patternType]
                if (resId != null) {
                    findViewById<ImageView>(R.id.pattern_img).setImageResource(resId)
                }
                // The blue pen icon is looked up by the bean's own type, so it shows the pen just
                // chosen, not penType.
                val resId2 = CommentToolType.PenBlueMap[toolBean.elementLogicalType]
                if (resId2 != null) {
                    findViewById<ImageView>(R.id.paint_img).setImageResource(resId2)
                }
            }
            "mark-pen" -> {
                findViewById<ImageView>(R.id.eraser_img).setImageResource(R.drawable.gnet_ic_commet_rubber_black)
                findViewById<ImageView>(R.id.laser_img).setImageResource(R.drawable.gnet_ic_commet_laser_black)
                val resId = CommentToolType.PatternBlackMap[patternType]
                if (resId != null) {
                    findViewById<ImageView>(R.id.pattern_img).setImageResource(resId)
                }
                val resId2 = CommentToolType.PenBlueMap[toolBean.elementLogicalType]
                if (resId2 != null) {
                    findViewById<ImageView>(R.id.paint_img).setImageResource(resId2)
                }
            }
            "eraser" -> {
                // With the eraser active, only its icon turns blue; the pen icon falls back to
                // penType drawn in black.
                findViewById<ImageView>(R.id.eraser_img).setImageResource(R.drawable.gnet_ic_commet_rubber_blue)
                findViewById<ImageView>(R.id.laser_img).setImageResource(R.drawable.gnet_ic_commet_laser_black)
                val resId = CommentToolType.PatternBlackMap[patternType]
                if (resId != null) {
                    findViewById<ImageView>(R.id.pattern_img).setImageResource(resId)
                }
                val resId2 = CommentToolType.PenBlackMap[penType]
                if (resId2 != null) {
                    findViewById<ImageView>(R.id.paint_img).setImageResource(resId2)
                }
            }
            "laser-arrow",
            "laser-pen"-> {
                // Both laser kinds share this branch and highlight the single laser icon.
                findViewById<ImageView>(R.id.eraser_img).setImageResource(R.drawable.gnet_ic_commet_rubber_black)
                findViewById<ImageView>(R.id.laser_img).setImageResource(R.drawable.gnet_ic_comment_laser_blue)
                val resId = CommentToolType.PatternBlackMap[patternType]
                if (resId != null) {
                    findViewById<ImageView>(R.id.pattern_img).setImageResource(resId)
                }
                val resId2 = CommentToolType.PenBlackMap[penType]
                if (resId2 != null) {
                    findViewById<ImageView>(R.id.paint_img).setImageResource(resId2)
                }
            }

            "double-arrow",
            "triangle-opacity",
            "circle-opacity",
            "circle-hollow",
            "triangle-solid",
            "triangle-hollow",
            "rectangle-solid",
            "rectangle-hollow",
            "rectangle-opacity",
            "line",
            "circle-solid",
            "single-arrow",
            "" -> {
                // Shape types and the empty type highlight the pattern icon. Its blue icon comes
                // from the stored patternType, not from the bean's type, so it shows whatever
                // patternType currently holds.
                findViewById<ImageView>(R.id.eraser_img).setImageResource(R.drawable.gnet_ic_commet_rubber_black)
                findViewById<ImageView>(R.id.laser_img).setImageResource(R.drawable.gnet_ic_commet_laser_black)
                val resId = CommentToolType.PatternBlueMap[patternType]
                if (resId != null) {
                    findViewById<ImageView>(R.id.pattern_img).setImageResource(resId)
                }
                val resId2 = CommentToolType.PenBlackMap[penType]
                if (resId2 != null) {
                    findViewById<ImageView>(R.id.paint_img).setImageResource(resId2)
                }
            }
        }
    }

    /**
     * Each getter returns the tool's clickable container rather than its icon, the same view whose
     * click reaches the listener.
     */
    fun getPaintView(): View {
        return findViewById(R.id.paint_layout)
    }

    fun getPatternView(): View {
        return findViewById(R.id.pattern_layout)
    }

    fun getLaserView(): View {
        return findViewById(R.id.laser_layout)
    }

    fun getEraserView(): View {
        return findViewById(R.id.eraser_layout)
    }

    fun getColorLayout(): View {
        return findViewById(R.id.color_layout)
    }
}
