/*
 * Draws a line chart of StatisticsInfo values onto the view's canvas, with a grid, value labels
 * and a border. initStatisticsLineView stores the data and scale, and onDraw reads them each
 * frame. Drawing runs in a fixed order: the y grid, then the x ticks, which also fill the x
 * positions; then getPoints turns values into screen points in mPoints. Straight or curved
 * segments come next, then markers with value labels, then the outer frame. A single Paint is
 * shared by every step, so each step resets the color and sometimes the width or alignment it
 * needs.
 */
package com.torvodor.yoop.zdb.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.torvodor.commonutils.ResolutionUnit;
import com.torvodor.commonutils.StringUtil;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.TempletApplication;
import com.torvodor.yoop.zdb.model.StatisticsInfo;

import java.util.ArrayList;

public class StatisticsLineView extends View {

    private ArrayList<StatisticsInfo> infoPoint; // 点的数据
    private int yaverage;  // Y轴每格刻度值
    private int unit; // Y轴单位分割数
    /**
     * realheight is refreshed from getHeight on every draw; a zero background color or resource
     * means none is applied.
     */
    private int realheight, backgroundColor, backgroundResid; // 高
    private int xLiftMargint; // X轴左边间距
    private String xWord, yWord;//X、Y轴单位标题
    //折线风格
    private LineStyle mstyle = LineStyle.Line;
    /**
     * Replaced on each draw by getPoints and then read by drawCirclePointAndWord, so markers
     * always match the segments just drawn.
     */
    private Point[] mPoints = new Point[30];
    /**
     * Appended to every y-axis label text; it stays empty unless set elsewhere.
     */
    String yUnit = "";
    private Context context;

    /**
     * Curve makes onDraw join points with drawscrollline, and Line makes it use drawline.
     */
    public enum LineStyle {Line, Curve}

    ;

    public StatisticsLineView(Context context) {
        super(context);
        this.context = context;
    }

