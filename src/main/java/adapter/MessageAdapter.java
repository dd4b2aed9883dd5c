/*
 * Binds a list of MessageBean entries to item_message rows in a RecyclerView. onBindViewHolder
 * reads the entry at a position and aligns the row by whether the signed-in user sent it. It then
 * shows either the text or, when the text starts with MessageUtil.IMAGE_PREFIX, the image at the
 * Uri that follows the marker. The list is held by reference, not copied, so whoever adds to it
 * must notify the adapter afterwards, as SelectChatClickListener.show does. Tapping an image hands
 * its Uri to the callback.
 */
package adapter;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannorio.chatbuddy.Agora.model.MessageBean;
import com.lannorio.chatbuddy.R;

import java.util.List;

import message.MessageUtil;
import util.MessageAdapterCallback;

/** Shows each message: the user's own on the right, others on the left behind the sender's background. */
public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MessageHolder> {

    private final Context context;
    private final List<MessageBean> messages;
    /**
     * Receives the Uri of a tapped image; the adapter itself never shows an image full-screen.
     */
    private final MessageAdapterCallback callback;

    public MessageAdapter(Context context, List<MessageBean> messages, MessageAdapterCallback callback) {
        this.context = context;
        this.messages = messages;
        this.callback = callback;
    }

    @Override
    public MessageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MessageHolder(LayoutInflater.from(context).inflate(R.layout.item_message, parent, false));
    }

    @Override
    public void onBindViewHolder(MessageHolder holder, int position) {
        MessageBean bean = messages.get(position);
        ((LinearLayout) holder.itemView).setGravity(bean.isBeSelf() ? Gravity.END : Gravity.START);
        holder.avatar.setVisibility(bean.isBeSelf() ? View.GONE : View.VISIBLE);
        if (!bean.isBeSelf()) {
            // Needs a non-empty account, since the avatar shows its first character: "bob" shows
            // "b".
            holder.avatar.setText(bean.getAccount().substring(0, 1));
            holder.avatar.setBackgroundColor(bean.getBackground());
        }

        String text = bean.getMessage().getText();
        // Text and images share one field: for the marker followed by a Uri string, only the rest
        // after the marker is parsed back into a Uri, and any other text is shown as it is.
        boolean image = text.startsWith(MessageUtil.IMAGE_PREFIX);
        holder.text.setVisibility(image ? View.GONE : View.VISIBLE);
        holder.image.setVisibility(image ? View.VISIBLE : View.GONE);
        if (image) {
            Uri uri = Uri.parse(text.substring(MessageUtil.IMAGE_PREFIX.length()));
            holder.image.setImageURI(uri);
            holder.image.setOnClickListener(v -> callback.showImage(uri));
        } else {
            holder.text.setText(text);
            // Only the user's own text gets the own_message colour; others' text is set to
            // transparent so a reused row does not keep the own colour.
            holder.text.setBackgroundColor(bean.isBeSelf() ? context.getColor(R.color.own_message) : Color.TRANSPARENT);
        }
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    public static final class MessageHolder extends RecyclerView.ViewHolder {
        public final TextView avatar;
        public final TextView text;
        public final ImageView image;

        public MessageHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.avatar);
            text = itemView.findViewById(R.id.message_text);
            image = itemView.findViewById(R.id.message_image);
        }
    }
}
