/*
 * Draws a horizontal time axis from a start time to an end time, with markers placed by converting
 * each time to whole minutes. onLayout fixes the width, a 20 dp margin (startX) and the axis
 * height (baseY). setTimeLineData then derives unitWidth, the pixels per minute, and turns times
 * into x positions as startX + (minutes - startLong) * unitWidth. onDraw layers the axis, the
 * shaded work range with labels, a dashed midnight line when the range spans two days, the
 * clock-in dots, and then the overtime block. setTimeLineData must run after layout and before
 * setOvertimeData, and none of the setters calls invalidate.
 */
package com.galrenex.softweb.android.portal.view.utils.view.timeLine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.files.DateUtils;
import com.galrenex.softweb.android.galrenex.portal.R;

import java.util.ArrayList;
import java.util.List;

public class TimeLineView extends View {

    private final Paint paint = new Paint();
    /**
     * Vertical centre of the view; every marker is offset in dp from this axis.
     */
    private int baseY;
    private int width;
    private int height;
    private int strokeWidth = 1;
    private int textSize = DateUtils.sp2px(12);
    private int startX = 0;
    /**
     * Minutes since the epoch; -1 means not set and suppresses the time-based drawing.
     */
    private long startLong = -1;
    private long endLong = -1;
    /**
     * -1 hides the work range; a value of 0 or more is a pixel x on the axis.
     */
    private float workX = -1;
    private String workTimeText = "";
    private float offWorkX = -1;
    private String offWorkTimeText = "";
    /**
     * Pixels per minute; it stays 0 until setTimeLineData succeeds.
     */
    private float unitWidth = 0;
    private final List<String> clockInPoints = new ArrayList<>();
    private long overtimeStartLong = -1;
    private long overtimeEndLong = -1;

    private String overtimeStartText = "";
    private String overtimeEndText = "";
    /**
     * Positive only when midnight falls strictly inside the range; otherwise -1 and nothing is
     * drawn.
     */
    private float zeroLineX = -1;

    public TimeLineView(Context context) {
        super(context);
    }

    public TimeLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimeLineView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    //画中间那个的工作时间范围，从上班到下班打卡
    private void drawWorkRange(Canvas canvas) {
        // The band spans from 26 dp above the axis to 1 px above it, and each time label is
        // centred over its edge 33 dp above the axis.
        if (workX >= 0 && offWorkX >= 0) {
            paint.setColor(Color.parseColor("#261e6efa"));
            paint.setStyle(Paint.Style.FILL);
            canvas.drawRect(workX, baseY - DateUtils.dp2px(26), offWorkX, baseY - 1, paint);
            paint.setColor(Color.parseColor("#9B9B9B"));
            paint.setTextSize(textSize);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(workTimeText, workX, baseY - DateUtils.dp2px(33), paint);
            canvas.drawText(offWorkTimeText, offWorkX, baseY - DateUtils.dp2px(33), paint);
        }
    }

    //画加班区间
    private void drawOvertime(Canvas canvas) {
        // Returns unless both range ends are set and the overtime span lies within them.
        if (startLong < 0) {
            return;
        }
        if (endLong <= 0) {
            return;
        }
        if (overtimeStartLong < startLong) {
            return;
        }
        if (overtimeEndLong > endLong || overtimeEndLong < 0) {
            return;
        }
        paint.setColor(Color.parseColor("#26ff8c29"));
        paint.setStyle(Paint.Style.FILL);
        float overtimeStartX = startX + (overtimeStartLong - startLong) * unitWidth;
        float overtimeEndX = startX + (overtimeEndLong - startLong) * unitWidth;
        canvas.drawRect(overtimeStartX, baseY - DateUtils.dp2px(26), overtimeEndX, baseY - 1, paint);
        paint.setColor(Color.GRAY);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(overtimeStartText, overtimeStartX, baseY - DateUtils.dp2px(33), paint);
        canvas.drawText(overtimeEndText, overtimeEndX, baseY - DateUtils.dp2px(33), paint);
        paint.setColor(Color.parseColor("#FF8C29"));
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        String overtime = getContext().getString(R.string.overtime);
        // The band runs from baseY - 26 dp to just above baseY, so its middle is near baseY - 13
        // dp; adding half the text size to the baseline roughly centres the label vertically.
        canvas.drawText(overtime, (overtimeStartX + overtimeEndX) / 2.0f, baseY - DateUtils.dp2px(13) + textSize / 2.0f, paint);
    }


