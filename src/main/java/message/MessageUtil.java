/*
 * Holds static state shared by the chats: the image marker, every saved peer history, the table of
 * avatar colours and one Random for picking from that table.
 */
package message;

import com.lannorio.chatbuddy.Agora.model.MessageListBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MessageUtil {

    /** An image message's text: this marker, then the stored image's Uri. */
    public static final String IMAGE_PREFIX = "[image]";

    /** The saved histories, one per peer, for the life of the process. */
    public static final List<MessageListBean> messageListBeans = new ArrayList<>();

    /**
     * Opaque ARGB colours; other users' avatars get one of these, picked at random.
     */
    public static final int[] backgrounds = {0xFFE53935, 0xFF8E24AA, 0xFF3949AB, 0xFF00897B, 0xFFF4511E, 0xFF6D4C41};

    public static final Random random = new Random();

    /**
     * Searches linearly by peer account and returns the first match, or -1 when that peer has no
     * saved history yet.
     */
    public static int findIndex(String account) {
        for (int i = 0; i < messageListBeans.size(); i++) {
            if (messageListBeans.get(i).getAccountOther().equals(account)) {
                return i;
            }
        }
        return -1;
    }
}
