/*
 * Draws a waveform as vertical bars over a flat background from a list of numeric sample strings.
 * Bars before the play point use the playing colour and the rest use the wave colour.
 * ChatRecordMsgView supplies the samples, play point and colours through setters and calls
 * invalidate, and onDraw passes them to drawWave. The play point is a sample index, not a bar
 * index.
 */
package com.sellelor.uc.activity.chat;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.sellelor.uc.R;
import com.sellelor.uc.base.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class ChatRecordView extends View {
    private List<String> buf = new ArrayList<String>();

    private int playPoint = 0;
    private Paint paint;

    private int paintBgColor;
    private int paintColor;
    private int playingColor;

    public ChatRecordView(Context context) {
        super(context);
        this.context = context;
        initPaint();
    }

    public ChatRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initPaint();
    }

    public ChatRecordView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initPaint();
    }

    /**
     * Defaults used before any setter runs; drawWave sets the paint colour again for each bar.
     */
    private void initPaint() {
        int strokeWidth = 4;
        paint = new Paint();
        paint.setColor(context.getResources().getColor(R.color.chat_from_time_color));
        paint.setStrokeWidth(strokeWidth);
        paintColor = context.getResources().getColor(R.color.chat_from_time_color);
        paintBgColor = context.getResources().getColor(R.color.base_bg_chat);
        playingColor = context.getResources().getColor(R.color.mg_text_yellow_color);
        playPoint = 0;
    }

    public int rateX = 0;
    /**
     * 0 means not yet derived; drawWave fills it and baseLine on the first draw.
     */
    public int amplitudeScale = 0;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawWave(buf, playPoint, canvas);

    }

    /**
     * A value set here is replaced on the first draw while amplitudeScale is still 0.
     */
    public void setBaseLine(int baseLine) {
        this.baseLine = baseLine;
    }

    public void setBuf(List<String> buf) {
        this.buf = buf;
    }

    public void setPaintBgColor(int paintBgColor) {
        this.paintBgColor = paintBgColor;
    }

    private int baseLine;

    public void setPaintColor(int paintColor) {
        this.paintColor = paintColor;
    }

    public void setPlayPoint(int playPoint) {
        this.playPoint = playPoint;
    }

    public void setPlayingColor(int playingColor) {
        this.playingColor = playingColor;
    }

    public void setmPaint(Paint paint) {
        this.paint = paint;
    }

    private int strokeWidth = 4;
    private int barGap = 4;
    private Context context;

    /**
     * The scale is derived once from the height: 100 / 40 gives 2, and any height over 100 gives
     * 1. Bars are 8 px apart, so a 400 px canvas fits 50; with 300 samples the step is 300 / 50 =
     * 6, drawing samples 0, 6, 12 and so on, and fewer samples than bars gives a step of 1. Any
     * exception, such as a sample that isn't a valid short, is printed and ends drawing for that
     * frame.
     */
    private void drawWave(List<String> buf, int playPoint, Canvas canvas) {
        if (canvas == null) {
            return;
        }
        try {
            if (amplitudeScale == 0) {
                amplitudeScale = Math.max(1, 100 / getHeight());
                this.baseLine = getHeight() / 2;
            }
            int baseHeight = 0;
            canvas.drawColor(paintBgColor);
            if (buf.size() > 0) {
                String basHeightStr = buf.get(0);
                if (CollectionUtil.isEmpty(basHeightStr)) {
                    basHeightStr = "0";
                }
                baseHeight = Short.valueOf(basHeightStr) / amplitudeScale;
            }
            int barX = 1;
            int barCount = canvas.getWidth() / (barGap + strokeWidth);
            int barScanInteval = buf.size() / barCount;
            if (barScanInteval == 0) {
                barScanInteval = 1;
            }
            // 按间隔barScanInteval从buf中取波形振幅值，_barHeight为波形振幅值
            int _barHeight = 0;
            for (int k = 0; k < buf.size(); k += barScanInteval) {
                if ((barX + barGap + strokeWidth) > canvas.getWidth()) {
                    break;
                }
                // Heights are made positive and raised by 10 when under 10, so a sample of 4 at
                // scale 1 draws 14 px and quiet parts stay visible.
                _barHeight = Short.valueOf(buf.get(k)) / amplitudeScale;
                if (_barHeight < 0) {
                    _barHeight = -_barHeight;
                }
                if (_barHeight < 10) {
                    _barHeight += 10;
                }
                // Each bar is centred on baseLine; the sample index decides its colour.
                if (k >= playPoint) {
                    paint.setColor(paintColor);
                    canvas.drawLine(barX, baseLine - _barHeight / 2, barX, baseLine + _barHeight / 2, paint);
                } else {
                    paint.setColor(playingColor);
                    canvas.drawLine(barX, baseLine - _barHeight / 2, barX, baseLine + _barHeight / 2, paint);
                }
                barX += (barGap + strokeWidth);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
