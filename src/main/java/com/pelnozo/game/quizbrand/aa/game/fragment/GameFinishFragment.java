/*
 * Shows a finished level. newInstance puts the answer into the fragment arguments. onCreateView
 * inflates fragment_game_finish, writes the answer into text_answer and asks AdManager to fill
 * fl_native_ad.
 */
package com.pelnozo.game.quizbrand.aa.game.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.pelnozo.game.quizbrand.aa.R;
import com.pelnozo.game.quizbrand.aa.util.AdManager;

/**
 * A finished level: the answer word and a native ad.
 */
public class GameFinishFragment extends Fragment {
    private static final String TEXT = "text";

    /**
     * The answer goes into the arguments rather than a constructor field, because arguments are
     * kept when the system recreates the fragment through its no-argument constructor.
     */
    public static GameFinishFragment newInstance(String text) {
        Bundle args = new Bundle();
        args.putString(TEXT, text);
        GameFinishFragment fragment = new GameFinishFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_game_finish, container, false);
        TextView textAnswer = view.findViewById(R.id.text_answer);
        // requireArguments throws IllegalStateException if the fragment was made without
        // newInstance.
        textAnswer.setText(requireArguments().getString(TEXT));
        AdManager.showNative(getContext(), view.findViewById(R.id.fl_native_ad));
        return view;
    }
}
