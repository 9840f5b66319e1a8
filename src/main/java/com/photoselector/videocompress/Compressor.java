/*
 * Runs an executable named ffmpeg from the app's private files folder, whose File is resolved once
 * and then cached. loadBinary checks that the file exists and can be executed, marks it executable
 * if needed, and answers through InitListener. execCommand starts a new thread on each call; the
 * thread runs the program, reads its merged output line by line, and hands each line and then the
 * outcome to post. post delivers them to the listener on the activity's UI thread.
 */
package com.photoselector.videocompress;

import android.app.Activity;
import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Compresses videos with an ffmpeg program of the app's files folder ("ffmpeg"). loadBinary
 * checks that the program is there and may run; execCommand runs it with the given arguments on
 * a worker thread and reports each output line, then success or failure (the exit code), on the
 * activity's main thread.
 */
public class Compressor {

    public static final String BINARY_NAME = "ffmpeg";

    private final Activity mActivity;
    private File mBinary;

    public Compressor(Activity activity) {
        this.mActivity = activity;
    }

    private File binary() {
        // Resolved lazily from the application context, then reused by every later call.
        if (mBinary == null) {
            Context context = mActivity.getApplicationContext();
            mBinary = new File(context.getFilesDir(), BINARY_NAME);
        }
        return mBinary;
    }

    public void loadBinary(InitListener listener) {
        File file = binary();
        // Fails when the file is missing or cannot be made executable; the message names the
        // folder searched.
        if (file.exists() && (file.canExecute() || file.setExecutable(true))) {
            if (listener != null) {
                listener.onLoadSuccess();
            }
        } else if (listener != null) {
            listener.onLoadFail(BINARY_NAME + " is not available in " + file.getParent());
        }
    }

    /** Runs the program with cmd split at spaces. */
    public void execCommand(final String cmd, final CompressListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<String> args = new ArrayList<String>();
                args.add(binary().getAbsolutePath());
                // Arguments are split at runs of whitespace, so an argument containing a space
                // becomes two. For example, "-i in.mp4  out.mp4" gives the path, "-i", "in.mp4"
                // and "out.mp4", and a blank cmd gives the path alone.
                for (String part : cmd.trim().split("\\s+")) {
                    if (part.length() > 0) {
                        args.add(part);
                    }
                }
                try {
                    // Error output is merged into standard output so one reader drains both, and
                    // each line reaches the listener as progress.
                    Process process = new ProcessBuilder(args).redirectErrorStream(true).start();
                    InputStream in = process.getInputStream();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                    String line;
                    while ((line = reader.readLine()) != null) {
                        post(listener, 0, line);
                    }
                    // Waits for the exit code only after the output has been read to its end.
                    int code = process.waitFor();
                    if (code == 0) {
                        post(listener, 1, "exit 0");
                    } else {
                        post(listener, 2, "exit " + code);
                    }
                } catch (IOException e) {
                    post(listener, 2, e.getMessage());
                } catch (InterruptedException e) {
                    post(listener, 2, "interrupted");
                }
            }
        }).start();
    }

    private void post(final CompressListener listener, final int kind, final String msg) {
        // Without a listener the command still runs, but nothing is reported.
        if (listener == null) {
            return;
        }
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // kind 0 is a progress line, 1 is success and 2 is failure.
                if (kind == 0) {
                    listener.onExecProgress(msg);
                } else if (kind == 1) {
                    listener.onExecSuccess(msg);
                } else {
                    listener.onExecFail(msg);
                }
            }
        });
    }
}
