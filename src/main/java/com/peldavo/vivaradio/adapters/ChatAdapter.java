/*
 * Shows a list of chat messages in a RecyclerView, binding each Chat's name, message text and
 * photo into an item_chat row. The adapter keeps the list object passed in by the caller, so
 * addMensaje, removeChats and getFirstDoc all read or change that same list, and the two that
 * change it notify the view afterwards. getFirstDoc gives callers the Firestore document behind
 * the item at index 0.
 */
package com.peldavo.vivaradio.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.firebase.firestore.DocumentSnapshot;
import com.peldavo.vivaradio.R;
import com.peldavo.vivaradio.models.Chat;
import com.peldavo.vivaradio.utilities.Log;

import java.util.ArrayList;

public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.ChatViewHolder>{

    private ArrayList<Chat> chats=new ArrayList<>();
    private FragmentActivity activity;

    public ChatAdapter(ArrayList<Chat> chats, FragmentActivity activity) {
        // Keeps the caller's list object itself, not a copy, so changes made here are seen by the
        // caller and the reverse; the empty list from the field initializer is discarded.
        this.chats = chats;
        this.activity = activity;
    }

    public void addMensaje(Chat chat, int pos,boolean isFirst){
        Log.e("ChatMess",chat.getMensaje());
        Log.e("CHATpos",pos+"");
        // With isFirst set and pos equal to 19 the chat is appended at the end whatever the list
        // size, e.g. a 5-item list gets it at index 5. In every other case it goes at pos, which
        // must lie between 0 and the current size or ArrayList throws IndexOutOfBoundsException.
        if(isFirst&&pos==19){
            chats.add(chats.size(),chat);
            notifyItemInserted(chats.size()-1);
        }else{
            chats.add(pos, chat);
            notifyItemInserted(pos);
        }

    }

    public void removeChats(){
        // This also empties the caller's list; notifyDataSetChanged is used because every row goes
        // at once.
        chats.clear();
        notifyDataSetChanged();
    }
    /**
     * Returns the document of the item at index 0, or null when the list is empty, so callers must
     * check for null.
     */
    public DocumentSnapshot getFirstDoc(){
        if(chats.size()>0){
            return chats.get(0).getDoc();
        }
        return null;
    }

    static class ChatViewHolder extends RecyclerView.ViewHolder{

        public TextView textNombre,textMensaje;
        public ImageView imageChat;

        public ChatViewHolder(@NonNull View itemView) {
            super(itemView);

            // Views are looked up once per holder and reused for every row this holder later
            // binds.
            textNombre=itemView.findViewById(R.id.textNombreChat);
            textMensaje=itemView.findViewById(R.id.textChat);
            imageChat=itemView.findViewById(R.id.imageChat);


        }
    }
    @NonNull
    @Override
    public ChatViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ChatViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ChatViewHolder holder, int position) {

        Chat chat=chats.get(position);
        // The longer of name and message wraps its content; the other fills the remaining space
        if(chat.getNombre().length()>chat.getMensaje().length()){
            ConstraintLayout.LayoutParams paramsNombre=(ConstraintLayout.LayoutParams)holder.textNombre.getLayoutParams();
            ConstraintLayout.LayoutParams paramsMensaje=(ConstraintLayout.LayoutParams)holder.textMensaje.getLayoutParams();
            paramsNombre.width = ConstraintLayout.LayoutParams.WRAP_CONTENT;
            paramsMensaje.width = 0;
            holder.textNombre.setLayoutParams(paramsNombre);
            holder.textMensaje.setLayoutParams(paramsMensaje);
        }else{
            ConstraintLayout.LayoutParams paramsNombre=(ConstraintLayout.LayoutParams)holder.textNombre.getLayoutParams();
            ConstraintLayout.LayoutParams paramsMensaje=(ConstraintLayout.LayoutParams)holder.textMensaje.getLayoutParams();
            paramsNombre.width = 0;
            paramsMensaje.width = ConstraintLayout.LayoutParams.WRAP_CONTENT;
            holder.textNombre.setLayoutParams(paramsNombre);
            holder.textMensaje.setLayoutParams(paramsMensaje);
        }

        holder.textNombre.setText(chat.getNombre());

        holder.textMensaje.setText(chat.getMensaje());

        // An empty photo string shows the bundled person icon, otherwise Glide loads the photo
        // value. Both are cropped to a circle, and the load is tied to the activity's lifecycle.
        if(chat.getFoto().isEmpty()){
            Glide.with(activity).load(R.drawable.ic_person_circle).circleCrop().into(holder.imageChat);
        }else {
            Glide.with(activity).load(chat.getFoto()).circleCrop().into(holder.imageChat);
        }
    }

    @Override
    public int getItemCount() {
        return chats.size();
    }
}
