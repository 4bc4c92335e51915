package com.czt.mp3recorder;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

/** The recorder as the notes' audio bar drives it: start2, then stop, with the listener told of each. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MP3RecorderTest {

    @Test
    public void aStopRightAfterTheStartEndsTheRecording() throws Exception {
        MP3Recorder recorder = new MP3Recorder(new File(RuntimeEnvironment.getApplication().getCacheDir(), "a.mp3"));
        AtomicBoolean stopped = new AtomicBoolean();
        recorder.setListener(new MP3Recorder.RecorderListener() {
            @Override
            public void startMP3Recorder() {
            }

            @Override
            public void stopMP3Recorder() {
                stopped.set(true);
            }
        });
        recorder.start2();
        recorder.stop();
        long end = System.currentTimeMillis() + 5000;
        while (!stopped.get() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("the stop reaches the listener", stopped.get());
        assertFalse(recorder.isRecording());
    }
}
