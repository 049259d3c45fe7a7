/*
 * Runs short animations on single Views: alpha fades, a scale pulse, translate slides and
 * animations loaded from XML resources. Some methods also change visibility, either before the
 * animation so it can be drawn or in an end listener so the view stays on screen while it plays.
 * show and hide return early when the view is already in the state they aim for, and pulse chains
 * a grow into a shrink through PulseListener.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import tw.com.lorvinix.model.data.callApiParameter.request.Visibility

class ViewAnimator {

    /**
     * Visibility is left as it is, so on an INVISIBLE or GONE view this fade is not seen; use show
     * to make the view visible first.
     */
    fun fadeIn(target: View) {
        val animation: Animation = AlphaAnimation(0f, 1f)
        animation.interpolator = AccelerateInterpolator()
        animation.duration = 500
        // Every callback is empty, so the fade changes nothing once it ends and the view keeps its
        // normal alpha.
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {

            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })
        target.startAnimation(animation)
    }

    fun show(target: View, animationDuration:Int) {
        if (target.visibility == View.VISIBLE) {
            //already visible doing nothing
            return
        }
        // Set before the fade starts, because a view that is not visible is not drawn and the fade
        // would not be seen.
        target.visibility = View.VISIBLE

        val animation: Animation = AlphaAnimation(0f, 1f)
        animation.interpolator = AccelerateInterpolator()
        animation.duration = animationDuration.toLong()
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {

            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })
        target.startAnimation(animation)
    }

    /**
     * Visibility is not changed and fillAfter is not set, so when the fade ends the view is drawn
     * fully opaque again; hide keeps it hidden.
     */
    fun fadeOut(target: View) {
        val animation: Animation = AlphaAnimation(1f, 0f)
        animation.interpolator = AccelerateInterpolator()
        animation.duration = 500
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {

            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })
        target.startAnimation(animation)
    }


    /**
     * The default leaves the view INVISIBLE; the chosen value is applied through its asInt form
     * when the fade ends.
     */
    fun hide(target: View, animationDuration:Int, visibility:Visibility = Visibility.INVISIBLE) {
        // Either hidden state counts as done, so a GONE view is not switched to INVISIBLE or faded
        // again.
        if (target.visibility == View.GONE || target.visibility == View.INVISIBLE) {
            //already invisible doing nothing
            return
        }
        val animation: Animation = AlphaAnimation(1f, 0f)
        animation.interpolator = AccelerateInterpolator()
        animation.duration = animationDuration.toLong()
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {

                // Set only here, after the fade, so the view stays visible while it fades out.
                target.visibility = visibility.asInt
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })
        target.startAnimation(animation)
    }

    fun pulse(target: View) {
        val growAnim = AnimationSet(true)
        val grow = ScaleAnimation(
            1f, 1.1f, 1f, 1.1f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        growAnim.addAnimation(grow)
        growAnim.duration = 200
        growAnim.interpolator = AccelerateInterpolator()
        // fillAfter keeps the view at 1.1 after the 200 ms grow, so there is no jump before the
        // shrink begins.
        growAnim.fillAfter = true
        // The 1.1 passed here must match the grow's end scale, because the shrink starts from
        // currentScale.
        growAnim.setAnimationListener(PulseListener(1.1f,target))
        target.startAnimation(growAnim)
    }

    private class PulseListener(
        private val currentScale:Float,
        private val target:View
    ) : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {

        }

        /**
         * Runs once the grow ends and starts a 600 ms decelerating shrink from currentScale back
         * to 1, so a pulse lasts about 800 ms in all.
         */
        override fun onAnimationEnd(animation: Animation?) {
            val shrinkAnim = AnimationSet(true)
            val shrink = ScaleAnimation(
                currentScale,
                1f,
                currentScale,
                1f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            )
            shrinkAnim.addAnimation(shrink)
            shrinkAnim.duration = 600
            shrinkAnim.interpolator = DecelerateInterpolator()
            shrinkAnim.fillAfter = false
            target.startAnimation(shrinkAnim)
        }

        override fun onAnimationRepeat(animation: Animation?) {

        }

    }


    /**
     * Showing makes mask and target visible at once and then animates the target; hiding plays the
     * other animation first and leaves visibility to MaskHideListener.
     */
    fun toggleWithMask(target: View, mask: View, isShow: Boolean, context: Context) {
        if (isShow) {
            mask.visibility = View.VISIBLE
            target.visibility = View.VISIBLE
            target.startAnimation(
                AnimationUtils.loadAnimation(
                    context,
                    R.anim.slide_out_to_top
                )
            )
        } else {
            val a = AnimationUtils.loadAnimation(context, R.anim.slide_in_from_top)
            a.setAnimationListener(MaskHideListener(mask,target))
            target.startAnimation(a)
        }
    }

    private class MaskHideListener(private val mask:View,private val target:View) : Animation.AnimationListener{
        override fun onAnimationRepeat(animation: Animation) {

        }

        override fun onAnimationEnd(animation: Animation) {
            mask.visibility = View.GONE
            target.visibility = View.GONE
        }

        override fun onAnimationStart(animation: Animation) {

        }

    }


    /**
     * These three helpers only start one of two XML animations by the flag; none changes
     * visibility.
     */
    fun animateSlideLeft(isIn: Boolean, view: View, context: Context?) {
        if (isIn) {
            view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_in_from_right))
        } else {
            view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_out_to_right))
        }
    }

    fun animateSlideUp(isIn: Boolean, view: View, context: Context?) {
        if (isIn) {
            view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_in_from_bottom))
        } else {
            view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_out_to_bottom))
        }
    }

    fun animateZoom(isZoomIn: Boolean, view: View, context: Context?) {
        if (isZoomIn) {
            view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.zoom_in))
        } else {
            view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.zoom_out))
        }
    }

    fun slideInFromRight(target: View, animDuration:Int) {
        target.visibility = View.VISIBLE
        val anim = AnimationSet(true)

        // Starts one view width to the right, read from target.width; a view with no width yet
        // gives 0 and only fades in.
        val slideIn = TranslateAnimation(target.width.toFloat(), 0f, 0f, 0f)

        slideIn.interpolator = AccelerateInterpolator()
        slideIn.duration = animDuration.toLong()
        anim.addAnimation(slideIn)

        val fadeInAnimation = AlphaAnimation(0f, 1f)
        fadeInAnimation.duration = animDuration.toLong()
        fadeInAnimation.interpolator = AccelerateInterpolator()
        anim.addAnimation(fadeInAnimation)

        target.startAnimation(anim)

    }

    fun slideOutToRight(target: View, animDuration:Int) {
        val anim = AnimationSet(true)

        val slideOut = TranslateAnimation(0f, target.width.toFloat(), 0f, 0f)
        slideOut.interpolator = AccelerateInterpolator()
        // The slide runs 200 ms longer than the fade, for example animDuration 300 gives a 500 ms
        // slide and a 300 ms fade.
        slideOut.duration = (animDuration + 200).toLong()
        anim.addAnimation(slideOut)


        val fadeOutAnimation = AlphaAnimation(1f, 0f)
        fadeOutAnimation.interpolator = AccelerateInterpolator()
        fadeOutAnimation.duration = animDuration.toLong()
        // The listener sits on the fade, not on the set, so GONE follows the end of the shorter
        // fade rather than the slide.
        fadeOutAnimation.setAnimationListener(SlideOutListener(target))
        anim.addAnimation(fadeOutAnimation)

        target.startAnimation(anim)
    }


    private class SlideOutListener(private val target: View) : Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation) {

        }

        override fun onAnimationEnd(animation: Animation) {
            target.visibility = View.GONE
        }

        override fun onAnimationStart(animation: Animation) {

        }

    }
}
