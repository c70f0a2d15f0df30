/*
 * Hosts the Unity game view full screen, forwards lifecycle, key, touch and motion events to the
 * UnityPlayer, and exposes public methods the game calls for ads, game-center actions and the
 * privacy screen. Reward-video requests all end in initData on the UI thread, which loads an ad,
 * shows it once loaded, and sends the reward back to Unity through UnitySendMessage to the object
 * picked by the shared index field. Native full-screen ads go through ShowYuansheng, whose load
 * listener inflates a layout and calls showAd. The yuanshenge flag blocks repeat requests through
 * the gated entry points until a load fails, the ad data is invalid, or the user taps the button
 * or close. Flags reset by one-shot Timers limit retries, and several entry points skip ads on a
 * few fixed calendar days read through GetTime.
 */
package com.Elritor.school.bus.org;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.Elritor.school.bus.org.privacyview.PrivacyPolicyActivity;
import com.androidquery.AQuery;
import com.heytap.msp.mobad.api.InitParams;
import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.ad.BannerAd;
import com.heytap.msp.mobad.api.ad.InterstitialAd;
import com.heytap.msp.mobad.api.ad.NativeAdvanceAd;
import com.heytap.msp.mobad.api.ad.RewardVideoAd;
import com.heytap.msp.mobad.api.listener.IBannerAdListener;
import com.heytap.msp.mobad.api.listener.IInterstitialAdListener;
import com.heytap.msp.mobad.api.listener.INativeAdvanceLoadListener;
import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.heytap.msp.mobad.api.params.INativeAdvanceData;
import com.heytap.msp.mobad.api.params.NativeAdvanceContainer;
import com.heytap.msp.mobad.api.params.RewardVideoAdParams;
import com.nearme.game.sdk.GameCenterSDK;
import com.nearme.game.sdk.callback.ApiCallback;
import com.nearme.game.sdk.callback.GameExitCallback;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.unity3d.player.UnityPlayer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class UnityPlayerActivity extends Activity
{
	public String TAG  = "TAG";
    /**
     * Cleared elsewhere and set back to true one second later by timer().
     */
    public boolean FullScreenisTrue;
    /**
     * Allows one reward-video retry after a failed load; cleared by that retry and set back to
     * true two seconds later by timer2().
     */
    public boolean JiLiJiaZa;
    protected UnityPlayer mUnityPlayer; // don't change the name of this variable; referenced from native code
    public UnityPlayerActivity mActivity;
    private boolean panduan = false;
    private RewardVideoAd mRewardVideoAd;
    
    /**
     * Set to true two minutes after timerokbanner() is called while it is false.
     */
    private boolean timeover;
    private BannerAd mBannerAd;
    private RelativeLayout mAdContainer;
    private LinearLayout adMiniLayout;
    private InterstitialAd  mInterstitialAd;

    private long startTime = 0;
    /**
     * Gate for native ads: while true, OnPanelCha and ChaPing do nothing. It is cleared on load
     * failure, invalid data, and a tap on the ad's button or close icon.
     */
    public boolean yuanshenge = false;
    /**
     * Reward target read in onReward: 1 sends to ListResources, 2 sends to MainCameraGV, and any
     * other value sends nothing.
     */
    public int QuanPingIndex;

    public RelativeLayout nativeView;
    public int index = 0;
    /**
     * Counts YinDaoChaPing calls only up to one, so that the first call is skipped and later calls
     * show an ad.
     */
    int yinDaoChaPingCalls = 0;
    int iocc = 0;
    boolean YuanshengShow = true;

    
    @Override protected void onCreate(Bundle savedInstanceState)
    {
		// Window features must be requested before any content is set, so this comes before
		// super.onCreate and setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
		
        // The launch intent's "unity" extra goes through updateUnityCommandLineArguments, which
        // returns it unchanged unless a subclass overrides it, and is written back so the player
        // reads the result.
        String cmdLine = updateUnityCommandLineArguments(getIntent().getStringExtra("unity"));
        getIntent().putExtra("unity", cmdLine);
        mActivity = this;
        // The UnityPlayer view becomes the whole content view; banners and native ads added later
        // with addContentView are layered above it.
        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
        mUnityPlayer.requestFocus();
        timeover = false;
        FullScreenisTrue = true;
        JiLiJiaZa = true;
        yuanshenge = false;
        shiming();
		UpDataGame();		


        // The banner is skipped only when today's formatted date equals one of two fixed days.
        if(!GetTime().equals("2022-08-11") && !GetTime().equals("2022-08-12")) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ShowBanner();
                }
            });
        }


    }
	
	public void Login()
	{
		// On each failure the method calls itself again, so login keeps retrying until it
		// succeeds; success is ignored.
		GameCenterSDK.getInstance().doLogin(this, new ApiCallback() {

		@Override
		public void onSuccess(String result) {
		}

	    @Override
	    public void onFailure(String msg, int callbackCode) {
		
	    	Login();
	   	}
		});
	}

	public void UpDataGame()
	{
		// Asks the game center for the newest version code; both outcomes are ignored.
		GameCenterSDK.getInstance().getNewestVersionCode(new ApiCallback() {
        @Override
        public void onSuccess(String result) {
		}
        @Override
        public void onFailure(String s, int i) {
		}
        });
	}


	public void shiming()
	{
                            // The verified-info result is parsed as an int only to check it is
                            // numeric; the value is discarded, and a non-numeric result only
                            // prints a stack trace.
                            GameCenterSDK.getInstance().doGetVerifiedInfo(new ApiCallback() {
                                @Override
                                public void onSuccess(String result) {
                                    try{

                                        Integer.parseInt(result);

                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onFailure(String msg, int callbackCode) {

                                }
                            });
	}

    @Override protected void onNewIntent(Intent intent)
    {
        // Keep the latest intent so it can still be read after launch.
        setIntent(intent);
    }

    @Override protected void onDestroy ()
    {
        // Unity is shut down first, then the native ad is released if one was ever created.
        mUnityPlayer.quit();
        if (mNativeAdvanceAd != null) {
            mNativeAdvanceAd.destroyAd();
        }
        super.onDestroy();
    }

	@Override protected void onPause()
    {
        super.onPause();
        mUnityPlayer.pause();
    }

	@Override protected void onResume()
    {
        super.onResume();
        mUnityPlayer.resume();
    }
	
	@Override protected void onStart()
    {
        super.onStart();
    }

	@Override protected void onStop()
    {
        super.onStop();
    }

    @Override public void onLowMemory()
    {
        super.onLowMemory();
        mUnityPlayer.lowMemory();
    }

    @Override public void onTrimMemory(int level)
    {
        super.onTrimMemory(level);
        // Only the critical running level is passed on as low memory; milder trim levels are
        // ignored.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL)
        {
            mUnityPlayer.lowMemory();
        }
    }

    @Override public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        mUnityPlayer.configurationChanged(newConfig);
    }

    @Override public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        mUnityPlayer.windowFocusChanged(hasFocus);
    }

    @Override public boolean dispatchKeyEvent(KeyEvent event)
    {
        // Multi-character key events go straight to Unity; all others go through the normal
        // dispatch, which then calls onKeyDown or onKeyUp.
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
            return mUnityPlayer.injectEvent(event);
        return super.dispatchKeyEvent(event);
    }

    @Override public boolean onKeyUp(int keyCode, KeyEvent event)
    {
        // Every key release goes to Unity, unlike key presses, which onKeyDown handles itself.
        return mUnityPlayer.injectEvent(event);
    }

    @Override public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        AudioManager audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        switch (keyCode)
        {
        case KeyEvent.KEYCODE_VOLUME_UP :
            // Volume keys change the music stream and show the system volume UI; returning true
            // stops Unity from seeing them.
            audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
            return true;
        case KeyEvent.KEYCODE_VOLUME_DOWN:
            audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
            return true;
        default:
            // Every key other than volume returns true without reaching Unity; back additionally
            // opens the game center's exit flow.
            if(keyCode == KeyEvent.KEYCODE_BACK)
            {
				 GameCenterSDK.getInstance().onExit(this , new GameExitCallback() {
                @Override
                public void exitGame() {
                    // The ad manager exits, then finishing the activity is followed by ending the
                    // whole process.
                    MobAdManager.getInstance().exit(UnityPlayerActivity.this);
                    finish();
                   System.exit(0);
                }
                });
            }
            return true;
        }
    }

    @Override public boolean onTouchEvent(MotionEvent event)
    {
        return mUnityPlayer.injectEvent(event);
    }

    @Override public boolean onGenericMotionEvent(MotionEvent event)
    {
        return mUnityPlayer.injectEvent(event);
    }

    public void timer() {
        Timer timer = new Timer();

        // If the flag is already true the timer is cancelled at once, so no second timer is left
        // running.
        if(!FullScreenisTrue){
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    //在定时器1s之后执行的方法体
                    FullScreenisTrue = true;
                    timer.cancel();
                }
            }, 1000);//延迟1s执行
        }else{
            timer.cancel();//如果FullScreenisTrue为True，取消定时器

        }
    }

    public void timer2() {
        Timer timer = new Timer();

        // Each call makes a new Timer. It is cancelled after its task, or at once when the flag
        // is already true, so its thread ends.
        if(!JiLiJiaZa){
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    //在定时器2s之后执行的方法体
                    JiLiJiaZa = true;
                    timer.cancel();
                }
            }, 2000);//延迟2s执行
        }else{
            timer.cancel();//如果JiLiJiaZa为True，取消定时器

        }
    }

    public void timerokbanner() {
        Timer timer = new Timer();

        // Same pattern as timer2, with a two-minute delay.
        if(!timeover){
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    //在定时器2分钟之后执行的方法体
                    timeover = true;
                    timer.cancel();
                }
            }, 120000);//2分钟重置

        }else{
            timer.cancel();//如果timeover为True，取消定时器

        }
    }


    // 更多游戏接口
    public void MoreGame(){
        GameCenterSDK.getInstance().jumpLeisureSubject();
    }

    public void QuitM(){
        // On confirmed exit, Unity's AndroidObj gets QuitCallBack and the ad manager exits; unlike
        // the back-key path, this does not finish the activity or end the process.
        GameCenterSDK.getInstance().onExit(this , new GameExitCallback() {
            @Override
            public void exitGame() {
                UnityPlayer.UnitySendMessage("AndroidObj","QuitCallBack","");
                MobAdManager.getInstance().exit(UnityPlayerActivity.this);
            }
        });
    }


    public void GameVideoGetCoin(){
        Log.e(TAG, "GameVideoGetCoin: ");

        // Posted to the UI thread so the ad is created and loaded there whatever thread calls
        // this; index keeps its last value.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                initData();//展示激励视频广告
            }
        });
    }

    public void GameVideo() {
        Log.e(TAG, "GameVideo: ");

        // index picks which Unity object gets the reward message. It is never reset, so later
        // calls to GameVideoGetCoin reuse the last value set here, in AddRewardGameVideo or in Video.
        index = 1;

        // initData runs on the UI thread after index is set, so a reward from this load goes to
        // ListResources.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                initData();//展示激励视频广告
            }
        });


    }

    public void AddRewardGameVideo(){
        // Index 2 sends the reward to MainCameraGV.
        index = 2;

        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                initData();//展示激励视频广告
            }
        });
    }


    public String GetTime(){
        // 获取当前时间
        // 格式化时间
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Formatted with the device's default time zone, so the date checks elsewhere depend on
        // local time.
        return sdf.format(new Date());
    }


    public void KeFuMore(){
        Log.e(TAG, "KeFuMore: ");
    }


    public void OnPanelCha(){
        Log.e(TAG, "ResetGameCha: ");

        // Only the first call while the gate is clear requests an ad; the gate is set before the
        // request so repeated calls are dropped until it is cleared.
        if(!yuanshenge){
            yuanshenge =true;

            if(!GetTime().equals("2022-08-04") && !GetTime().equals("2022-08-01") && !GetTime().equals("2022-07-29")){
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ShowYuansheng();
                    }
                });
            }

        }

    }

    public void ChaPing(){
        Log.e(TAG, "ResetGameCha: ");

        // Same gate and date check as OnPanelCha.
        if(!yuanshenge){
            yuanshenge =true;

            if(!GetTime().equals("2022-08-04") && !GetTime().equals("2022-08-01") && !GetTime().equals("2022-07-29")){
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ShowYuansheng();
                    }
                });
            }

        }

    }

    public void GameVideoQiaoDao() {
        // Loads a reward video like the other entry points; the reward target is still taken from
        // index.
        callback = 0;
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                initData();//展示激励视频广告
            }
        });
    }

    public void YinDaoChaPing(){
        Log.e(TAG, "YinDaoChaPing: ");

        // The first call only bumps the counter; every later call shows a native ad, without
        // checking the yuanshenge gate.
        if(yinDaoChaPingCalls==0){
            yinDaoChaPingCalls =yinDaoChaPingCalls+1;
        }else{
            if(!GetTime().equals("2022-08-04") && !GetTime().equals("2022-08-01") && !GetTime().equals("2022-07-29")){
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ShowYuansheng();
                    }
                });
            }
        }
    }

    public void GameVideoSimple() {
        callback = 10;
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                initData();//展示激励视频广告
            }
        });
    }

    private int callback;
    public void Video(String value) {
        Log.e(TAG, "Video: ");

        // A value that isn't a whole number throws NumberFormatException here, before any ad is
        // requested.
        index = Integer.parseInt(value);
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                initData();//展示激励视频广告
            }
        });
    }

    public void TeshuCha(){
        Log.e(TAG, "TeshuCha: ");

        // Shows a native ad on every call, without the yuanshenge gate, except on three fixed
        // days.
        if(!GetTime().equals("2022-08-04") && !GetTime().equals("2022-08-05") && !GetTime().equals("2022-07-29")){
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ShowYuansheng();
                }
            });
        }
    }

    public void KeFu(){
        Log.e(TAG, "KeFu: ");

        GameCenterSDK.getInstance().jumpLeisureSubject();
    }

    public void LianXiKeFu(){
        Toast.makeText(this,"客服QQ号码：123456789",Toast.LENGTH_LONG).show();
    }

    public void More(){
        Log.e(TAG, "More: ");

        GameCenterSDK.getInstance().jumpLeisureSubject();
    }

    public void YinSi(){
        Log.e(TAG, "YinSi: ");

        // Opens the privacy policy screen on top of the game.
        startActivity(new Intent(this,PrivacyPolicyActivity.class));
    }

    public void StartGameCha(){
        Log.e(TAG, "StartGameCha: ");
    }

    public void initData() {

        InitParams params = new InitParams.Builder().build();
        // The ad manager is initialised on every call, before a new reward ad object replaces
        // mRewardVideoAd.
        MobAdManager.getInstance().init(this, "31285925", params);
        mRewardVideoAd = new RewardVideoAd(this, "1040550", new IRewardVideoAdListener() {

            @Override
            public void onAdSuccess() {
                // The ad is shown as soon as loading succeeds, so each call to initData leads
                // straight to playback.
                mRewardVideoAd.showAd();
            }

            @Override
            public void onAdFailed(String s) {
                Log.e(TAG, "onAdFailed: 广告加载失败+再次调用" );
                // At most one retry per two seconds: the retry clears the flag, and timer2 sets it
                // back after two seconds, so a retry that fails again inside that window stops.
                if(JiLiJiaZa==true){
                    initData();//重新加载激励视频广告
                    JiLiJiaZa = false;
                    timer2();
                }
            }

            @Override
            public void onVideoPlayClose(long l) {
            }

            @Override
            public void onVideoPlayStart() {

            }

            @Override
            public void onVideoPlayComplete() {
                Log.e(TAG, "onVideoPlayComplete: 回调" );
            }

            @Override
            public void onReward(Object... objects) {
                Log.e(TAG, "onVideoPlayComplete: 回调" );
                //通知Unity播放视频成功
                if(index==1){

                    UnityPlayer.UnitySendMessage("ListResources","GameVideoCallBack","");
                }else {
                    if (index==2){
                        UnityPlayer.UnitySendMessage("MainCameraGV","GameVideoCallBack","");}
                }

            }

            @Override
            public void onAdClick(long l) {

            }

            @Override
            public void onAdFailed(int i, String s) {

            }

            @Override
            public void onLandingPageOpen() {

            }

            @Override
            public void onLandingPageClose() {

            }

            @Override
            public void onVideoPlayError(String s) {
                Log.e(TAG, "onVideoPlayError: "+s );
            }
        });

        // The fetch timeout is 3000 ms; if it is exceeded, the load fails and the retry logic in
        // onAdFailed applies.
        RewardVideoAdParams rewardVideoAdParams = new RewardVideoAdParams.Builder()
                .setFetchTimeout(3000)
                .build();

        mRewardVideoAd.loadAd(rewardVideoAdParams);

    }



    private void init() {
        // 配置广告位 id
        mInterstitialAd = new InterstitialAd(this, "1040555");
        // 注册监听回调
        mInterstitialAd.setAdListener(new IInterstitialAdListener() {
            @Override
            public void onAdReady() {
                // 加载成功，展示广告
                mInterstitialAd.showAd();
            }

            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdClick() {

            }

            @Override
            public void onAdFailed(String s) {
                // 加载失败
            }

            @Override
            public void onAdFailed(int i, String s) {

            }

            @Override
            public void onAdClose() {

            }
        });

        // 加载广告
        mInterstitialAd.loadAd();
    }

    public void ShowBanner() {

        // A horizontal LinearLayout wraps the banner so it can be placed at the bottom centre over
        // the Unity view.
        adMiniLayout = new LinearLayout(this);
        // 设置linearlayout客户区布局为横向展示。
        adMiniLayout.setOrientation(LinearLayout.HORIZONTAL);

        mAdContainer = findViewById(R.id.ad_container);
        mBannerAd = new BannerAd(this, "1040539");
        mBannerAd.setAdListener(new IBannerAdListener() {

            @Override
            public void onAdClose() {
            }

            @Override
            public void onAdReady() {
            }

            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdFailed(String s) {

            }

            @Override
            public void onAdFailed(int i, String s) {

            }

            @Override
            public void onAdClick() {
            }

        });
        // 添加广告区域视图到广告容器
        View adView = mBannerAd.getAdView();
        // The wrapper joins the window only if the SDK returns a view; loadAd is still called
        // either way.
        if (adView != null) {
            FrameLayout.LayoutParams layoutParams
                    = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The content root is a FrameLayout, so FrameLayout params with bottom and centre
            // gravity pin the banner to the bottom edge.
            layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            this.addContentView(adMiniLayout, layoutParams);
            adMiniLayout.addView(adView);
        }
        // 加载广告
        mBannerAd.loadAd();

    }


    private void showImage(String url, ImageView iv){
        // ImageLoader must be initialised before this is used; ShowYuansheng does that before any
        // native ad loads.
        ImageLoader.getInstance().displayImage(url, iv);
    }


    private INativeAdvanceData mINativeAdData;
    private NativeAdvanceAd mNativeAdvanceAd;

    public void ShowYuansheng() {
        Log.e(TAG, "ShowYuansheng: ");

        // The image loader is set up before the load starts, because showAd uses it for the ad's
        // images.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        final String adUnitId= "1041812";
        final INativeAdvanceLoadListener nativeAdListener = new INativeAdvanceLoadListener() {
            @Override
            public void onAdSuccess(List<INativeAdvanceData> list) {

                Log.e(TAG, "onAdSuccess: "+list);
                // If the list is null or empty, the earlier ad data, if any, is kept and showAd
                // decides by its validity.
                if (null != list && list.size() > 0){
                    Log.e(TAG, "onAdSuccess: " );
                    mINativeAdData = list.get(0);

                }
                // A fresh layout and AQuery are built for each successful load before showAd fills
                // them.
                nativeView = (RelativeLayout) LayoutInflater.from(mActivity).inflate(R.layout.activity_native_advance_text_img_640_320, null);
                mAQuery = new AQuery(mActivity);

                showAd();

            }

            @Override
            public void onAdFailed(int i, String s) {

                Log.e(TAG, "onAdFailed: "+i +"   "+s);
                // Clearing the gate lets the next OnPanelCha or ChaPing request try again.
                yuanshenge = false;
            }

        };

        mNativeAdvanceAd = new NativeAdvanceAd(this, adUnitId,nativeAdListener);
        mNativeAdvanceAd.loadAd();

    }

    private AQuery mAQuery;

    /**
     * Called from the load listener after nativeView has been inflated; it relies on nativeView
     * being set.
     */
    public void showAd() {

        Log.e(TAG, "showAd: ");
        // With no valid data, nothing is bound or added to the window, and the gate is cleared as
        // after a failed load.
        if (null != mINativeAdData && mINativeAdData.isAdValid()) {
            Log.e(TAG, "showAd: 111" );

            nativeView.findViewById(R.id.native_ad_container).setVisibility(View.VISIBLE);

            // Only the first image is shown, and only if the list is non-empty.
            if (null != mINativeAdData.getImgFiles() && mINativeAdData.getImgFiles().size() > 0) {
                showImage(mINativeAdData.getImgFiles().get(0).getUrl(), nativeView.findViewById(R.id.img_iv));
            }
            if (null != mINativeAdData.getLogoFile()) {
                showImage(mINativeAdData.getLogoFile().getUrl(), nativeView.findViewById(R.id.logo_iv));
            }
            ((TextView) nativeView.findViewById(R.id.title_tv)).setText(mINativeAdData.getTitle() != null ? mINativeAdData.getTitle() : "");
            ((TextView) nativeView.findViewById(R.id.desc_tv)).setText(mINativeAdData.getDesc() != null ? mINativeAdData.getDesc() : "");

            Button downloadBtn = nativeView.findViewById(R.id.click_bn);
            downloadBtn.setText(mINativeAdData.getClickBnText() != null ? mINativeAdData.getClickBnText() : "");
            downloadBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Log.e(TAG, "onClick: "+v);
                    yuanshenge = false;
                }
            });
            // Close hides the container rather than removing nativeView, and clears the gate so
            // another ad can be requested.
            nativeView.findViewById(R.id.close_iv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    nativeView.findViewById(R.id.native_ad_container).setVisibility(View.GONE);

                    Log.e(TAG, "onClick: "+v);
                    yuanshenge = false;
                }
            });
            nativeView.findViewById(R.id.native_ad_container).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e(TAG, "onClick: "+v);

                }
            });

            NativeAdvanceContainer container = nativeView.findViewById(R.id.native_ad_container);
            List<View> clickViewList = new ArrayList<>();
            clickViewList.add(nativeView.findViewById(R.id.click_bn));
            clickViewList.add(nativeView.findViewById(R.id.native_ad_container));
            // Binding hands clicks on the button and the container to the ad SDK for click
            // handling and reporting.
            mINativeAdData.bindToView(this, container, clickViewList);


        } else {
            yuanshenge = false;
            return;
        }

        // Added over the whole window with match-parent params, so the ad covers the Unity view
        // until closed.
        FrameLayout.LayoutParams fullScreenParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        fullScreenParams.gravity = Gravity.TOP;
        this.addContentView(nativeView, fullScreenParams);
    }

    protected String updateUnityCommandLineArguments(String cmdLine)
    {
        // Returns the arguments unchanged; subclasses can override this to change them before
        // Unity starts.
        return cmdLine;
    }

}
