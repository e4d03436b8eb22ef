/*
 * Paints a sweeping highlight band. onSizeChanged builds a gradient shader, which is positioned
 * through mGradientMatrix. An endless two-second animator runs between attach and detach, and its
 * update listener is given this view.
 */
package com.libExtention.View;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import unnamed.GradientShimmerAnimatorListener;

public class LightningView extends View {
    public LinearGradient mGradient;
    public Matrix mGradientMatrix;
    public int mViewWidth;
    public int mViewHeight;
    public float mTranslateX;
    public float mTranslateY;
    private final Paint mPaint = new Paint();
    private ValueAnimator mAnimator;

    public LightningView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewWidth = w;
        mViewHeight = h;
        // The gradient runs diagonally from the top-left corner to half the width at the bottom
        // edge, going transparent, white at 0x99 alpha, then transparent. CLAMP keeps everything
        // outside the band clear.
        mGradient = new LinearGradient(0, 0, w / 2f, h,
                new int[]{0x00FFFFFF, 0x99FFFFFF, 0x00FFFFFF}, null, Shader.TileMode.CLAMP);
        mGradientMatrix = new Matrix();
        // The band starts two widths to the left, for example -400 px on a 200 px wide view, so
        // nothing shows until the matrix moves it.
        mGradientMatrix.setTranslate(-2 * w, 0);
        mGradient.setLocalMatrix(mGradientMatrix);
        mPaint.setShader(mGradient);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A new animator is created on each attach and runs from 0 to 1 every 2000 ms forever;
        // onDetachedFromWindow cancels it so it stops once the view is detached.
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(2000);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.addUpdateListener(new GradientShimmerAnimatorListener(this));
        mAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        mAnimator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Fills the whole view with the shader paint, so only the band's visible part shows.
        canvas.drawRect(0, 0, mViewWidth, mViewHeight, mPaint);
    }
}
