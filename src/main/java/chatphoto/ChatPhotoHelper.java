package chatphoto;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrabex.libservice.component.photo.helper.PhotoBrowseHelper;
import com.syrabex.libservice.manager.message.im.entity.chat.ChatPictureMessage;

/**
 * Photos of a private chat: opening a picture row full screen, and the chat's photo tip.
 */
public class ChatPhotoHelper {

    /** The photo tip was closed by the user in this run of the app. */
    private static boolean sTipClosed;

    /**
     * Opens the picture of the row at position: its local path while it is being sent, else its url.
     */
    public static void browsePhoto(long friendId, PhotoBrowseHelper helper, RecyclerView recyclerView,
                                   BaseQuickAdapter adapter, View view, int contentId, int position) {
        Object item = adapter.getItem(position);
        if (!(item instanceof ChatPictureMessage)) {
            return;
        }
        ChatPictureMessage picture = (ChatPictureMessage) item;
        String url = !TextUtils.isEmpty(picture.getPath()) ? picture.getPath() : picture.getContent();
        helper.showPhoto(url);
    }

    public static void closeTip() {
        sTipClosed = true;
    }
}
