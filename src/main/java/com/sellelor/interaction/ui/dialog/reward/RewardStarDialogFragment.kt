/*
 * Shows a full-screen prize star, asks for per-user gift counts when its view is built, and after
 * three seconds flies the star toward the target user's gift-count layout while shrinking it. The
 * gift-count observer fills starMap, and dismissing the dialog hands starMap to
 * RealInteraction.updateStarPrize. startMotion reveals the target views, waits briefly for layout,
 * and measures global rects to derive the translation and scale bounds. It then runs a 500 ms
 * animator whose end dismisses the dialog.
 */
package com.sellelor.interaction.ui.dialog.reward

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Matrix
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.sellelor.interaction.R
import com.sellelor.interaction.RealInteraction
import com.sellelor.interaction.data.GiftCountReq
import com.sellelor.interaction.ui.dialog.redpacket.TransparentDialogFragment
import com.sellelor.interaction.util.dp2px
import com.sellelor.interaction.vm.InteractionViewModel
import kotlinx.android.synthetic.main.gnet_dialog_reward_star.*
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.max

class RewardStarDialogFragment : TransparentDialogFragment() {
    private lateinit var interactionViewModel: InteractionViewModel
    private var userId: Long = 0L
    /**
     * Keyed by tempUserId, with the giftMap `1` and `2` values as the pair; a later entry for the
     * same id overwrites an earlier one.
     */
    private val starMap: HashMap<Long, Pair<Int, Int>> by lazy { hashMapOf<Long, Pair<Int, Int>>() }
    /**
     * Pivot for scaling, half of 225 dp in pixels; it needs a context, so it must first be read
     * while attached.
     */
    private val halfWidth by lazy {
        dp2px(requireContext(), 225) / 2f
    }
    var deltaX: Float = 0f
    var deltaY: Float = 0f
    var originScale: Float = 1f
    var targetScale: Float = 1f
    /**
     * Scale already applied to the image matrix, so each frame multiplies by scale/oldScale
     * instead of compounding the full scale.
     */
    var oldScale = 1f
    private val tmpArray = FloatArray(9)
    private var motionJob: Job? = null

    companion object {
        const val USER_ID = "USER_ID"
        var instance: RewardStarDialogFragment? = null
        fun newInstance(userId: Long): RewardStarDialogFragment {
            instance = RewardStarDialogFragment()
            val args = Bundle()
            args.putLong(USER_ID, userId)
            instance!!.arguments = args
            return instance!!
        }
    }

    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 500
        interpolator = AccelerateInterpolator()
        addUpdateListener { animator ->
            val fraction = animator.animatedValue as Float
            // Translation goes linearly from zero to the measured deltas at fraction 1.
            if (fraction in 0f..1f) {
                prize_star_view.translationX = deltaX * fraction
                prize_star_view.translationY = deltaY * fraction
                // Linear from originScale to targetScale; with origin 2, target 0.5 and fraction
                // 0.5, scale is 2 - 1.5 * 0.5 = 1.25.
                val scale = originScale - (originScale - targetScale) * fraction
                val matrix = Matrix(prize_star_view.imageMatrix)
                // Going from oldScale 2 to scale 1.25 applies a factor of 0.625 about the
                // halfWidth pivot; the resulting Y scale is read back as the new oldScale.
                matrix.postScale(scale / oldScale, scale / oldScale, halfWidth, halfWidth)
                matrix.getValues(tmpArray)
                oldScale = tmpArray[Matrix.MSCALE_Y]
                prize_star_view.imageMatrix = matrix
            }
        }
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {
            }

