/*
 * Launches the app as a device would and then calls the launcher activity's public methods by
 * name, printing Android's log and each call to standard output. The launcher class is read from
 * the manifest, not named. The main looper is drained after launch and after every call, so that
 * work posted by one step, such as ad answers, finishes before the next step starts.
 */
package com.Elritor.school.bus.org;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.InvocationTargetException;

/**
 * The start: Android, which Robolectric is here, launches the app's launcher activity; then,
 * as the game's Unity scripts do, each Name or Name:arg of -Dcalls is called on it by name.
 * mvn -B test -Dtest=StartExample -Dcalls=GameVideo,ChaPing,LianXiKeFu,Video:abc
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample
{
    @Test public void start() throws Exception
    {
        ShadowLog.stream = System.out;
        Context context = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage gives the MAIN/LAUNCHER intent of the merged manifest, or null
        // if there is none; null would fail on the next line.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass throws ClassCastException at once if the launcher is not an Activity; calls
        // are then looked up on this class, so only its public methods, inherited ones included,
        // can be reached.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // With no -Dcalls the default "" splits to one empty entry, which is skipped, so only the
        // launch runs; empty entries from ",," are skipped the same way.
        for (String call : System.getProperty("calls", "").split(",")) {
            if (call.isEmpty()) continue;
            // The limit of 2 keeps later colons in the argument: "Video:abc" gives name "Video"
            // and arg "abc", and "Video:a:b" gives arg "a:b".
            String[] nameAndArg = call.split(":", 2);
            System.out.println("Unity calls " + call);
            try {
                // Without a colon the public no-argument method of that name is called, otherwise
                // the one taking a String. An unknown name, or a throw inside the method, only
                // prints a stack trace and the loop goes on. For a throw inside the method, the
                // printed trace is the cause, not the reflection wrapper.
                if (nameAndArg.length == 1) launcher.getMethod(call).invoke(activity);
                else launcher.getMethod(nameAndArg[0], String.class).invoke(activity, nameAndArg[1]);
            } catch (ReflectiveOperationException e) {
                (e instanceof InvocationTargetException ? e.getCause() : e).printStackTrace(System.out);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
