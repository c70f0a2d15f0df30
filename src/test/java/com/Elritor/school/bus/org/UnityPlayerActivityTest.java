/*
 * Drives UnityPlayerActivity under Robolectric through Android's lifecycle calls and the public
 * methods the game calls by name. Each test checks what reaches Unity, the ad SDK and the game
 * centre through their log tags "Unity", "MobAd" and "GameCenter". Every test starts from the
 * activity that launch has set up, with posted work run and the log emptied, so its lists hold
 * only what the test caused. Ad loads and game-centre answers arrive as main-looper tasks, which
 * is why calls are followed by idle() before logs or views are read.
 */
package com.Elritor.school.bus.org;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.Elritor.school.bus.org.privacyview.PrivacyPolicyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

/** The jobs of UnityPlayerActivity, called as Android and the game's Unity scripts call them. */
@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest
{
    /**
     * Kept so that a test can take the same activity through further lifecycle steps such as
     * pause, newIntent or destroy.
     */
    private ActivityController<UnityPlayerActivity> controller;
    private UnityPlayerActivity activity;
    /**
     * The connection that offline(true) hid, which offline(false) puts back. It stays null until
     * offline(true) has run, so calling offline(false) first would leave the device with no
     * network.
     */
    private NetworkInfo network;

    /** A game whose build changes the command line that Unity starts with. */
    public static class Game extends UnityPlayerActivity
    {
        /**
         * Appends " -batch". The launch test expects an intent extra "unity" of "-start" to read
         * "-start -batch" after create, so the activity must store the returned line back into
         * that extra.
         */
        @Override protected String updateUnityCommandLineArguments(String cmdLine) { return cmdLine + " -batch"; }
    }

    @Before public void launch()
    {
        // setup() takes the activity through create, start and resume. idle() then runs what those
        // steps posted, and clearing the log afterwards keeps whatever the launch logged out of
        // every test's lists.
        controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        activity = controller.get();
        idle();
        ShadowLog.clear();
    }

    /** Runs what is posted to the main looper, at most 50 tasks, so that a retry without end fails instead of hanging. */
    private static void idle()
    {
        // isIdle is asked before each task, so an already idle looper runs nothing; after 50 tasks
        // any rest stays queued for the next call.
        for (int task = 0; task < 50 && !shadowOf(Looper.getMainLooper()).isIdle(); task++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
    }

    /** What the given host was told, each entry cut to its first word or, for Unity's messages, to object and method. */
    private static List<String> log(String tag)
    {
        // When arg is empty the Unity entry ends in a space, and trim drops only that, giving
        // "UnitySendMessage AndroidObj QuitCallBack"; a non-empty arg would stay in the entry.
        // Other entries keep their first word, so "jumpLeisureSubject: the game centre's..."
        // becomes "jumpLeisureSubject:".
        return ShadowLog.getLogsForTag(tag).stream()
                .map(item -> item.msg.startsWith("UnitySendMessage") ? item.msg.trim() : item.msg.split(" ")[0])
                .collect(Collectors.toList());
    }

    /**
     * Counts exact matches after that cut, so count("MobAd", "load") counts loads of every ad kind
     * together.
     */
    private static long count(String tag, String message) { return log(tag).stream().filter(message::equals).count(); }

    /**
     * The content frame. After launch the Unity player is at index 0 and the banner at 1, and
     * native ads are added after them, so the newest ad is the last child.
     */
    private ViewGroup content() { return activity.findViewById(android.R.id.content); }

    private void offline(boolean offline)
    {
        // Saving before hiding matters. Calling offline(true) twice in a row saves the null left
        // by the first call, and offline(false) then restores no network.
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (offline) network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(offline ? null : network);
    }

    @Test public void launchShowsUnityWithFocusAndTheBannerBottomCentre()
    {
        // The Game instance is only created, not resumed. Its rewritten command line and the
        // player's focus must therefore both be in place once onCreate returns; the banner checks
        // use the activity from launch.
        Intent intent = new Intent(Intent.ACTION_MAIN).putExtra("unity", "-start");
        Game game = Robolectric.buildActivity(Game.class, intent).create().get();
        assertEquals("-start -batch", game.getIntent().getStringExtra("unity"));
        assertTrue(game.mUnityPlayer.hasFocus());

        assertEquals(activity.mUnityPlayer, content().getChildAt(0));
        LinearLayout banner = (LinearLayout) content().getChildAt(1);
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        assertEquals(1, banner.getChildCount());
    }

    @Test public void lifecycleAndInputReachUnity()
    {
        controller.pause().resume();
        activity.onLowMemory();
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW);
        // The expected trace runs as follows: the controller gives pause and resume, and
        // onLowMemory gives lowMemory. TRIM_MEMORY_RUNNING_LOW gives nothing, the touch gives
        // injectEvent, and TRIM_MEMORY_RUNNING_CRITICAL gives a second lowMemory. The key-up and
        // the two-character multiple key event give one injectEvent each.
        activity.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL);
        activity.onKeyUp(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A));
        activity.dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), "ab", 0, 0));
        assertEquals(List.of("pause", "resume", "lowMemory", "injectEvent", "lowMemory", "injectEvent", "injectEvent"), log("Unity"));

        Intent next = new Intent().putExtra("unity", "next");
        // The activity is expected to take the delivered intent as its own, so that getIntent
        // returns it afterwards.
        controller.newIntent(next);
        assertEquals(next, activity.getIntent());
    }

    @Test public void volumeKeysChangeTheMusicVolume()
    {
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // The volume starts at 5. One up press must give 6 and two down presses 4, one step per
        // press.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test public void backKeyAsksToExitBeforeTheAdManagerExits()
    {
        // The back key is expected to open a dialog and log nothing under MobAd, so the ad
        // manager's exit, which logs "exit", waits for the answer.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals(List.of(), log("MobAd"));
    }

    @Test public void quitSendsQuitCallBackOnlyWhenConfirmed()
    {
        // Cancelling must send nothing to Unity, and confirming must send exactly one QuitCallBack
        // to AndroidObj. idle() runs anything the click posted before the log is read.
        activity.QuitM();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(List.of(), log("Unity"));

        activity.QuitM();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(List.of("UnitySendMessage AndroidObj QuitCallBack"), log("Unity"));
    }

    @Test public void rewardGoesToTheObjectOfTheLastIndexSet()
    {
        // Video("2") comes first, then the three calls that take no index. The log must then hold
        // exactly four GameVideoCallBack messages, to MainCameraGV, ListResources, MainCameraGV
        // and MainCameraGV, in that order.
        activity.Video("2");
        idle();
        activity.GameVideo();
        idle();
        activity.AddRewardGameVideo();
        idle();
        activity.GameVideoGetCoin();
        idle();
        assertEquals(List.of("UnitySendMessage MainCameraGV GameVideoCallBack", "UnitySendMessage ListResources GameVideoCallBack",
                "UnitySendMessage MainCameraGV GameVideoCallBack", "UnitySendMessage MainCameraGV GameVideoCallBack"), log("Unity"));
    }

    @Test public void failedRewardVideoIsRetriedOnceThenNotUntilTwoSecondsLater() throws InterruptedException
    {
        // While offline, the first GameVideo gives 2 loads: its own load and one retry. An
        // immediate second call adds only 1, making 3. After a real 2.3 s wait, by Thread.sleep
        // and not the looper clock, a call adds 2 again, making 5. No video ever reaches Unity.
        offline(true);
        activity.GameVideo();
        idle();
        assertEquals(2, count("MobAd", "load"));
        activity.GameVideo();
        idle();
        assertEquals(3, count("MobAd", "load"));

        Thread.sleep(2300);
        activity.GameVideo();
        idle();
        assertEquals(5, count("MobAd", "load"));
        assertEquals(List.of(), log("Unity"));
    }

    @Test public void videoWithAValueThatIsNotANumberThrowsBeforeAnyAd()
    {
        // The throw must leave Video itself, and the empty MobAd log shows that no load was
        // started for the bad value.
        assertThrows(NumberFormatException.class, () -> activity.Video("abc"));
        idle();
        assertEquals(List.of(), log("MobAd"));
    }

    @Test public void chaPingLaysTheNativeAdOverTheGame()
    {
        activity.ChaPing();
        idle();
        // The newest layer, read as the last child of the content frame.
        View ad = content().getChildAt(content().getChildCount() - 1);
        assertEquals(View.VISIBLE, ad.findViewById(R.id.native_ad_container).getVisibility());
        for (int id : new int[] {R.id.title_tv, R.id.desc_tv, R.id.click_bn}) {
            // Title, description and button must each show some text.
            assertTrue(((TextView) ad.findViewById(id)).getText().length() > 0);
        }
    }

    @Test public void oneNativeAdAtATimeUntilClosedClickedOrFailed()
    {
        // Starting from n layers, the first ChaPing adds one (n+1), and ChaPing and OnPanelCha
        // while it shows add none. After the close icon hides the container, OnPanelCha adds a
        // second layer (n+2), and the hidden one stays in the frame. After a click on the ad's
        // button, a load that fails offline adds nothing, and the next online ChaPing adds a third
        // (n+3).
        int layers = content().getChildCount();
        activity.ChaPing();
        idle();
        activity.ChaPing();
        activity.OnPanelCha();
        idle();
        assertEquals(layers + 1, content().getChildCount());

        activity.nativeView.findViewById(R.id.close_iv).performClick();
        assertEquals(View.GONE, activity.nativeView.findViewById(R.id.native_ad_container).getVisibility());
        activity.OnPanelCha();
        idle();
        assertEquals(layers + 2, content().getChildCount());

        activity.nativeView.findViewById(R.id.click_bn).performClick();
        offline(true);
        activity.ChaPing();
        idle();
        offline(false);
        activity.ChaPing();
        idle();
        assertEquals(layers + 3, content().getChildCount());
    }

    @Test public void yinDaoChaPingSkipsItsFirstCallAndTeshuChaHasNoGate()
    {
        int layers = content().getChildCount();
        // YinDaoChaPing's first call adds no layer and its second adds one. ChaPing and TeshuCha
        // then add two more while that ad still shows, for layers+3.
        activity.YinDaoChaPing();
        idle();
        assertEquals(layers, content().getChildCount());
        activity.YinDaoChaPing();
        idle();
        assertEquals(layers + 1, content().getChildCount());

        activity.ChaPing();
        idle();
        activity.TeshuCha();
        idle();
        assertEquals(layers + 3, content().getChildCount());
    }

    @Test public void destroyQuitsUnityAndDestroysTheNativeAd()
    {
        activity.ChaPing();
        idle();
        // Exactly one "destroy" entry is expected under MobAd, which is the native ad's destroyAd,
        // and Unity must have been told to quit.
        controller.pause().stop().destroy();
        assertTrue(log("Unity").contains("quit"));
        assertEquals(1, count("MobAd", "destroy"));
    }

    @Test public void supportToastAndPrivacyPolicy()
    {
        activity.LianXiKeFu();
        // The support toast is expected to contain the number 123456789.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("123456789"));

        activity.YinSi();
        // YinSi must start PrivacyPolicyActivity. Building that activity from the started intent
        // shows that its page is a scroll view whose first child is a text view holding the
        // privacy_policy string.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrivacyPolicyActivity.class.getName(), started.getComponent().getClassName());
        PrivacyPolicyActivity privacy = Robolectric.buildActivity(PrivacyPolicyActivity.class, started).setup().get();
        ScrollView page = (ScrollView) ((ViewGroup) privacy.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(privacy.getString(R.string.privacy_policy), ((TextView) page.getChildAt(0)).getText().toString());
    }

    @Test public void loginAndMoreGamesReachTheGameCentre()
    {
        // Login must reach doLogin once, and MoreGame, KeFu and More must each log the entry that
        // cuts to "jumpLeisureSubject:".
        activity.Login();
        activity.MoreGame();
        activity.KeFu();
        activity.More();
        idle();
        assertEquals(List.of("doLogin", "jumpLeisureSubject:", "jumpLeisureSubject:", "jumpLeisureSubject:"), log("GameCenter"));
    }
}
