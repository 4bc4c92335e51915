package com.ZalneTia.LogCatAdapter;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContextWrapper;

import com.ZalneTia.LogCatAdapter.storage.LogStorage;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CLogCatAdapterTest {

    @Test
    public void logLinesGoToTheStorageFile() throws Exception {
        ContextWrapper ctx = RuntimeEnvironment.getApplication();
        assertTrue(CLogCatAdapter.init(CLogCatAdapter._LOGCAT_MODE_.NON_SERVICE_MODE, ctx, "unit"));
        assertFalse("a second init is refused", CLogCatAdapter.init(CLogCatAdapter._LOGCAT_MODE_.SERVICE_MODE, ctx, "x"));

        CLogCatAdapter.info("Box", "connected to 10 peers");
        CLogCatAdapter.error("Box", "lost peer 3");

        File log = new File(LogStorage.getLogDirectory() + "unit", "Log.log");
        String text = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
        assertTrue(text, text.contains("Box-Box:connected to 10 peers"));
        assertTrue(text, text.contains("Box-Box:lost peer 3"));
    }
}
