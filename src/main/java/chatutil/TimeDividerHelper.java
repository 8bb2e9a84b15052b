package chatutil;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.syrabex.libbase.utils.text.DateUtils;
import com.syrabex.libservice.manager.message.core.entity.message.impl.ChatUserMessage;

import java.util.Date;
import java.util.List;

/**
 * The time line over a chat row: shown over the first message and over one that came more than
 * five minutes after the message before it in the list.
 */
public class TimeDividerHelper {

    private static final long DIVIDER_INTERVAL = 5 * 60 * 1000L;

    public static void applyTimeDivider(List<?> data, TextView timeView, int position, long timestamp, Context context) {
        if (timeView == null) {
            return;
        }
        long previous = 0;
        for (int i = position - 1; i >= 0 && i < data.size(); i--) {
            Object item = data.get(i);
            if (item instanceof ChatUserMessage) {
                previous = ((ChatUserMessage) item).getTimestamp();
                break;
            }
        }
        if (previous == 0 || Math.abs(timestamp - previous) > DIVIDER_INTERVAL) {
            timeView.setVisibility(View.VISIBLE);
            timeView.setText(DateUtils.periodSessionTime(new Date(timestamp), context));
        } else {
            timeView.setVisibility(View.GONE);
        }
    }
}
