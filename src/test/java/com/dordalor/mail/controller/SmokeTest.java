package com.dordalor.mail.controller;

import static org.junit.Assert.*;

import android.app.Application;
import com.dordalor.mail.K9;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void starts() {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("APP " + app.getClass() + " " + app.getPackageName() + " label=" + app.getApplicationInfo().loadLabel(app.getPackageManager()));
        assertTrue(app instanceof K9);
    }
}
