/*
 * Custom view that fills the upper half of an ellipse, spanning the view's width and arcHeight
 * pixels tall, with a left-to-right gradient. The constructor reads arcHeight, bgColor and lgColor
 * from the ArcView styleable, onMeasure records the size, onSizeChanged rebuilds the gradient
 * shader for the new width, and onDraw paints the arc with that shader.
 */
package com.melnevel.globalapp.uic;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.melnevel.globalapp.R;

public class ArcView extends View {

    private Paint mPaint;
    private int lgColor;//渐变色的结束色
    private LinearGradient linearGradient;
    private int mWidth; // 控件的宽度
    private int mHeight; // 控件的高度

    private int mArcHeight; // 圆弧的高度
    private int mBgColor; // 控件的背景色

    public ArcView(Context context) {
        this(context, null);
    }

    public ArcView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ArcView);
        mArcHeight = typedArray.getDimensionPixelSize(R.styleable.ArcView_arcHeight, 0);
        mBgColor = typedArray.getColor(R.styleable.ArcView_bgColor, Color.parseColor("#FF3C1F"));
        // Without lgColor the gradient runs from bgColor to itself, a solid fill; bgColor defaults
        // to #FF3C1F and arcHeight to 0, which draws nothing.
        lgColor = typedArray.getColor(R.styleable.ArcView_lgColor, mBgColor);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);


        typedArray.recycle();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Rebuilt on every size change because the gradient's end x is tied to the measured width.
        linearGradient = new LinearGradient(0, 0, getMeasuredWidth(), 0,
                mBgColor, lgColor, Shader.TileMode.CLAMP);
        mPaint.setShader(linearGradient);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The shader set in onSizeChanged takes precedence over this solid color; the oval is
        // mWidth by mArcHeight, and starting at 180 degrees with a 180 sweep fills its top half
        // closed by the chord, e.g. width 1080 and arcHeight 40 fill a dome 20 px tall.
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mBgColor);

        // 绘制上半部分圆弧(起始角与扫过角均为角度值)
        canvas.drawArc(new RectF(0, 0, mWidth, mArcHeight), 180, 180, false, mPaint);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // Only EXACTLY specs update the stored size; AT_MOST or UNSPECIFIED keep the previous
        // value, which starts at 0, so the view needs exact dimensions to show.
        if (widthMode == MeasureSpec.EXACTLY) {
            mWidth = widthSize;
        }
        if (heightMode == MeasureSpec.EXACTLY) {
            mHeight = heightSize;
        }

        setMeasuredDimension(mWidth, mHeight);
    }
}
