/*
 * Launch screen that fetches remote ad settings, initialises analytics and the ad SDK, optionally
 * shows a splash ad, and then opens MainActivity. initViews resets the AdActivity timing fields
 * and picks one of two config loaders. Each loader writes its results into static AdConfig and
 * AdActivity fields and calls showMain, retrying on network errors first. showMain waits 500 ms
 * before calling initAdSdk. initAdSdk either goes straight to the main screen or initialises the
 * SDK and loads the splash ad. Ad close, load or render failure, SDK failure and a disabled splash
 * each end in goToMainActivity.
 */
package recognizing.images.based.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.rxjava.rxlife.RxLife;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.rxjava3.observers.DisposableObserver;

import enavzw.fayqdv.com.lpbsmi.one.R;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpNoBodyParam;

import java.util.Map;

import recognizing.images.based.MainActivity;
import recognizing.images.based.ad.AdActivity;
import recognizing.images.based.ad.AdConfig;
import recognizing.images.based.ad.AdPrefs;
import recognizing.images.based.ad.AdScreenUtils;
import recognizing.images.based.base.BaseActivity;
import recognizing.images.based.entity.AdConfigModel;

/**
 * 开屏广告
 */
public class SplashActivity extends BaseActivity {

  @BindView(R.id.splash_container)
  FrameLayout mSplashContainer;

  /**
   * Shared by both config loaders and never reset. Each error raises it, and at 3 the next error
   * goes to showMain: fail (1→2, retry), fail (2→3, retry), fail (3 > 2, proceed), so there are
   * three requests at most.
   */
  private int retryCount = 1;

  /**
   * 进入主页面
   */
  private void goToMainActivity() {
    Log.d("广告TAG", "goToMainActivity-:");
    // The ad view is removed from the container before finish, which is overridden to suppress the
    // exit animation.
    startActivity(new Intent(this, MainActivity.class));
    if (mSplashContainer != null) {
      mSplashContainer.removeAllViews();
    }
    finish();
  }

  /**
   * 请求广告配置信息
   */
  private void loadAdConfig() {
    // Analytics event logged before the request is sent.
    MobclickAgent.onEvent(this, "hou_tai", "Appid" + AdConfig.getAppId());
    RxHttpNoBodyParam request = RxHttp.get("api/queryConfigByKey");
    request.add("key", AdConfig.getAppId());
    // RxLife.toMain delivers results on the main thread and ties the subscription to this
    // activity's lifecycle.
    request.asClass(AdConfigModel.class).to(RxLife.toMain(this)).subscribe(new DisposableObserver<AdConfigModel>() {

      @Override
      public void onComplete() {

      }

      @Override
      public void onNext(AdConfigModel adConfigModel) {
        Log.i("广告TAG", "http--" + adConfigModel.toString());
        // Only a 200 response with a non-null obj map applies the detailed settings; otherwise
        // only closeAd is taken from getCloseAd.
        if (adConfigModel.getCode() == 200) {
          Map<String, String> map = adConfigModel.getObj();
          if (map != null) {
            // Closes ads when status is "0" and the map entry keyed by this build's channel string
            // equals the literal, compared ignoring case.
            if ("0".equals(map.get("status")) && "1.0.1".equalsIgnoreCase(
                map.get(getString(R.string.channel)))) {
              AdConfig.closeAd = true;
            }

            AdConfig.setBaidu(map.get("baidu"));
            // In this branch closeAd is only ever set to true here, never cleared.
            if (adConfigModel.getCloseAd() == 1) {
              AdConfig.closeAd = true;
            }
            // getVacation is the default mode, and an adMode string of "1"–"5" overrides it. With
            // vacation 0, "3" gives mode 3, while "7" or a missing key keeps 0.
            AdConfig.adMode = adConfigModel.getVacation();
            String adMode = map.get("adMode");
            if ("1".equals(adMode)) {
              AdConfig.adMode = 1;
            } else if ("2".equals(adMode)) {
              AdConfig.adMode = 2;
            } else if ("3".equals(adMode)) {
              AdConfig.adMode = 3;
            } else if ("4".equals(adMode)) {
              AdConfig.adMode = 4;
            } else if ("5".equals(adMode)) {
              AdConfig.adMode = 5;
            }

            String adDelay = map.get("adDelay");
            if (!TextUtils.isEmpty(adDelay)) {
              try {
                int minutes = Integer.parseInt(adDelay);
                // Minutes to milliseconds: "2" gives 120000. Values above 35791 overflow int, and
                // a non-number keeps the previous delay.
                AdActivity.adDelay = minutes * 60 * 1000;
              } catch (NumberFormatException e) {
                e.printStackTrace();
              }
            }
            // The splash is hidden only when ("zol" is non-empty or the mode is 3) and checkConfig
            // passes; mode 3 with checkConfig false still shows it.
            if ((!TextUtils.isEmpty(map.get("zol")) || AdConfig.adMode == 3)
                && AdConfig.checkConfig()) {
              AdConfig.showSplash = false;
            } else {
              AdConfig.showSplash = true;
            }
          } else {
            AdConfig.closeAd = adConfigModel.getCloseAd() == 1;
          }
        } else {
          AdConfig.closeAd = adConfigModel.getCloseAd() == 1;
        }
        // Reached on every onNext path, so navigation continues whatever the response held.
        showMain();
      }

      @Override
      public void onError(Throwable e) {
        if (retryCount > 2) {
          showMain();
        } else {
          retryCount++;
          loadAdConfig();
        }
      }
    });
  }

