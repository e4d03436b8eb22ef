/*
 * Moves a LightningView's gradient on each animation frame by translating its matrix from the
 * animated progress, then redraws the view.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.libExtention.View.LightningView;

public class GradientShimmerAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final LightningView view;

    public GradientShimmerAnimatorListener(LightningView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values, or this cast fails.
        float progress = (Float) animation.getAnimatedValue();
        // Progress 0 to 1 sweeps X from minus twice the width to plus twice it; with width 100,
        // progress 0.5 gives 0 and progress 1 gives 200, while Y runs from 0 to the height.
        this.view.mTranslateX = 4 * this.view.mViewWidth * progress - 2 * this.view.mViewWidth;
        this.view.mTranslateY = this.view.mViewHeight * progress;
        if (this.view.mGradientMatrix != null) {
            this.view.mGradientMatrix.setTranslate(this.view.mTranslateX, this.view.mTranslateY);
        }

        if (this.view.mGradient != null) {
            this.view.mGradient.setLocalMatrix(this.view.mGradientMatrix);
        }

        this.view.invalidate();
    }
}
