/*
 * Builds each key view in code: a centered, black-on-key-colour square with one letter. A tap
 * hides that key and passes its letter to a GameInputTextListener. GamePlayFragment is such a
 * listener, and it forwards the letter to the answer slots. Each letter is a separate position, so
 * the two R keys of RIVER are two keys and a tap uses up only one of them.
 */
package com.pelnozo.game.quizbrand.aa.adapter;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnozo.game.quizbrand.aa.R;
import com.pelnozo.game.quizbrand.aa.game.inter.GameInputTextListener;

import java.util.List;

/**
 * The letter keys: one square key of itemSize px per letter. A tapped key hands its letter to the
 * listener and is used up.
 */
public class GameInputTextAdapter extends RecyclerView.Adapter<GameInputTextAdapter.ViewHolder> {
    private final List<String> textList;
    private final int itemSize;
    private final GameInputTextListener listener;

    public GameInputTextAdapter(List<String> textList, int itemSize, GameInputTextListener listener) {
        this.textList = textList;
        this.itemSize = itemSize;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AppCompatTextView textView = new AppCompatTextView(parent.getContext());
        // The same value for width and height makes every key square; itemSize is in pixels, as
        // the caller gives it.
        textView.setLayoutParams(new RecyclerView.LayoutParams(itemSize, itemSize));
        textView.setGravity(Gravity.CENTER);
        // The single-argument setTextSize takes scaled pixels, so the letter follows the user's
        // font scale.
        textView.setTextSize(16);
        textView.setTextColor(Color.BLACK);
        textView.setBackgroundColor(ContextCompat.getColor(parent.getContext(), R.color.input_key));
        return new ViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The letter is read per position and captured by the click listener, so a tap always
        // hands on the letter this key was bound with.
        final String text = textList.get(position);
        holder.textView.setText(text);
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // INVISIBLE rather than GONE keeps the used key's cell, so the other keys do not
                // shift in the grid. Nothing here makes a key visible again; a level restart gets
                // new keys because GamePlayFragment replaces itself.
                v.setVisibility(View.INVISIBLE);
                listener.inputText(text);
            }
        });
    }

    @Override
    public int getItemCount() {
        return textList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView textView;

        ViewHolder(@NonNull AppCompatTextView itemView) {
            super(itemView);
            textView = itemView;
        }
    }
}
