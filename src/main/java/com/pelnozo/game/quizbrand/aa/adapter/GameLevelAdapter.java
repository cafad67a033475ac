/*
 * Binds each GameLevel to a cell inflated from item_level. The cell shows the level number, and
 * its background comes from the score. A tap either toasts that the level is locked or starts
 * GamePlayActivity with the level's index. The list is read as given and never re-notified;
 * MainActivity makes a new adapter on each resume, and only then do score changes show.
 */
package com.pelnozo.game.quizbrand.aa.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnozo.game.quizbrand.aa.R;
import com.pelnozo.game.quizbrand.aa.game.GamePlayActivity;
import com.pelnozo.game.quizbrand.aa.game.data.GameLevel;

import java.util.List;

/**
 * One square cell per level: grey when locked (score below 0), blue when playable (0), green when
 * finished (above 0). Only a playable or finished level opens its game screen.
 */
public class GameLevelAdapter extends RecyclerView.Adapter<GameLevelAdapter.ViewHolder> {
    private final List<GameLevel> levelList;

    public GameLevelAdapter(List<GameLevel> levelList) {
        this.levelList = levelList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_level, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final GameLevel level = levelList.get(position);
        // Holds a colour resource id, not a colour value, as setBackgroundResource expects.
        int color;
        if (level.getScore() < 0) {
            color = R.color.level_locked;
        } else if (level.getScore() == 0) {
            color = R.color.level_playable;
        } else {
            color = R.color.level_finished;
        }
        // String.valueOf is needed: an int passed to setText would be taken as a string resource
        // id.
        holder.textLevel.setText(String.valueOf(level.getIndex()));
        holder.textLevel.setBackgroundResource(color);
        holder.textLevel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The score is checked again on the same GameLevel at tap time. A score of 0 or
                // above opens the level: index 1 with score 0 starts GamePlayActivity with 1.
                if (level.getScore() < 0) {
                    // level_locked is a format string given the index, so level 3 gives "Level 3
                    // is locked", as MainActivityTest expects.
                    Toast.makeText(v.getContext(), v.getContext().getString(R.string.level_locked, level.getIndex()), Toast.LENGTH_SHORT).show();
                } else {
                    GamePlayActivity.start(v.getContext(), level.getIndex());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return levelList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView textLevel;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            textLevel = itemView.findViewById(R.id.text_level);
        }
    }
}