  /**
   * 初始化友盟
   */
  private void initUmeng() {
    // 1.初始化
    UMConfigure
        .init(SplashActivity.this, AdConfig.umengKey, getString(R.string.channel),
            UMConfigure.DEVICE_TYPE_PHONE, "");
    // 2.开启page
    MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    // 3.打点
    MobclickAgent.onEvent(SplashActivity.this, "start_app");
  }

  /**
   * 初始化广告SDK
   */
  private void initAdSdk() {

    // Analytics is initialised only when ads are open, so a closed-ad run goes to the main screen
    // without it.
    if (!AdConfig.closeAd) {
      // 初始化友盟
      initUmeng();
      Log.i("广告TAG", "开始初始化");
      // goToMainActivity is routed through runOnUiThread so that it runs on the main thread
      // whichever thread delivers the callback.
      AdPrefs.init(new TTAdSdk.Callback() {
        @Override
        public void success() {
          Log.i("广告TAG", "初始化成功");
          if (AdConfig.showSplash) {
            // 加载开屏广告
            loadSplashAd();
          } else {
            // 不加载开屏广告，直接进入主页面
            runOnUiThread(() -> goToMainActivity());
          }
        }

        @Override
        public void fail(int code, String msg) {
          Log.i("广告TAG", "初始化失败");
          // A failed SDK start closes ads for the rest of the process, since closeAd is static.
          AdConfig.closeAd = true;
          // 初始化失败，进入主页面
          runOnUiThread(() -> goToMainActivity());
        }
      });
    } else {
      goToMainActivity();
    }
  }

