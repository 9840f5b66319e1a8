/*
 * Checks that FileUtil.getDirSize adds up files through nested folders, that convertFileSize
 * prints 1024-based units, and that delFolder removes a folder along with its contents.
 */
package com.renneza.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The settings screen shows the cache size summed over the cache folders, in units, and clears
 * them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FileUtilTest {

    /**
     * TemporaryFolder gives each test a fresh folder and deletes it afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void cacheSizeIsSummedAndShownInUnits() throws Exception {
        File dir = folder.newFolder("cache");
        File sub = new File(dir, "img");
        sub.mkdirs();
        // 1000 + 536 = 1536 bytes over two levels, and 1536 / 1024 = 1.5, hence "1.5 KB".
        write(new File(dir, "a.json"), 1000);
        write(new File(sub, "b.jpg"), 536);
        assertEquals(1536.0, FileUtil.getDirSize(dir), 0.0);
        assertEquals("1.5 KB", FileUtil.convertFileSize((long) FileUtil.getDirSize(dir)));
        // Below 1024 a size stays in whole bytes, and 2 × 1024 × 1024 is exactly 2.0 MB.
        assertEquals("512 B", FileUtil.convertFileSize(512));
        assertEquals("2.0 MB", FileUtil.convertFileSize(2L * 1024 * 1024));

        assertTrue(FileUtil.delFolder(dir.getAbsolutePath()));
        assertFalse(dir.exists());
        // A folder that no longer exists measures 0 rather than failing.
        assertEquals(0.0, FileUtil.getDirSize(dir), 0.0);
    }

    private static void write(File file, int bytes) throws Exception {
        FileOutputStream out = new FileOutputStream(file);
        out.write(new byte[bytes]);
        out.close();
    }
}