    public StatisticsLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

    }

    public StatisticsLineView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }


    /**
     * 初始化数据
     *
     * @param yaverage
     */
    public void initStatisticsLineView(ArrayList<StatisticsInfo> infoPoint, int yaverage, int unit,
                                       String xWord, String yWord, int xLiftMargint, LineStyle linestyle) {

        // The list is kept by reference, so later changes to it show up on the next redraw.
        this.infoPoint = infoPoint;
        this.yaverage = yaverage;
        this.unit = unit;
        this.xWord = xWord;
        this.yWord = yWord;
        this.xLiftMargint = xLiftMargint;
        this.mstyle = linestyle;
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The resource background is applied after the color, so it wins when both are set.
        if (backgroundColor != 0) setBackgroundColor(backgroundColor);
        if (backgroundResid != 0) setBackgroundResource(backgroundResid);
        realheight = this.getHeight();
        int width = this.getWidth();

        // Keeps the per-tick value positive, so the ratio below never divides by zero; the field
        // itself is overwritten.
        if (yaverage <= 0) yaverage = 1;

        double ratio;//比例
        int yPart;//y轴每格高度
        // Nothing is drawn until unit is nonzero, for example before initStatisticsLineView has
        // run.
        if (unit == 0) return;//数据源有问题，不绘制
        // The height is split into unit+1 bands, e.g. a height of 600 with unit 5 gives yPart 100.
        yPart = realheight / (unit + 1);

        double dyPart = Double.valueOf(yPart);//y轴每格高度
        // Pixels per data unit; with yPart 100 and yaverage 20 the ratio is 5.0.
        ratio = dyPart / yaverage;

        Resources res = null;
        if (TempletApplication.getInstance() != null)
            res = TempletApplication.getInstance().getResources();
        // Colors and sizes come from the application singleton's resources; the draw stops if they
        // are unavailable.
        if (res == null) return;

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(res.getColor(R.color.color_999999));
        paint.setStrokeWidth(3); // 内部线宽
        //Typeface中NORMAL,BOLD,ITALIC和BOLD_ITALIC代表常规、粗体、斜体和粗斜体。
        Typeface typeface = Typeface.defaultFromStyle(Typeface.NORMAL);
        paint.setTypeface(typeface);
        int textSize = res.getDimensionPixelSize(R.dimen.font_size_small);
        //1 画 Y轴[★★★★★★✦]点和文字
        drawYpointAndWord(res, canvas, paint, yPart, xLiftMargint, width, unit, textSize);
        //2 画 X轴[★★★★★★✦]点和文字
        ArrayList<Integer> xlist = new ArrayList<Integer>();
        // The baseline sits half a band above the bottom, matching the lowest grid line; 600 -
        // 100/2 gives 550.
        int startY = realheight - yPart / 2;
        paint.setColor(Color.WHITE);
        // drawXpointAndWord fills xlist with one x position per entry, and getPoints below depends
        // on it.
        drawXpointAndWord(res, canvas, paint, xLiftMargint, startY, yPart, width, xlist, textSize);

        //3 画 线图和点[★★★★★★★★]
        // 算出所有坐标点，
        mPoints = getPoints(infoPoint, xlist, startY, ratio);

        paint.setColor(res.getColor(R.color.color_c81622));
        int strokeWidth = ResolutionUnit.dip2px(context, 3f);
        paint.setStrokeWidth(strokeWidth); // 折线宽
        if (mstyle == LineStyle.Curve) {
            drawscrollline(mPoints, canvas, paint);
        } else {
            drawline(mPoints, canvas, paint);
        }
        //4 画 点和文字[★★★★★★]
        int radius = ResolutionUnit.dip2px(context, 7f);
        String[] word = new String[infoPoint.size()];
        // This only runs with at least two entries. The check itself has no effect.
        if (infoPoint.size() > 1 && StringUtil.isBlank(infoPoint.get(1).getxWord())) {
        }
        for (int i = 0; i < word.length; i++) {
            // Labels show the integer part of each value, the same truncation getPoints uses for
            // the height.
            word[i] = "" + infoPoint.get(i).getValue().intValue();
        }
        // The paint's text alignment is still CENTER from drawXYWord, so each value label is
        // centered on its point's x.
        drawCirclePointAndWord(canvas, startY, paint, radius, word, textSize);
        // 5绘制坐标轴外框
        paint.setColor(res.getColor(R.color.color_999999));
        paint.setStrokeWidth(2); // 外框线宽
        drawViewRectLine(canvas, paint, width);
    }

    /**
     * 用三次贝塞尔曲线连接各点
     *
     * @param points
     * @param canvas
     * @param paint
     */
    private void drawscrollline(Point[] points, Canvas canvas, Paint paint) {
        Point startp = new Point();
        Point endp = new Point();
        // Each adjacent pair becomes its own path; with fewer than two points the loop does not
        // run.
        for (int i = 0; i < points.length - 1; i++) {
            startp = points[i];
            endp = points[i + 1];
            // Both control points sit at the horizontal midpoint, one at each end's height. Every
            // segment therefore leaves and enters its points horizontally, which gives a smooth S
            // shape.
            int wt = (startp.x + endp.x) / 2;
            Point p3 = new Point();
            Point p4 = new Point();
            p3.y = startp.y;
            p3.x = wt;
            p4.y = endp.y;
            p4.x = wt;

            Path path = new Path();
            path.moveTo(startp.x, startp.y);
            path.cubicTo(p3.x, p3.y, p4.x, p4.y, endp.x, endp.y);
            canvas.drawPath(path, paint);
        }

    }

    /**
     * Computes y as startY minus value times ratio. With startY 550 and ratio 5.0, a value of 40
     * maps to 550 - 200 = 350. x is taken from xlist at the same index, so xlist needs at least as
     * many entries as infoPoint.
     */
    private Point[] getPoints(ArrayList<StatisticsInfo> infoPoint, ArrayList<Integer> xlist, int startY, double ratio) {

        Point[] points = new Point[infoPoint.size()];
        for (int i = 0; i < infoPoint.size(); i++) {
            StatisticsInfo info = infoPoint.get(i);
            double d = info.getValue().intValue() * ratio;
            int ph = startY - (int) d;
            points[i] = new Point(xlist.get(i), ph);
        }
        return points;
    }

    private void drawline(Point[] points, Canvas canvas, Paint paint) {
        Point startp = new Point();
        Point endp = new Point();
        // Draws one straight segment per adjacent pair, n-1 segments for n points.
        for (int i = 0; i < points.length - 1; i++) {
            startp = points[i];
            endp = points[i + 1];
            Log.i("", "startp.x:" + startp.x + " startp.y:" + startp.y + " endp.x:" + endp.x + " endp.y:" + endp.y);
            //消除折线尖角
            PaintFlagsDrawFilter pfd = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
            canvas.setDrawFilter(pfd);
            canvas.drawLine(startp.x, startp.y, endp.x, endp.y, paint);
        }
    }

    /**
     * ★★★★★★1 画 Y轴[★★★★★★✦]点和文字
     *
     * @param canvas
     * @param paint
     * @param yPart
     * @param xLiftMargint
     * @param width
     */
    private void drawYpointAndWord(Resources res, Canvas canvas, Paint paint, int yPart, int xLiftMargint, int width, int scale, int textSize) {
        // Draws unit+1 horizontal lines from the bottom upward. With realheight 600 and yPart 100,
        // i=0 gives y 550 and i=5 gives y 50.
        for (int i = 0; i < scale + 1; i++) {
            int y = realheight - yPart * i - yPart / 2;
            // The color is reset to white on each pass because drawXYWord leaves the paint gray.
            paint.setColor(Color.WHITE);
            canvas.drawLine(xLiftMargint, y, width, y, paint);
            // Label i reads i times the per-tick value plus yUnit, e.g. 0, 20, 40 for a tick value
            // of 20.
            String word = ((getYunit() * i) + yUnit);
            drawXYWord(res, word, xLiftMargint / 2, y, canvas, paint, textSize);
        }
    }

    /**
     * Returns yaverage unchanged, which is the per-tick value after onDraw's clamp.
     */
    private int getYunit() {
        String iy;
        int v = yaverage;
        iy = String.valueOf(yaverage);
        int length = iy.length();
        return v;

    }

    /**
     * ★★★★★★2 画 X轴[★★★★★★✦]点和文字
     *
     * @param canvas
     * @param paint
     * @param xLiftMargint
     * @param width
     */
    private void drawXpointAndWord(Resources res, Canvas canvas, Paint paint, int xLiftMargint, int height, int hpart, int width, ArrayList<Integer> xlist, int textSize) {
        // The width right of the margin is split evenly across the entries. Width 1000, margin 100
        // and 9 entries give xPart 100 and x values of 100, 200, …, 900. The entry list must not
        // be empty for this division.
        int xPart = (width - xLiftMargint) / (infoPoint.size());
        for (int i = 0; i < infoPoint.size(); i++) {
            int x = xLiftMargint + xPart * i;
            xlist.add(x);
            // Each tick is a short 6dp mark ending at the baseline; the first one spans from the
            // top and serves as the y axis.
            int sy = height - ResolutionUnit.dip2px(context, 6f);
            if (i == 0) {
                sy = 0;
            }
            int ey = height;
            paint.setColor(Color.WHITE);
            String word = "";
            canvas.drawLine(x, sy, x, ey, paint);
            if (StringUtil.isBlank(infoPoint.get(i).getxWord())) {
                word = "";
            } else {
                word = infoPoint.get(i).getxWord();
            }
            // The label is placed a quarter band right of the tick and a third of a y band below
            // the baseline.
            drawXYWord(res, word, x + xPart / 4, ey + hpart / 3, canvas, paint, textSize);
        }
    }

    /**
     * ★★★★★★★★4 画 点和文字[★★★★★★★★]
     *
     * @param canvas
     * @param paint
     * @param startY
     * @param radius
     * @param word
     * @param textSize
     */
    private void drawCirclePointAndWord(Canvas canvas, int startY, Paint paint, int radius, String[] word, int textSize) {
        int Y0 = startY;
        // Reads mPoints, so it must run after onDraw has stored getPoints' result there.
        for (int i = 0; i < mPoints.length; i++) {
            Resources res = TempletApplication.getInstance().getResources();
            paint.setColor(res.getColor(R.color.color_f0f5f7));
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(mPoints[i].x, mPoints[i].y, radius, paint);
            // The bitmap's top-left corner is offset by half the radius up and left from the
            // point.
            Bitmap dot = BitmapFactory.decodeResource(getResources(),
                    R.drawable.statstic_dot);
            canvas.drawBitmap(dot, mPoints[i].x - radius / 2, mPoints[i].y - radius / 2, null);
            int next = i + 1;
            // For the last point, next clamps to itself, so the comparison below is false and only
            // the baseline check applies.
            if (next >= mPoints.length - 1) {
                next = mPoints.length - 1;
            }
            int yd = ResolutionUnit.dip2px(context, 20f);
            // By default the label goes 20dp below the point. If the next point lies lower on
            // screen, the label moves 12dp above so the outgoing segment doesn't cover it.
            if (mPoints[i].y < mPoints[next].y) {
                yd = -ResolutionUnit.dip2px(context, 12f);

            }
            // A label that would fall below the baseline is moved above the point as well.
            if (mPoints[i].y + yd > Y0) {
                yd = -ResolutionUnit.dip2px(context, 12f);
            }
            paint.setColor(res.getColor(R.color.color_c81622));
            paint.setTextSize(textSize);
            canvas.drawText(word[i], mPoints[i].x, mPoints[i].y + yd,
                    paint);
        }
    }

    /**
     * ★★★★★★5绘制坐标轴外框
     *
     * @param canvas
     * @param paint
     * @param width
     */
    private void drawViewRectLine(Canvas canvas, Paint paint, int width) {
        // Left edge, right edge and bottom edge of the frame; the bottom line is drawn at the
        // view's full height, below the chart baseline.
        canvas.drawLine(0, 0, 2, realheight, paint);// Y轴
        canvas.drawLine(width - 2, 0, width, realheight, paint);// 右边框

        canvas.drawLine(0, realheight, width, realheight, paint);// X轴
    }

    /**
     * 画图中y和x 轴的单位
     *
     * @param word
     * @param canvas
     * @param paint
     */
    private void drawXYWord(Resources res, String word, int x, int y, Canvas canvas, Paint paint, int textSize) {
        paint.setTextSize(textSize);
        paint.setColor(res.getColor(R.color.color_999999));
        // Center alignment makes x the label's midpoint, and it stays set on the shared paint
        // after this call.
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(word, x, y, paint);
    }

}
