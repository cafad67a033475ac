/*
 * Shows the level grid. onCreate loads the level data through GameManager and sets a four-column
 * grid layout. onResume then builds a fresh GameLevelAdapter over GameManager's level list each
 * time the screen comes back.
 */
package com.pelnozo.game.quizbrand.aa;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnozo.game.quizbrand.aa.adapter.GameLevelAdapter;
import com.pelnozo.game.quizbrand.aa.game.GameManager;

/**
 * The level list: every level in a grid, told apart by state.
 */
public class MainActivity extends AppCompatActivity {
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // initData must run before onResume reads getLevelList; onCreate always runs before
        // onResume, so the grid never reads unloaded data.
        GameManager.getInstance().initData(this);

        recyclerView = findViewById(R.id.rv_level);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again each time, so a level finished or unlocked on the game screen shows its new state.
        recyclerView.setAdapter(new GameLevelAdapter(GameManager.getInstance().getLevelList()));
    }
}