    //画线上面的0点动线
    private void drawZeroLine(Canvas canvas) {
        if (zeroLineX <= 0) {
            return;
        }
        // Uses a separate paint so the dash effect does not carry over to the shared paint used by
        // the other layers.
        Paint linePaint = new Paint();
        linePaint.setColor(Color.parseColor("#FF8C29"));
        linePaint.setStrokeWidth(strokeWidth);
        linePaint.setAntiAlias(true);
        // Pixel pattern of 10 on and 5 off, spanning 22 dp above and below the axis.
        float[] intervals = new float[]{10, 5};
        DashPathEffect dashPathEffect = new DashPathEffect(intervals, 0f);
        linePaint.setPathEffect(dashPathEffect);

        canvas.drawLine(zeroLineX, baseY - DateUtils.dp2px(22), zeroLineX, baseY + DateUtils.dp2px(22), linePaint);
        paint.setColor(Color.parseColor("#FF8C29"));
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("00:00", zeroLineX, baseY - DateUtils.dp2px(33), paint);
    }

    //画打卡点
    private void drawClockInPoints(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < clockInPoints.size(); i++) {
            try {
                String time = clockInPoints.get(i);
                //时间戳：分钟
                long clockInTimeLong = parseMinutes(time);
                // A time that fails to parse gives -1 from parseMinutes, which is below any valid
                // startLong and is skipped.
                if (startLong < 0 || endLong < startLong) {
                    continue;
                }
                if (clockInTimeLong < startLong) {
                    continue;
                }
                if (clockInTimeLong > endLong) {
                    continue;
                }

                float canvasPointX = startX + (clockInTimeLong - startLong) * unitWidth;

                paint.setColor(Color.parseColor("#ffffff"));
                // A 4 dp circle under a 3 dp one leaves a 1 dp ring around each dot.
                canvas.drawCircle(canvasPointX, baseY, DateUtils.dp2px(4), paint);
                paint.setColor(Color.parseColor("#1E6EFA"));
                canvas.drawCircle(canvasPointX, baseY, DateUtils.dp2px(3), paint);
                // Only the first and last entries by list position get an HH:mm label; middle dots
                // are unlabelled.
                if (i == 0 || i == clockInPoints.size() - 1) {
                    canvas.drawText(DateUtils.convertFormat(time, "yyyy-MM-dd HH:mm:ss", "HH:mm"), canvasPointX, baseY + DateUtils.dp2px(10) + textSize, paint);
                }
            } catch (Exception e) {
                // The exception is caught inside the loop, so one bad entry skips only its own
                // dot.
                Logger.log("TimeLineView drawPoint Exception==" + e.getMessage());
            }

        }
    }

    //画轴线
    private void drawAxis(Canvas canvas) {
        paint.setColor(Color.parseColor("#DCDFE6"));
        paint.setStrokeWidth(strokeWidth);
        // The axis stops startX short of each side, matching the margin used in every x
        // calculation.
        canvas.drawLine(startX, baseY, width - startX, baseY, paint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Later calls paint over earlier ones, so the overtime block lies above the dots and the
        // work range.
        super.onDraw(canvas);
        //轴线
        drawAxis(canvas);
        //工作时间范围
        drawWorkRange(canvas);
        //x轴0点
        drawZeroLine(canvas);
        //打卡点
        drawClockInPoints(canvas);
        //加班区间
        drawOvertime(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        height = getHeight();
        width = getWidth();
        // Sets the margin here, so a width-based calculation made before the first layout uses
        // width 0.
        startX = DateUtils.dp2px(20);
        baseY = height / 2;
        int centerX = width / 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        paint.setAntiAlias(true);
    }

    //开始时间，结束时间是yyyy-MM-dd 00:00:00 或 yyyy-MM-dd 23:59:59的时间格式，毫秒级时间戳转分钟级时间戳
    private long parseMinutes(String timeStamp) {
        try {
            // Reformatting to minutes drops the seconds before the conversion, so 08:30:59 and
            // 08:30:00 give the same minute value. The same pattern is used for parsing, so the
            // double space is consistent.
            String convert = DateUtils.convertFormat(timeStamp, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd  HH:mm");
            long mill = DateUtils.dateToMillis(convert, "yyyy-MM-dd  HH:mm");
            return mill / 1000 / 60;
        } catch (Exception e) {
            // Any parse failure gives -1, which every caller treats as out of range.
            return -1;
        }
    }

    //计算零点线x坐标
    private void computeZeroLine(String startTime, String endTime) {
        try {
            zeroLineX = -1;
            // Reduces both times to their calendar day. If the days are equal there is no midnight
            // inside the range.
            String startDay = DateUtils.convertFormat(startTime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd 00:00:00");
            String endDay = DateUtils.convertFormat(endTime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd 00:00:00");
            if (TextUtils.equals(startDay, endDay)) {
                return;
            }
            // Midnight at the start of the end day. For a range from 20:00 to 08:00 the next day,
            // that point is 240 minutes after startLong and lies strictly inside, so the line is
            // placed there.
            long zeroPoint = parseMinutes(endDay);
            if (zeroPoint <= startLong || zeroPoint >= endLong) {
                return;
            }
            zeroLineX = startX + (zeroPoint - startLong) * unitWidth;
        } catch (Exception e) {
            Logger.log("TimeLineView getZeoLineX Exception==" + e.getMessage());
        }
    }

    //传入yyyy-MM-dd 00:00:00、yyyy-MM-dd 23:59:59的时间格式
    public void setTimeLineData(String startTime, String endTime, String workTime, String offWorkTime) {
        try {
            startLong = parseMinutes(startTime);
            endLong = parseMinutes(endTime);
            if (startLong < 0 || endLong < 0) {
                return;
            }
            if (endLong <= startLong) {
                return;
            }
            // Example: width 1000 px, startX 60 and a 1440-minute range give (1000 - 120) / 1440 ≈
            // 0.611 px per minute, so a time 1080 minutes after the start lands at 60 + 660 = 720
            // px. width comes from onLayout, so call this after layout.
            unitWidth = (width - startX * 2) / (endLong * 1.0f - startLong);
            // Runs after startLong, endLong and unitWidth are set, because computeZeroLine reads
            // all three.
            computeZeroLine(startTime, endTime);
            if (!TextUtils.isEmpty(workTime) && !TextUtils.isEmpty(offWorkTime)) {
                long workTimeLong = parseMinutes(workTime);
                long offWorkTimeLong = parseMinutes(offWorkTime);
                workTimeText = DateUtils.convertFormat(workTime, "yyyy-MM-dd HH:mm:ss", "HH:mm");
                offWorkTimeText = DateUtils.convertFormat(offWorkTime, "yyyy-MM-dd HH:mm:ss", "HH:mm");
                // The work band is positioned only when both ends fall within the start-to-end
                // range.
                if (workTimeLong < startLong) {
                    return;
                }
                if (endLong < offWorkTimeLong) {
                    return;
                }
                //像素点坐标由分钟差值换算
                workX = startX + (workTimeLong - startLong) * unitWidth;
                offWorkX = startX + (offWorkTimeLong - startLong) * unitWidth;
                Logger.log("TimeLineView setTimeLineData    mWidth==" + width + "   startLong==" + startLong + "   endLong==" + endLong + "    workTimeLong==" + workTimeLong + "   offWorkTimeLong==" + offWorkTimeLong + "   unitWihth==" + unitWidth);
            } else {
                workX = -1;
                offWorkX = -1;
                Logger.log("TimeLineView setTimeLineData workTime==" + workTime + "   offWorkTime=" + offWorkTime);
            }
        } catch (Exception e) {
            Logger.log("TimeLineView setTimeLineData Exception==" + e.getMessage());
        }
    }

    public void setClockInPoints(List<String> timeList) {
        // Stores the strings as given; they are parsed only at draw time, so bad entries are
        // dropped then.
        clockInPoints.clear();
        clockInPoints.addAll(timeList);
    }

    //时间格式：yyyy-MM-dd HH:mm:ss，和开始时间，结束时间一个格式
    public void setOvertimeData(String overtimeStart, String overtimeEnd) {
        try {
            overtimeStartLong = parseMinutes(overtimeStart);
            overtimeEndLong = parseMinutes(overtimeEnd);
            // Compared against the range from setTimeLineData, so that call must come first; the
            // labels are updated only when the span fits, and drawOvertime checks the bounds
            // again.
            if (overtimeStartLong < startLong || overtimeEndLong > endLong) {
                return;
            }
            overtimeStartText = DateUtils.convertFormat(overtimeStart, "yyyy-MM-dd HH:mm:ss", "HH:mm");
            overtimeEndText = DateUtils.convertFormat(overtimeEnd, "yyyy-MM-dd HH:mm:ss", "HH:mm");
        } catch (Exception e) {
            Logger.log("TimeLineView setOverTimeData Exception==" + e.getMessage());
        }
    }
}
