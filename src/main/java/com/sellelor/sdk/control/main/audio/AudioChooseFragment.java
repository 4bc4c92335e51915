package com.sellelor.sdk.control.main.audio;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sellelor.sdk.control.R;

/**
 * The audio chooser over the main box-control screen (written from its callers): join the meeting's audio by VoIP or
 * by phone, or tap the mask to close it. The choices go to the action listener.
 */
public class AudioChooseFragment extends Fragment {
    private AudioChooseActionListener actionListener;
    private AudioChoosePresenter presenter;

    public static AudioChooseFragment newInstance() {
        return new AudioChooseFragment();
    }

    public void setActionListener(AudioChooseActionListener listener) {
        actionListener = listener;
    }

    void setPresenter(AudioChoosePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.gsdk_control_fragment_audio_choose, container, false);
        view.findViewById(R.id.audio_choose_voip).setOnClickListener(v -> {
            if (actionListener != null) {
                actionListener.onVoipClicked();
            }
        });
        view.findViewById(R.id.audio_choose_pstn).setOnClickListener(v -> {
            if (actionListener != null) {
                actionListener.onPstnClicked();
            }
        });
        view.findViewById(R.id.audio_choose_mask).setOnClickListener(v -> {
            if (actionListener != null) {
                actionListener.onMaskViewClicked();
            }
        });
        return view;
    }
}
