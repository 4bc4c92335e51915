/*
 * Defines the string identifiers of the annotation tools and maps each drawing tool to a black or
 * blue icon resource. The four maps come in pairs: the pattern maps cover the line, arrow and
 * shape types plus PATTERN_NONE, and the pen maps cover the two pens. Each pair shares one key
 * set, so switching between black and blue keeps the same key. Types that have no entry in any
 * map, such as the eraser and laser tools, yield null from a lookup.
 */
package com.cydelix.meeting.comment.bean

import com.cydelix.tangmeeting.R

object CommentToolType {

    //----------划线
    const val LINE = "line"

    //----------单开箭头
    const val SINGLE_ARROW = "single-arrow"
    //----------双开箭头
    const val DOUBLE_ARROW = "double-arrow"

    //----------空心三角形
    const val TRIANGLE_HOLLOW = "triangle-hollow"
    //----------空心矩形
    const val RECTANGLE_HOLLOW = "rectangle-hollow"
    //----------空心圆形
    const val CIRCLE_HOLLOW = "circle-hollow"

    //----------透明三角形
    const val TRIANGLE_OPACITY = "triangle-opacity"
    //----------透明矩形
    const val RECTANGLE_OPACITY = "rectangle-opacity"
    //----------透明圆形
    const val CIRCLE_OPACITY = "circle-opacity"

    //----------实心三角形
    const val TRIANGLE_SOLID = "triangle-solid"
    //----------实心矩形
    const val RECTANGLE_SOLID = "rectangle-solid"
    //----------实心圆形
    const val CIRCLE_SOLID = "circle-solid"

    //----------橡皮
    const val ERASER = "eraser"
    //----------激光笔箭头
    const val LASER_ARROW = "laser-arrow"
    //----------激光笔
    const val LASER_PEN = "laser-pen"



    //----------钢笔
    const val FOUNTAIN_PEN = "fountain-pen"
    //----------荧光笔
    const val MARK_PEN = "mark-pen"



    //----------无
    const val PATTERN_NONE = ""



    /**
     * Anonymous HashMap subclass filled in its init block; it stays mutable, so a put anywhere
     * changes the shared icon table for every user of this object.
     */
    val PatternBlackMap = object : HashMap<String, Int>() {
        init {
            // PATTERN_NONE gets the generic graphical icon rather than a pattern icon, so looking
            // it up still returns a drawable instead of null.
            put(PATTERN_NONE, R.drawable.gnet_ic_graphical_black)
            put(LINE, R.drawable.gnet_ic_pattern_line_black)
            put(SINGLE_ARROW, R.drawable.gnet_ic_pattern_single_arrow_black)
            put(DOUBLE_ARROW, R.drawable.gnet_ic_pattern_double_arrow_black)

            put(TRIANGLE_HOLLOW, R.drawable.gnet_ic_pattern_triangle_hollow_black)
            put(RECTANGLE_HOLLOW, R.drawable.gnet_ic_pattern_rectangle_hollow_black)
            put(CIRCLE_HOLLOW, R.drawable.gnet_ic_pattern_circle_hollow_black)

            put(TRIANGLE_OPACITY, R.drawable.gnet_ic_pattern_triangle_opacity_black)
            put(RECTANGLE_OPACITY, R.drawable.gnet_ic_pattern_rectangle_opacity_black)
            put(CIRCLE_OPACITY, R.drawable.gnet_ic_pattern_circle_opacity_black)

            // Thirteen entries in all: none, line, two arrows, and the three shapes in each of the
            // hollow, opacity and solid styles.
            put(TRIANGLE_SOLID, R.drawable.gnet_ic_pattern_triangle_solid_black)
            put(RECTANGLE_SOLID, R.drawable.gnet_ic_pattern_rectangle_solid_black)
            put(CIRCLE_SOLID, R.drawable.gnet_ic_pattern_circle_solid_black)
        }
    }

    /**
     * Same thirteen keys as PatternBlackMap with blue drawables; a key added to only one map makes
     * the lookup for the other colour return null.
     */
    val PatternBlueMap = object : HashMap<String, Int>() {
        init {
            put(PATTERN_NONE, R.drawable.gnet_ic_graphical_blue)
            put(LINE, R.drawable.gnet_ic_pattern_line_blue)
            put(SINGLE_ARROW, R.drawable.gnet_ic_pattern_single_arrow_blue)
            put(DOUBLE_ARROW, R.drawable.gnet_ic_pattern_double_arrow_blue)

            put(TRIANGLE_HOLLOW, R.drawable.gnet_ic_pattern_triangle_hollow_blue)
            put(RECTANGLE_HOLLOW, R.drawable.gnet_ic_pattern_rectangle_hollow_blue)
            put(CIRCLE_HOLLOW, R.drawable.gnet_ic_pattern_circle_hollow_blue)

            put(TRIANGLE_OPACITY, R.drawable.gnet_ic_pattern_triangle_opacity_blue)
            put(RECTANGLE_OPACITY, R.drawable.gnet_ic_pattern_rectangle_opacity_blue)
            put(CIRCLE_OPACITY, R.drawable.gnet_ic_pattern_circle_opacity_blue)

            put(TRIANGLE_SOLID, R.drawable.gnet_ic_pattern_triangle_solid_blue)
            put(RECTANGLE_SOLID, R.drawable.gnet_ic_pattern_rectangle_solid_blue)
            put(CIRCLE_SOLID, R.drawable.gnet_ic_pattern_circle_solid_blue)
        }
    }

    /**
     * Holds only the two pen types, so get on a pattern key or PATTERN_NONE returns null here.
     */
    val PenBlackMap = object : HashMap<String, Int>() {
        init {
            put(FOUNTAIN_PEN, R.drawable.gnet_ic_fountain_pan_black)
            put(MARK_PEN, R.drawable.gnet_ic_mark_pen_black)
        }
    }

    /**
     * Blue counterpart of PenBlackMap with the same two keys.
     */
    val PenBlueMap = object : HashMap<String, Int>() {
        init {
            put(FOUNTAIN_PEN, R.drawable.gnet_ic_fountain_pan_blue)
            put(MARK_PEN, R.drawable.gnet_ic_mark_pen_blue)
        }
    }

}
