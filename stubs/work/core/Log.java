// Stand-in for androidx.work's logger: tags fit Android's limit and errors go to the Android log.
package work.core;

public final class Log {
    private static final Log INSTANCE = new Log();

    public static String createTag(String name) {
        return name.length() > 23 ? name.substring(0, 23) : name;
    }

    public static Log get() {
        return INSTANCE;
    }

    public void error(String tag, String message, Throwable throwable) {
        android.util.Log.e(tag, message, throwable);
    }
}
