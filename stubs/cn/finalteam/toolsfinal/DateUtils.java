// Stand-in for ToolsFinal's DateUtils (cn.finalteam.toolsfinal), not served by the registry.
package cn.finalteam.toolsfinal;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class DateUtils {

    private DateUtils() {
    }

    /** The date in the given SimpleDateFormat pattern. */
    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }
}
