/*
 * Runs one round of a level. The answer's letters feed both the slots (GameResultTextLayout) and
 * the keys (GameInputTextLayout), and this fragment listens to both. A key tap comes back through
 * inputText into the slots, and the slots report their verdict through result. A right answer
 * unlocks through GameManager and recreates the activity; a wrong one swaps in a fresh copy of
 * this fragment.
 */
package com.pelnozo.game.quizbrand.aa.game.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.pelnozo.game.quizbrand.aa.R;
import com.pelnozo.game.quizbrand.aa.game.GameManager;
import com.pelnozo.game.quizbrand.aa.game.inter.GameInputTextListener;
import com.pelnozo.game.quizbrand.aa.game.inter.GameResultListener;
import com.pelnozo.game.quizbrand.aa.view.GameInputTextLayout;
import com.pelnozo.game.quizbrand.aa.view.GameResultTextLayout;

/**
 * An open level: the answer slots, the letter keys and the hint button.
 */
public class GamePlayFragment extends Fragment implements GameInputTextListener, GameResultListener {
    private static final String TEXT = "text";
    private static final String INDEX = "index";

    public static GamePlayFragment newInstance(String text, int index) {
        Bundle args = new Bundle();
        args.putString(TEXT, text);
        args.putInt(INDEX, index);
        GamePlayFragment fragment = new GamePlayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A field because inputText and the hint button use it after onCreateView returns; it is null
     * before onCreateView.
     */
    private GameResultTextLayout resultLayout;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_game_play, container, false);
        // One entry per letter: "RIVER" gives R, I, V, E, R.
        String[] letters = requireArguments().getString(TEXT).split("");

        resultLayout = view.findViewById(R.id.result_game);
        resultLayout.setResult(letters, this);
        GameInputTextLayout inputLayout = view.findViewById(R.id.input_game);
        // The same letters array goes to the keys, so every answer letter has a key. The tests
        // expect RIVER's five letters padded to eight keys.
        inputLayout.setText(letters, this);
        view.findViewById(R.id.btn_hint).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resultLayout.showHint();
            }
        });
        return view;
    }

    @Override
    public void inputText(String text) {
        resultLayout.setInputText(text);
    }

    @Override
    public void result(boolean win) {
        // The index is read from the arguments, not a field, so it survives the fragment being
        // recreated.
        int index = requireArguments().getInt(INDEX);
        if (win) {
            // unlockLevel(1) sets level 1's score to 2 and level 2's to 0, as GameManagerTest
            // checks.
            GameManager.getInstance().unlockLevel(index);
            // onCreate runs again and now builds the finished level.
            requireActivity().recreate();
        } else {
            // The toast comes first. Then replace with getId(), the container holding this
            // fragment, puts the fresh copy in the same place. The score stays 0.
            Toast.makeText(getContext(), R.string.wrong_answer, Toast.LENGTH_SHORT).show();
            // A new fragment starts the level over with empty slots and every key back.
            getParentFragmentManager().beginTransaction()
                    .replace(getId(), newInstance(requireArguments().getString(TEXT), index))
                    .commit();
        }
    }
}
