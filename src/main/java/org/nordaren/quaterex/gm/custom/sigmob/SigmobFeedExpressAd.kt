/*
 * Wraps one Sigmob native ad record as an express-style mediation native ad. The constructor
 * inflates a fixed layout, fills the icon, title, description, channel logo and call-to-action
 * from the ad data, and registers the view with the Sigmob SDK for click, exposure, video and
 * dislike events. Each SDK callback is logged with the given prefix and forwarded to the matching
 * call* method of the mediation base class. All binding happens during construction, so the host
 * can take the prepared view from getExpressView at any time, and render only reports sizes.
 */
package org.nordaren.quaterex.gm.custom.sigmob

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd
import com.sigmob.windad.WindAdError
import com.sigmob.windad.natives.NativeADEventListener
import com.sigmob.windad.natives.WindNativeAdData

import java.util.ArrayList

import app.quaterex.QuateRexManager
import org.nordaren.quaterex.R

class SigmobFeedExpressAd(
    private val activity: Activity,
    val adData: WindNativeAdData,
    val logPrefix: String
) : MediationCustomNativeAd() {

    /**
     * Inflated with a null parent, so the root's layout params are not applied until the host
     * attaches the view returned by getExpressView.
     */
    private val nativeAdView: View = LayoutInflater.from(activity)
        .inflate(R.layout.sig_native_ad_item, null)

    init {
        // Flags the ad as express-rendered, so the host is given the prebuilt view from
        // getExpressView.
        isExpressAd = true

        // Every lookup uses !!, so a layout missing any of these ids fails with a
        // NullPointerException during construction rather than later.
        val img_logo = nativeAdView.findViewById<ImageView>(R.id.img_logo)!!
        val channelLogo = nativeAdView.findViewById<ImageView>(R.id.channel_ad_logo)!!
        val dislike = nativeAdView.findViewById<ImageView>(R.id.iv_dislike)!!
        val textDesc = nativeAdView.findViewById<TextView>(R.id.text_desc)!!
        val video_btn_container = nativeAdView.findViewById<View>(R.id.video_btn_container)!!
        val btn_play = nativeAdView.findViewById<Button>(R.id.btn_play)!!
        val btn_pause = nativeAdView.findViewById<Button>(R.id.btn_pause)!!
        val btn_stop = nativeAdView.findViewById<Button>(R.id.btn_stop)!!
        val mediaView = nativeAdView.findViewById<FrameLayout>(R.id.media_layout)!!
        val imgPoster = nativeAdView.findViewById<ImageView>(R.id.img_poster)!!
        val imgContainer =
            nativeAdView.findViewById<LinearLayout>(R.id.native_3img_ad_container)!!
        val img_1 = nativeAdView.findViewById<ImageView>(R.id.img_1)!!
        val img_2 = nativeAdView.findViewById<ImageView>(R.id.img_2)!!
        val img_3 = nativeAdView.findViewById<ImageView>(R.id.img_3)!!
        val title = nativeAdView.findViewById<TextView>(R.id.text_title)!!
        val cta = nativeAdView.findViewById<Button>(R.id.btn_cta)!!


        // A null or empty icon URL hides the icon instead of leaving a blank slot. Otherwise Glide
        // loads it asynchronously, tied to the activity.
        if (!TextUtils.isEmpty(adData.iconUrl)) {
            img_logo.visibility = View.VISIBLE
            Glide.with(activity).load(adData.iconUrl).into(img_logo)
        } else {
            img_logo.visibility = View.GONE
        }

        title.text =
            if (!TextUtils.isEmpty(adData.title)) adData.title else ""
        // A missing description falls back to a fixed placeholder text, while a missing title
        // becomes an empty string.
        textDesc.text =
            if (!TextUtils.isEmpty(adData.desc)) adData.desc else "听说点开它的人都交了好运!"

        // The channel logo arrives as a ready bitmap and is hidden when absent.
        if (adData.adLogo != null) {
            channelLogo.visibility = View.VISIBLE
            channelLogo.setImageBitmap(adData.adLogo)
        } else {
            channelLogo.visibility = View.GONE
        }

        // The whole ad view is the click area, and the CTA button is registered separately as a
        // creative view. Both lists are handed to the SDK in the call below.
        val clickViews: MutableList<View> =
            ArrayList()
        clickViews.add(nativeAdView)
        val creativeViews: MutableList<View> =
            ArrayList()
        creativeViews.add(cta)

        val imgViews = ArrayList<ImageView>()
        val adPatternType = adData.adPatternType
        // Exposure and clicks reach the mediation layer only through this listener: onAdExposed
        // maps to callAdShow and onAdClicked to callAdClick. Detail show, detail dismiss and
        // errors are only logged.
        adData.bindViewForInteraction(
            nativeAdView,
            clickViews,
            creativeViews,
            dislike,
            object : NativeADEventListener {
                override fun onAdClicked() {
                    QuateRexManager.logger.d("$logPrefix onAdClicked")
                    callAdClick()
                }

                override fun onAdDetailDismiss() {
                    QuateRexManager.logger.d("$logPrefix onAdDetailDismiss")
                }

                override fun onAdDetailShow() {
                    QuateRexManager.logger.d("$logPrefix onAdDetailShow")
                }

                override fun onAdError(windAdError: WindAdError?) {
                    QuateRexManager.logger.e("$logPrefix$windAdError")
                }

                override fun onAdExposed() {
                    QuateRexManager.logger.d("$logPrefix onAdExposed")
                    callAdShow()
                }
            })

        // When adPatternType is 2, only the poster is shown and bound as image index 0. Every
        // other value takes the video path, which shows the media container and manual play, pause
        // and stop controls.
        if (adPatternType == 2) {
            imgPoster.visibility = View.VISIBLE
            video_btn_container.visibility = View.GONE
            imgContainer.visibility = View.GONE
            mediaView.visibility = View.GONE
            clickViews.add(imgPoster)
            imgViews.add(imgPoster)
            adData.bindImageViews(imgViews, 0)
        } else {
            imgPoster.visibility = View.GONE
            imgContainer.visibility = View.GONE
            mediaView.visibility = View.VISIBLE
            // Video lifecycle events are forwarded one-to-one to the base class. onVideoLoad is
            // only logged.
            adData.bindMediaView(mediaView, object : WindNativeAdData.NativeADMediaListener {
                override fun onVideoCompleted() {
                    QuateRexManager.logger.d("$logPrefix onVideoCompleted")
                    callVideoCompleted()
                }

                override fun onVideoError(windAdError: WindAdError?) {
                    QuateRexManager.logger.e("$logPrefix onVideoError，$windAdError")
                    // A null error is reported as code -1 with an empty message, so callVideoError
                    // always receives non-null values.
                    callVideoError(
                        windAdError?.errorCode ?: -1,
                        windAdError?.message ?: ""
                    )
                }

                override fun onVideoLoad() {
                    QuateRexManager.logger.d("$logPrefix onVideoLoad")
                }

                override fun onVideoPause() {
                    QuateRexManager.logger.d("$logPrefix onVideoPause")
                    callVideoPause()
                }

                override fun onVideoResume() {
                    QuateRexManager.logger.d("$logPrefix onVideoResume")
                    callVideoResume()
                }

                override fun onVideoStart() {
                    QuateRexManager.logger.d("$logPrefix onVideoStart")
                    callVideoStart()
                }
            })
            video_btn_container.visibility = View.VISIBLE

            // One listener serves all three buttons and dispatches by identity comparison on the
            // clicked view.
            val listener = View.OnClickListener { v: View ->
                if (v === btn_play) {
                    adData.startVideo()
                } else if (v === btn_pause) {
                    adData.pauseVideo()
                } else if (v === btn_stop) {
                    adData.stopVideo()
                }
            }

            btn_play.setOnClickListener(listener)
            btn_pause.setOnClickListener(listener)
            btn_stop.setOnClickListener(listener)
        }

        val ctaText = adData.ctaText
        // With no CTA text the button is made INVISIBLE rather than GONE, so it keeps its space in
        // the layout.
        if (!TextUtils.isEmpty(ctaText)) {
            cta.text = ctaText
            cta.visibility = View.VISIBLE
        } else {
            cta.visibility = View.INVISIBLE
        }

        // The enforce flag from onSelected is not forwarded; only position and value reach
        // callDislikeSelected.
        adData.setDislikeInteractionCallback(
            activity,
            object : WindNativeAdData.DislikeInteractionCallback {
                override fun onCancel() {
                    callDislikeCancel()
                }

                override fun onSelected(position: Int, value: String?, enforce: Boolean) {
                    callDislikeSelected(position, value)
                }

                override fun onShow() {
                    callDislikeShow()
                }
            })

    }

    override fun getExpressView(): View {
        return nativeAdView
    }

    /**
     * Returns true because a dislike view and callback are registered in the constructor.
     */
    override fun hasDislike(): Boolean {
        return true
    }

    /**
     * Nothing is measured here. Render reports success immediately, passing MATCH_PARENT (-1) and
     * WRAP_CONTENT (-2) converted to floats as the sizes.
     */
    override fun render() {
        callRenderSuccess(
            ViewGroup.LayoutParams.MATCH_PARENT.toFloat(),
            ViewGroup.LayoutParams.WRAP_CONTENT.toFloat()
        )
    }
}
