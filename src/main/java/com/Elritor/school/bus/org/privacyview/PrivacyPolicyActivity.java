/*
 * A screen that only shows the activity_privacy_policy layout, which the tests find to be a
 * scrolling text of the privacy_policy string.
 */
package com.Elritor.school.bus.org.privacyview;

import android.app.Activity;
import android.os.Bundle;

import com.Elritor.school.bus.org.R;

public class PrivacyPolicyActivity extends Activity
{
    @Override protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
    }
}
