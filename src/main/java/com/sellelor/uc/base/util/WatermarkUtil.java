/*
 * Builds a grey tile with the given text drawn twice along diagonals, then sets it as the view's
 * background, repeated in both directions.
 */
package com.sellelor.uc.base.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.sellelor.uc.R;

public class WatermarkUtil
{
    public static void setWatermarkBackground(Context context, View v, String text)
    {
        int lenBit = CollectionUtil.measureLength(text);
        // The tile scale grows by one for each 9 units of measured length: 0 to 8 gives 1 and 20
        // gives 3, so the 360x240 tile becomes 1080x720.
        int m = lenBit > 0 ? (lenBit / 9 + 1) : 1;

        int backW = 360; // 背景长度
        int backH = 240; // 背景高度
        int textSize = 40; // 文字大小

        int batchW = backW * m;
        int batchH = backH * m;

        Bitmap watermarkBgBitmap = Bitmap.createBitmap(batchW, batchH, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(watermarkBgBitmap);
        int backgroudColor = context.getResources().getColor(R.color.base_bg_grey);
        canvas.drawColor(backgroudColor); // 背景色
        int fontcolor = Color.GRAY;
        int fontAlpha = 80;// Alpha 值定 义了图形的透明度，取 值在 0 至 255 之间
        Paint paint = new Paint();
        paint.setColor(fontcolor); // 文字颜色
        paint.setAlpha(fontAlpha); // 字体不透明度
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.LEFT); // 文字位置
        paint.setTextSize(textSize); // 字体大小
        Path pathRight = new Path();
        // The first line runs from the left edge at two thirds of the height up to the top edge at
        // two thirds of the width, with the text starting 60*m along it.
        pathRight.moveTo(0 * m, batchH * 2 / 3);
        pathRight.lineTo(batchW * 2 / 3, 0 * m);
        canvas.drawTextOnPath(text, pathRight, 60 * m, 0 * m, paint);
        Path pathLeft = new Path();
        // The second line runs from the bottom middle to the right edge at half height, with the
        // text 50*m along it and lifted 30*m.
        pathLeft.moveTo(batchW / 2, batchH);
        pathLeft.lineTo(batchW, batchH / 2);
        canvas.drawTextOnPath(text, pathLeft, 50 * m, -30 * m, paint);
        canvas.save();
        canvas.restore();
        BitmapDrawable bitmapDrawable = new BitmapDrawable(context.getResources(), watermarkBgBitmap);
        bitmapDrawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        bitmapDrawable.setDither(true);
        v.setBackgroundDrawable(bitmapDrawable);
    }

}
