/*
 * Installs a process-wide uncaught-exception handler that, on a crash, records the app version,
 * every readable Build field and the stack traces into one Properties object, writes it as a
 * timestamped ".cr" file in a "zhuangyuan" folder on external storage, then hands the crash on to
 * the handler that was installed before it. getInstance must run early for the handler to be in
 * place. sendPreviousReportsToServer, called at a later time, reads each ".cr" file back, posts
 * its stack trace through HttpApi and deletes the file. mDeviceCrashInfo is shared by every crash
 * handled in the same process and is only added to, never cleared.
 */
package com.lanlatra.matchmake;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.lanlatra.matchmake.api.HttpApi;
import com.lanlatra.matchmake.info.ExceptionClientInfo;
import com.lanlatra.matchmake.utils.Logs;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Properties;

/**
 * CrashHandler是一个单例模式的异常处理器,主要用来捕获app在运行期间未被捕获的异常或者错误,
 * 收集设备信息和异常信息并保存在本地文件中,之后可将这些报告提交给Server,提交完成后删除本地的报告文件.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
	public static final String TAG = "CrashHandler";
	// 系统默认的UncaughtException处理类
	private Thread.UncaughtExceptionHandler mDefaultHandler;
	// CrashHandler实例
	private static CrashHandler mInstance;
	// 程序的Context对象
	private Context mContext;
	// 用来存储设备信息和异常信息
	private Properties mDeviceCrashInfo = new Properties();

	private static final String VERSION_CODE = "versionCode";
	private static final String VERSION_NAME = "versionName";
	private static final String STACK_TRACE = "STACK_TRACE";
	// 用于格式化日期,作为日志文件名的一部分
	private SimpleDateFormat sdf = new SimpleDateFormat("'crash'-yyyyMMdd-HHmmss");

	/**
	 * Single request object reused for every report; postReport overwrites its exception text
	 * before each post.
	 */
	private ExceptionClientInfo exceptionClientInfo;
	/**
	 * 保证只有一个CrashHandler实例
	 */
	private CrashHandler(Context ctx) {

		// The previous default handler must be read before this object replaces it; with the two
		// calls swapped, mDefaultHandler would be this handler itself and uncaughtException would
		// call itself without end.
		mContext = ctx;
		// 获取系统默认的UncaughtException处理器
		mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		// 设置该CrashHandler为程序的默认处理器
		Thread.setDefaultUncaughtExceptionHandler(this);
		exceptionClientInfo=new ExceptionClientInfo(mContext);
	}

	/**
	 * 获取CrashHandler实例 ,单例模式
	 */
	public static CrashHandler getInstance(Context ctx) {

		// Lazy and unsynchronized; only the context passed on the first call is kept, and later
		// contexts are ignored.
		if (mInstance == null)
			mInstance = new CrashHandler(ctx);
		return mInstance;
	}

	/**
	 * 当UncaughtException发生时会转入该函数来处理
	 */
	public void uncaughtException(Thread thread, Throwable ex) {

		// Showing a toast can throw a RuntimeException, for example on a thread without a Looper;
		// catching it lets the report still be written.
		if (ConstString.mDebug) {
			try {
				Toast.makeText(mContext, "崩溃"+ex.getMessage(), Toast.LENGTH_LONG).show();
			} catch (RuntimeException e) {
				Logs.e(TAG, "toast failed" + e);
			}
		}
		// The report is written before the crash is passed on, because the default handler may end
		// the process.
		handleException(ex);
		if (mDefaultHandler != null)
			mDefaultHandler.uncaughtException(thread, ex);
	}

	/**
	 * 收集错误信息,保存到文件中
	 *
	 * @param ex
	 * @return 总是返回true
	 */
	private boolean handleException(Throwable ex) {

		// 收集设备信息
		collectCrashDeviceInfo(mContext);
		// 保存错误报告文件
		saveCrashInfoToFile(ex);
		return true;
	}
	/**
	 * 保存错误信息到文件中
	 *
	 * @param ex
	 * @return 返回文件名称,便于将文件传送到服务器
	 */
	private String saveCrashInfoToFile(Throwable ex) {

		// Builds one text from the trace of ex followed by the trace of each cause, walking
		// getCause until it returns null.
		Writer info = new StringWriter();
		PrintWriter printWriter = new PrintWriter(info);
		ex.printStackTrace(printWriter);
		Throwable cause = ex.getCause();
		while (cause != null) {
			cause.printStackTrace(printWriter);
			cause = cause.getCause();
		}
		String result = info.toString();
		printWriter.close();
		// The key is spelled "EXEPTION" here; only STACK_TRACE is read back when sending.
		mDeviceCrashInfo.put("EXEPTION", ex.toString());
		Logs.i("CrashHandler","CrashHandler类saveCrashInfoToFile方法中-------->：ex.toString()为："+ex.toString());
		mDeviceCrashInfo.put(STACK_TRACE, result);
		String fileName = null;
		try {
			 // The quoted 'crash' is literal text, so names look like "crash-" plus an 8-digit
			 // date, "-" and a 6-digit time, then ".cr", the suffix getCrashReportFiles filters
			 // on.
			 fileName = sdf.format(Calendar.getInstance().getTime()) + ".cr";

			File crashFile = new File(Environment.getExternalStorageDirectory() + File.separator
					+ "zhuangyuan", fileName);
			if (!crashFile.getParentFile().exists()) {
				crashFile.getParentFile().mkdirs();
			}
			FileOutputStream trace = new FileOutputStream(crashFile);
			// Properties.store writes escaped key=value lines that Properties.load in
			// sendCrashReportsToServer parses back.
			mDeviceCrashInfo.store(trace, "");
			trace.flush();
			trace.close();
		} catch (Exception e) {
			Logs.e(TAG, "an error occured while writing report file..." + e);
			// On any failure no name is returned, whether or not a partial file was left.
			fileName = null;
		}
		return fileName;
	}
	/**
	 * 收集程序崩溃的设备信息
	 *
	 * @param
	 */
	private void collectCrashDeviceInfo(Context ctx) {

		Log.v(TAG, "--- collectCrashDeviceInfo");
		// 获得应用程序的版本号和版本名称
		try {
			PackageManager pm = ctx.getPackageManager();
			PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(), PackageManager.GET_ACTIVITIES);
			if (pi != null) {
				// A missing versionName is stored as "not set", because Properties cannot hold a
				// null value.
				mDeviceCrashInfo.put(VERSION_NAME, pi.versionName == null ? "not set" : pi.versionName);
				mDeviceCrashInfo.put(VERSION_CODE, "" + pi.versionCode);
			}
		} catch (PackageManager.NameNotFoundException e) {
			Logs.e(TAG, "Error while collect package info" + e);
			e.printStackTrace();
		}
		// 使用反射来收集设备信息
		Field[] fields = Build.class.getDeclaredFields();
		// Each field is read with get(null), which works only for static fields; any field that
		// throws is logged and skipped, so one failure does not stop the loop.
		for (Field field : fields) {
			try {
				field.setAccessible(true);
				mDeviceCrashInfo.put(field.getName(), "" + field.get(null));
				Logs.d(TAG, field.getName() + " : " + field.get(null));
			} catch (Exception e) {
				Logs.e(TAG, "Error while collect crash info" + e);

			}
		}
	}
	/**
	 * 把错误报告文件发送给服务器
	 */
	public void sendPreviousReportsToServer() {

		sendCrashReportsToServer(mContext);
	}
	/**
	 * 把错误报告发送给服务器
	 *
	 * @param ctx
	 */
	private void sendCrashReportsToServer(Context ctx) {

		Log.v(TAG, "--- sendCrashReportsToServer");
		String[] crFiles = getCrashReportFiles(ctx);
		if (crFiles != null && crFiles.length > 0) {
			for (String fileName : crFiles) {
				try {
					// A fresh Properties per file keeps keys from one report out of the next.
					Properties mProperties = new Properties();
					File cr = new File(Environment.getExternalStorageDirectory() + File.separator
							+ "zhuangyuan", fileName);

					FileInputStream trace = new FileInputStream(cr);

					try {
						mProperties.load(trace);
						postReport(mProperties);
					} finally {
						// The stream is closed even when load or postReport throws.
						trace.close();
					}
					// Deletion happens only once load and postReport have returned without
					// throwing; any exception leaves the file for a later call.
					cr.delete();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}else{
			// Also reached when File.list returns null because the folder does not exist.
			Logs.e("CrashHandler","CrashHandler没有错误报告------------>");
		}
	}

	/**
	 * 发送错误报告到服务器
	 * @param p
	 */
	private void postReport(Properties p) {
		// Only the stack trace text is sent; the device fields read from the file are not.
		exceptionClientInfo.setException(p.getProperty(STACK_TRACE));
		HttpApi.getInstance().doActionOnlySuccess(exceptionClientInfo, new Handler(), 18);

	}
	/**
	 * 获取错误报告文件名
	 *
	 * @param ctx
	 * @return
	 */
	private String[] getCrashReportFiles(Context ctx) {

		File filesDir = new File(Environment.getExternalStorageDirectory() + File.separator
				+ "zhuangyuan");

		Logs.i("CrashHandler","CrashHandler类getCrashReportFiles方法中-------->：filesDir为："+filesDir);

		FilenameFilter filter = new FilenameFilter() {

			public boolean accept(File dir, String name) {
				return name.endsWith(CRASH_REPORTER_EXTENSION);
			}
		};
		// Returns null when the folder is missing or cannot be listed; the caller handles that
		// case.
		return filesDir.list(filter);
	}

	/**
	 * Must match the ".cr" suffix used when the file is named in saveCrashInfoToFile.
	 */
	private static final String CRASH_REPORTER_EXTENSION = ".cr";

}
