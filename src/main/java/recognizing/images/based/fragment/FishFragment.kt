/*
 * Shows a tappable fish and stick that keep a persistent tap count, with a button to reset it.
 * Each tap runs tapFish then showDescribeText: tapFish swings the stick, plays the loaded tone,
 * increments "count" in the "record" PrefStore and posts a CountEvent; showDescribeText vibrates
 * and floats a caption upward. Because this fragment subscribes to CountEvent, each posted event
 * also reaches refresh, which redraws the count. tickTask can repeat taps on a Handler, and the
 * fragment cancels it in onDestroy and when hidden. initView must run before any tap, since it
 * creates prefs and soundPool and registers with EventBus.
 */
package recognizing.images.based.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool
import android.os.Handler
import android.os.Vibrator
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.RotateAnimation
import android.view.animation.TranslateAnimation
import android.widget.Toast

import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction

import enavzw.fayqdv.com.lpbsmi.one.R

import kotlinx.android.synthetic.main.fragment_fish.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.support.v4.startActivity

import recognizing.images.based.activity.FishSettingActivity
import recognizing.images.based.ad.AdFragment
import recognizing.images.based.model.CountEvent
import recognizing.images.based.model.PrefStore

/**
 * Setting preferences are read on every tap, so changes made in FishSettingActivity apply without
 * reloading.
 */
class FishFragment : AdFragment() {

    private var prefs: PrefStore? = null
    private var soundPool: SoundPool? = null

    private var soundId = 0

    private var running = false
    /**
     * Delay in milliseconds between automatic taps posted by tickTask.
     */
    private var interval = 1000L

    private val handler = Handler()

