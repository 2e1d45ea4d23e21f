/*
 * Writes batches of logcat messages into a timestamped file under the app's external documents
 * directory. Construction builds a receiver task, registers this object as its listener and opens
 * the output file. startLogcat submits that task to a single-thread executor, and each log
 * callback prints its batch to the file. stopLogcat closes the stream, unregisters, stops the task
 * and clears the executor, so startLogcat has nothing to run on afterwards.
 */
package com.heytap.ocsp.logcat;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Logcat implements LogCatListener {

    private static final String DEFAULT_FILTER_NAME = "LOGCAT_DEFAULT_FILTER";

    private Context mContext;
    private LogCatFilter mLogCatFilter;
    private LogCatReceiverTask mTask;
    private ExecutorService mExecutorService;
    private PrintStream mPrintStream;
    private File mLogFile;

    private static final String LOG_DIR_NAME = "log";

    public Logcat(Context context) throws FileNotFoundException {
        this(context, "", "", "", "");
    }

    public Logcat(Context context, String tag) throws FileNotFoundException {
        this(context, tag, "", "", "");
    }

    public Logcat(Context context, String tag, String pkg, String pid, String level) throws FileNotFoundException {
        mExecutorService = Executors.newSingleThreadExecutor();
        mTask = null;
        init(context, tag, pkg, pid, level);
    }

    private void init(Context context, String tag, String pkg, String pid, String level) throws FileNotFoundException {
        mLogCatFilter = new LogCatFilter(DEFAULT_FILTER_NAME, pkg, pid, "", tag, LogLevel.getByLetterString(level));
        mTask = new LogCatReceiverTask();
        mTask.addLogCatListener(this);
        mContext = context;

        initLogFile();
    }

    public String getLogFilePath() {
        return mLogFile.getAbsolutePath();
    }

    private void initLogFile() throws FileNotFoundException {
        // getExternalFilesDir returns null when external storage is unavailable, and the next line
        // then throws NullPointerException.
        File logPath = mContext.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
        // The resulting path looks like <documents dir>/log/yyyyMMddHHmmssSSS.log, so two
        // instances created in the same millisecond get the same name.
        mLogFile = new File(logPath.getAbsolutePath() + File.separator + LOG_DIR_NAME + File.separator + getDateTimeLogName());

        // If the directory cannot be created, the FileOutputStream below throws
        // FileNotFoundException out of the constructor.
        if (!mLogFile.getParentFile().exists()) {
            mLogFile.getParentFile().mkdirs();
        }

        // The stream opens without append, so an existing file with this name is truncated.
        mPrintStream = new PrintStream(new FileOutputStream(mLogFile));
    }


    @Override
    public void log(List<LogCatMessage> messageList) {
        // The batch is joined into one string with a newline after each message, so one print call
        // writes it all.
        StringBuilder logBuilder = new StringBuilder();
        for (LogCatMessage message : messageList) {
            logBuilder.append(message.toString());
            logBuilder.append('\n');
        }
        mPrintStream.print(logBuilder.toString());
    }

    public synchronized String startLogcat() {
        // The single-thread executor runs the task on one background thread, and a second call
        // queues the same task behind the first.
        mExecutorService.execute(mTask);
        return mLogFile.getAbsolutePath();
    }

    public synchronized void stopLogcat(){
        // A null task means the logger has already stopped, so repeat calls do nothing.
        if (mTask != null) {
            mPrintStream.close();
            mTask.removeLogCatListener(this);
            mTask.stop();
            mExecutorService.shutdown();
            mTask = null;
            mExecutorService = null;
            mContext = null;
            mPrintStream = null;
        }
    }


    private static String getDateTimeString() {
        // A new formatter is built on each call because SimpleDateFormat is not thread-safe; the
        // output has 17 digits, ending in milliseconds.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        return dateFormat.format(new Date());
    }

    private static String getDateTimeLogName() {
        return getDateTimeString() + ".log";
    }

    public static void main(String[] args) {
        // Prints one timestamp in the log-name format to standard output.
        System.out.println(getDateTimeString());
    }
}