            // Ending the flight closes the dialog, and the dismiss override then pushes starMap.
            override fun onAnimationEnd(animation: Animator?) {
                dismiss()
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationStart(animation: Animator?) {
            }
        })
    }

    private fun getGiftCount() {
        val req = GiftCountReq(RealInteraction.getAllUserId(),
            RealInteraction.confInfo!!.tempConfId.toLong(),
            RealInteraction.confInfo!!.conferenceId.toLong())
        interactionViewModel.getGiftCount(req)
    }

    private fun startMotion() {
        val layouts = RealInteraction.getPrizeLayout(userId)
        // With no layouts for this user, the dialog closes at once, but starMap is still pushed.
        if (layouts == null) {
            dismiss()
        } else {
            val targetLayout = layouts.first
            val targetGiftCountLayout = layouts.second
            prize_star_view.clearAnimation()
            prize_star_view.scaleType = ImageView.ScaleType.MATRIX
            prize_star_text.visibility = View.GONE
            // Targets must be visible before they are measured; the 20 ms delay gives them a
            // layout pass so their rects and heights are real.
            targetLayout.visibility = View.VISIBLE
            targetGiftCountLayout.visibility = View.VISIBLE
            motionJob = MainScope().launch {
                delay(20)
                val targetAvatarRect = Rect()
                val targetIconRect = Rect()
                targetGiftCountLayout.getGlobalVisibleRect(targetAvatarRect)
                prize_star_view.getGlobalVisibleRect(targetIconRect)
                // Moves the star's centre onto the gift-count layout's centre; a layout centred at
                // x 600 and a star at x 300 gives deltaX 300.
                deltaX = (targetAvatarRect.left + targetAvatarRect.right) / 2f - (targetIconRect.left + targetIconRect.right) / 2f
                deltaY = (targetAvatarRect.top + targetAvatarRect.bottom) / 2f - (targetIconRect.top + targetIconRect.bottom) / 2f
                val targetHeight = prize_star_view.height
                val originHeight = targetGiftCountLayout.height
                val matrix = prize_star_view.imageMatrix
                val values = FloatArray(9)
                matrix.getValues(values)
                oldScale = max(values[Matrix.MSCALE_X], values[Matrix.MSCALE_Y])
                originScale = oldScale
                // Here targetHeight is the star's height and originHeight is the layout's; a 40 px
                // layout, a 400 px star and origin 1.5 give 0.1 * 1.5 = 0.15.
                targetScale = originHeight.toFloat() / targetHeight
                targetScale *= originScale
                animator.start()
            }
        }
    }

    private fun subscribeUI() {
        // The view model is activity-scoped, so clearing it keeps a previous dialog's list from
        // filling starMap; the null it delivers is skipped by the empty check.
        interactionViewModel.giftCountLiveData.value = null
        interactionViewModel.giftCountLiveData.observe(this, Observer { giftList ->
            if (!giftList.isNullOrEmpty()) {
                giftList.forEach { userGift ->
                    starMap[userGift.user.tempUserId.toLong()] = Pair(userGift.giftMap.`1`, userGift.giftMap.`2`)
                }
            }
        })
    }

    private fun updateStarPrize() {
        RealInteraction.updateStarPrize(starMap)
    }

    override fun dismiss() {
        super.dismiss()
        updateStarPrize()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        interactionViewModel = ViewModelProvider(requireActivity())[InteractionViewModel::class.java]
        if (arguments != null) {
            userId = requireArguments().getLong(USER_ID, 0)
        }
        instance = this
        subscribeUI()
        setStyle(STYLE_NORMAL, R.style.Dialog_FullScreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Runs on every view creation, so a recreated view asks again.
        getGiftCount()
        return inflater.inflate(R.layout.gnet_dialog_reward_star, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The star stays in place for three seconds before it flies.
        motionJob = MainScope().launch {
            delay(3000)
            startMotion()
        }
    }

    override fun onDestroyView() {
        motionJob?.cancel()
        // Listeners are removed first because cancelling a running animator also reports its end,
        // which would call dismiss during teardown.
        animator.removeAllListeners()
        animator.cancel()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Clears the shared reference only if a newer instance has not already replaced it.
        if (instance === this) instance = null
        super.onDestroy()
    }
}