    // Repeats a tap at the current interval while auto mode is running
    private val tickTask = object : Runnable {
        override fun run() {
            tapFish()
            showDescribeText()
            handler.postDelayed(this, interval)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_fish
    }

    override fun initView() {
        super.initView()

        showBannerAd(fb_ad_container)
        prefs = PrefStore(context, "record")

        soundPool = SoundPool.Builder().setMaxStreams(10).setAudioAttributes(
            AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build()
        ).build()
        // The id returned here is what tapFish passes to play; -1 is kept when soundPool is null.
        soundId = soundPool?.load(mActivity, R.raw.tone1, 0) ?: -1

        bindClickListeners()

        // Confirming the dialog writes 0 to "count", then posts a CountEvent so any other
        // subscriber redraws, and refreshes this view directly.
        btnClear.setOnClickListener {
            val builder = QMUIDialog.MessageDialogBuilder(activity)
            builder.setMessage("\u786e\u5b9a\u8981\u6e05\u96f6\u5417")
            builder.addAction("\u53d6\u6d88", DismissAction)
                .addAction(
                    0,
                    "\u786e\u5b9a",
                    QMUIDialogAction.ACTION_PROP_NEGATIVE,
                    object : QMUIDialogAction.ActionListener {
                        override fun onClick(dialog: QMUIDialog, index: Int) {
                            Toast.makeText(
                                this@FishFragment.activity,
                                "\u6e05\u96f6\u6210\u529f",
                                Toast.LENGTH_SHORT
                            )
                                .show()
                            prefs!!.putInt("count", 0)
                            EventBus.getDefault().post(CountEvent())
                            updateCountView()
                            dialog.dismiss()
                        }
                    })
                .show()
        }

        btnStyle1.setOnClickListener {
            togFish.setImageResource(R.mipmap.fish_icon01)
        }

        btnStyle2.setOnClickListener {
            togFish.setImageResource(R.mipmap.fish_icon02)
        }

        btnStyle3.setOnClickListener {
            togFish.setImageResource(R.mipmap.fish_icon03)
        }
        // Registered last in initView and unregistered in onDestroyView, so a recreated view
        // registers again without a duplicate subscription.
        EventBus.getDefault().register(this)
    }

    override fun runPendingAction() {
        // AdFragment calls this when the interstitial shown by btnSetting's click ends.
        btnSetting.post {
            // Posting to btnSetting's queue defers starting the activity until the current UI work
            // finishes.
            startActivity<FishSettingActivity>()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacks(tickTask)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        // The pool is released with the view and nulled, so the safe calls in tapFish play nothing
        // if it is reached afterwards.
        soundPool?.release()
        soundPool = null
    }

    @SuppressLint("SetTextI18n")
    private fun updateCountView() {
        // "isshowcount" defaults to true; INVISIBLE rather than GONE keeps the layout space
        // reserved when the count is hidden.
        if (prefs!!.getBoolean("isshowcount", true)) {
            tv_count.visibility = View.VISIBLE
            tv_count.text =
                prefs?.getInt("count", 0).toString()
        } else {
            tv_count.visibility = View.INVISIBLE
        }
    }

    private fun tapFish() {
        // The pivot is the view's left edge at its bottom, so the stick swings 15 degrees about
        // its lower-left corner over 200 ms and snaps back because fillAfter is false.
        val rotate =
            RotateAnimation(0f, 15f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f)
        rotate.duration = 200L
        rotate.fillAfter = false
        togStick.startAnimation(rotate)

        val volume = prefs!!.getInt(
            "volume",
            10
        )
        // Volume is stored as 0..10 style steps; the default 10 gives full 1.0 gain, a stored 5
        // gives 0.5 on both channels.
        soundPool?.play(soundId, volume * 0.1f, volume * 0.1f, 0, 0, 1f)
        // The count is read and rewritten in prefs on each tap, so it persists across launches.
        val count = prefs!!.getInt("count", 0)
        prefs!!.putInt("count", count + 1)
        updateCountView()
        EventBus.getDefault().post(CountEvent())
    }

    private fun showDescribeText() {
        if (prefs!!.getBoolean("isvibrate", true)) {
            val vibrator = mActivity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            vibrator.vibrate(500)
        }

        // The caption text is set before the "isshowtext" check, so it is updated even when the
        // animation is skipped.
        tv_describe.text = prefs!!.getString(
            "describe",
            "\u529f\u5fb7 +1"
        )

        if (!prefs!!.getBoolean("isshowtext", true)) return

        // Made visible here because the previous animation's end callback leaves it GONE.
        tv_describe.visibility = View.VISIBLE

        val set = AnimationSet(true)
        set.repeatCount = 1

        val alphaAnim = AlphaAnimation(1f, 0f)
        alphaAnim.duration = 500L
        alphaAnim.fillAfter = true
        set.addAnimation(alphaAnim)

        // Moves the caption 100 pixels upward while the alpha animation fades it out over the same
        // 500 ms.
        val translateAnim = TranslateAnimation(0f, 0f, 0f, -100f)
        translateAnim.duration = 500L
        translateAnim.setInterpolator(mContext, android.R.anim.cycle_interpolator)
        translateAnim.fillAfter = true
        translateAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                // Hides the caption once the float finishes so it does not stay on screen between
                // taps.
                tv_describe.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })

        set.addAnimation(translateAnim)

        tv_describe.startAnimation(set)
    }

    @SuppressLint("SetTextI18n")
    private fun bindClickListeners() {
        updateCountView()

        togStick.setOnClickListener {
            // When running is true a tap cancels the pending tickTask instead of tapping.
            if (!running) {
                tapFish()
                showDescribeText()
            } else {
                handler.removeCallbacks(tickTask)
            }
        }

        togFish.setOnClickListener {
            if (!running) {
                tapFish()
                showDescribeText()
            } else {
                handler.removeCallbacks(tickTask)
            }
            // Clearing the flag here means the next tap on the fish is handled manually.
            running = false
        }

        btnSetting.setOnClickListener {
            // The settings screen opens from runPendingAction once AdFragment is done with the
            // interstitial.
            showInterstitialAd()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(event: CountEvent) {
        updateCountView()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Stops automatic taps when the fragment is no longer visible to the user.
        if (!isVisibleToUser) {
            handler.removeCallbacks(tickTask)
        }
    }
}