  /**
   * 请求广告
   */
  private void loadSplashAd() {
    // 广告SDK未就绪则不加载
    if (!AdPrefs.isReady()) {
      return;
    }
    Log.i("广告TAG", "开始加载广告" + AdConfig.getSplashCodeId());
    DisplayMetrics metrics = new DisplayMetrics();
    getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
    // The image size is given in screen pixels and the express view size in dp, both covering the
    // full screen.
    int adImageWidth = AdScreenUtils.getScreenWidth(this);
    int adImageHeight = AdScreenUtils.getScreenHeight(this);
    float adWidth = AdScreenUtils.getScreenWidthDp(this);
    float adHeight = AdScreenUtils.pxToDp(this, adImageHeight);
    Log.d("广告TAG", "loadSplashAd--" + adWidth + "--" + adHeight + "--" + adImageWidth + "--"
        + adImageHeight);
    AdSlot adSlot = new AdSlot.Builder()
        .setCodeId(AdConfig.getSplashCodeId())
        .setExpressViewAcceptedSize(adWidth, adHeight)
        .setImageAcceptedSize(adImageWidth, adImageHeight)
        .setAdLoadType(TTAdLoadType.LOAD)
        .build();
    MobclickAgent.onEvent(SplashActivity.this, "start_load_splash",
        "广告位:" + AdConfig.getSplashCodeId() + "_模块渲染尺寸：" + adWidth + "*" + adHeight
            + "-Image尺寸" + adImageWidth + "*" + adImageHeight);
    // The last argument is the load timeout in milliseconds.
    AdPrefs.getManager().createAdNative(this).loadSplashAd(adSlot,
        new TTAdNative.CSJSplashAdListener() {
      // Load success is only logged; the ad is shown once onSplashRenderSuccess fires.
      @Override
      public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
        // 加载成功
        MobclickAgent.onEvent(SplashActivity.this, "splash_load_success",
            "交互类型：" + csjSplashAd.getInteractionType());
      }

      @Override
      public void onSplashLoadFail(CSJAdError csjAdError) {
        // 加载失败
        MobclickAgent.onEvent(SplashActivity.this, "splash_load_fail",
            AdConfig.getSplashCodeId() + "-" + csjAdError.getMsg());
        Log.d("广告TAG", "onSplashLoadFail--" + csjAdError.getCode() + "--" + csjAdError.getMsg());
        goToMainActivity();
      }

      @Override
      public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
        // A null render result returns without navigating.
        if (csjSplashAd == null) {
          return;
        }
        // The container is made visible before the ad is attached to it.
        mSplashContainer.setVisibility(View.VISIBLE);
        //显示开屏广告
        csjSplashAd.showSplashView(mSplashContainer);
        //设置开屏广告点击以及关闭的相应的回调
        csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {

                                          @Override
                                          public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                                            MobclickAgent
                                                .onEvent(SplashActivity.this, "render_success");
                                            Log.d("广告TAG", "onAdShow");
                                          }

                                          @Override
                                          public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                                            MobclickAgent.onEvent(SplashActivity.this, "render_click");
                                            Log.d("广告TAG", "onAdClicked");
                                          }

                                          @Override
                                          public void onSplashAdClose(CSJSplashAd csjSplashAd, int closeType) {
                                            MobclickAgent.onEvent(SplashActivity.this, "render_close",
                                                "关闭类型:" + closeType);
                                            //开屏广告关闭
                                            goToMainActivity();
                                          }
                                        }
        );
      }

      @Override
      public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
        MobclickAgent.onEvent(SplashActivity.this, "render_fail",
            csjAdError.getCode() + ":" + csjAdError.getMsg());
        Log.d("广告TAG", "csjAdError-:" + csjAdError.getCode() + "---" + csjAdError.getMsg());
        // A render failure skips the ad and moves on to the main screen.
        goToMainActivity();
      }
    }, 5000);
  }

  /**
   * 请求配置
   */
  private void loadDefaultAdConfig() {
    // Same endpoint as loadAdConfig, but with a fixed key. It also fills the app name and the
    // per-platform fields. It sends no analytics event and has no status/channel check.
    RxHttpNoBodyParam request = RxHttp.get("api/queryConfigByKey");
    request.add("key", "enavzw.fayqdv.com.lpbsmi.one");
    request.asClass(AdConfigModel.class).to(RxLife.toMain(this)).subscribe(new DisposableObserver<AdConfigModel>() {

      @Override
      public void onComplete() {
      }

      @Override
      public void onNext(AdConfigModel adConfigModel) {
        if (adConfigModel.getCode() == 200) {
          Map<String, String> map = adConfigModel.getObj();
          if (map != null) {
            AdConfig.setAppName(map.get("appName"));
            AdConfig.setHuawei(map.get("huawei"));
            AdConfig.setVivo(map.get("vivo"));
            AdConfig.setXiaomi(map.get("xiaomi"));
            AdConfig.setOppo(map.get("oppo"));
            AdConfig.setThree(map.get("three"));
            AdConfig.setBaidu(map.get("baidu"));
            if (adConfigModel.getCloseAd() == 1) {
              AdConfig.closeAd = true;
            }
            AdConfig.adMode = adConfigModel.getVacation();
            String adMode = map.get("adMode");
            if ("1".equals(adMode)) {
              AdConfig.adMode = 1;
            } else if ("2".equals(adMode)) {
              AdConfig.adMode = 2;
            } else if ("3".equals(adMode)) {
              AdConfig.adMode = 3;
            } else if ("4".equals(adMode)) {
              AdConfig.adMode = 4;
            } else if ("5".equals(adMode)) {
              AdConfig.adMode = 5;
            }
            String adDelay = map.get("adDelay");
            if (!TextUtils.isEmpty(adDelay)) {
              try {
                int minutes = Integer.parseInt(adDelay);
                AdActivity.adDelay = minutes * 60 * 1000;
              } catch (NumberFormatException e) {
                e.printStackTrace();
              }
            }
            if ((!TextUtils.isEmpty(map.get("zol")) || AdConfig.adMode == 3)
                && AdConfig.checkConfig()) {
              AdConfig.showSplash = false;
            } else {
              AdConfig.showSplash = true;
            }
          } else {
            AdConfig.closeAd = adConfigModel.getCloseAd() == 1;
          }
        } else {
          AdConfig.closeAd = adConfigModel.getCloseAd() == 1;
        }
        showMain();
      }

      @Override
      public void onError(Throwable e) {
        if (retryCount > 2) {
          showMain();
        } else {
          retryCount++;
          // Uses the same retryCount as loadAdConfig, so errors from both loaders count toward one
          // limit.
          loadDefaultAdConfig();
        }
      }
    });
  }

  private void showMain() {
    Log.i("广告TAG", "showMain--" + AdConfig.closeAd);
    // With no splash code id, ads are forced closed, so initAdSdk goes straight to the main
    // screen.
    if (TextUtils.isEmpty(AdConfig.getSplashCodeId())) {
      AdConfig.closeAd = true;
    }
    // A Handler created here uses this thread's looper; initAdSdk runs 500 ms later.
    new Handler().postDelayed(this::initAdSdk, 500);
  }

  /**
   * 初始化布局文件
   */
  @Override
  protected int getLayoutId() {
    return R.layout.activity_splash;
  }

  /**
   * 初始化View
   */
  @Override
  protected void initViews() {
    // When the intent is flagged as brought to front, the screen closes at once, and the return
    // skips the timer reset and config loading below.
    if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
      finish();
      return;
    }
    // Static ad timing state is reset for a fresh launch before any config is loaded.
    AdActivity.lastShowTime = 0;
    AdActivity.lastLoadTime = 0;
    AdActivity.isFirstLaunch = true;
    // 配置读取
    if ("1".equals(AdConfig.getAppId()) || TextUtils.isEmpty(AdConfig.getSplashCodeId())) {
      loadDefaultAdConfig();
    } else {
      Log.i("广告TAG", "开始InitAdConfig");
      loadAdConfig();
    }
  }

  @Override
  public void finish() {
    super.finish();
    // 禁用退出动画
    overridePendingTransition(0, 0);
  }

  /**
   * 去除标题栏并全屏
   *
   * @param savedInstanceState savedInstanceState
   */
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    // requestWindowFeature must run before content is added, so both window calls come ahead of
    // super.onCreate.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    Window window = getWindow();
    window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
    super.onCreate(savedInstanceState);
  }

  /**
   * 友盟页面统计
   */
  @Override
  protected void onPause() {
    super.onPause();
    MobclickAgent.onPause(this);
  }

  /**
   * 友盟页面统计
   */
  @Override
  protected void onResume() {
    super.onResume();
    MobclickAgent.onResume(this);
  }
}
