/*
 * Lets the user pick a notification ringtone from a list and plays each one as it is tapped.
 * onCreate builds the views, loads every sound in Constants2.soundResIds into a SoundPool, and
 * pairs the names in R.array.sound_name with the ids in R.array.sound_id. It then reads the
 * preselected id from the intent. A tap plays the row's sound, stores that row's id as
 * selectedVoice and redraws the list so the check mark follows it. Saving writes the id to
 * SessionManager2 and returns it under "extra_voice".
 */
package com.sellelor.uc.activity.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.BaseActivity;
import com.sellelor.uc.base.common.Constants2;
import com.sellelor.uc.base.common.SessionManager2;
import com.sellelor.uc.base.log.LogUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MsgNoticePromptActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    SoundPool soundPool;

    int selectedVoice;

    // 铃声资源Id
    int[] voiceIds;

    /**
     * Maps one-based list positions to SoundPool sample ids; key 1 holds the first entry of
     * Constants2.soundResIds.
     */
    SparseIntArray soundIds;

    // 选中对勾
    ImageView selectIcon;

    ListView voiceList;

    /**
     * One Voice per sound_name entry, in array order.
     */
    List<Voice> voices;

    private Context context;

    TextView titleView;

    ImageView backButton;

    Button completeButton;

    private VoiceListAdapter voiceAdapter;

    private LayoutInflater inflater;

    /**
     * 声音类
     */
    public class Voice implements Serializable {
        private static final long serialVersionUID = 6174546517729742347L;

        /**
         * Value from R.array.sound_id at the same position as name.
         */
        public int id;

        public String name;
    }

    private void initView() {
        titleView = (TextView) findViewById(R.id.common_title_tv);
        backButton = (ImageView) findViewById(R.id.common_back_btn);
        backButton.setVisibility(View.VISIBLE);
        completeButton = (Button) findViewById(R.id.common_complete_btn);
        completeButton.setVisibility(View.VISIBLE);
        voiceList = (ListView) findViewById(R.id.list);
        selectIcon = (ImageView) findViewById(R.id.common_prompt_sel);
        titleView.setText(R.string.setting_base_notice_message_prompt);

        backButton.setOnClickListener(this);
        voiceList.setOnItemClickListener(this);
        completeButton.setOnClickListener(this);
    }

    private void loadVoices() {
        String[] voiceNames = getResources().getStringArray(R.array.sound_name);
        voiceIds = context.getResources().getIntArray(R.array.sound_id);
        voices = new ArrayList<>();
        // voiceIds must have at least as many entries as voiceNames, since entry i is read for
        // each name.
        for (int i = 0, iLen = voiceNames.length; i < iLen; i++) {
            Voice voice = new Voice();
            voice.id = voiceIds[i];
            voice.name = voiceNames[i];
            voices.add(voice);
        }

        if (voices != null) {
            voiceAdapter = new VoiceListAdapter(context, voices);
            voiceList.setAdapter(voiceAdapter);
        }
        voiceList.setOnItemClickListener(this);
        backButton.setOnClickListener(this);
    }

    /**
     * 声音数组
     */
    private void initSounds() {
        // Up to 10 streams may play at once, on the music stream.
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        soundIds = new SparseIntArray();
        int index = 1;
        for (int id : Constants2.soundResIds) {
            // Keys start at 1 so they line up with position + 1 in onItemClick.
            soundIds.put(index++, soundPool.load(this, id, 1));
        }
    }

    private void readIntent() {
        // Without the extra, the first id in sound_id is preselected. voiceIds must already be
        // loaded, which is why readIntent runs after loadVoices.
        selectedVoice = getIntent().getIntExtra("extra_voice", voiceIds[0]);
    }

    /**
     * selectedVoice holds the sound_id value of the chosen row, not its position, and that value
     * is both saved and returned to the caller.
     */
    public void saveSelection() {
        SessionManager2.getInstance().setSoundIndex(selectedVoice);
        setResult(Activity.RESULT_OK, new Intent().putExtra("extra_voice", selectedVoice));
        finish();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.common_back_btn) {
            onBackPressed();
        } else if (id == R.id.common_complete_btn) {
            saveSelection();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * @see com.sellelor.uc.activity.BaseActivity#onCreate(android.os.Bundle)
     **/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_voice_list);
        // context is set before loadVoices, which reads resources through it and builds the
        // adapter with it.
        context = this;
        initView();
        initSounds();
        loadVoices();
        readIntent();
    }

    @Override
    protected void onDestroy() {
        LogUtil.info("MsgNoticePromptActivity", "onDestroy");
        // Releasing the pool frees the loaded samples; the fields are cleared afterwards.
        if (soundPool != null) {
            soundPool.release();
        }
        soundPool = null;
        soundIds = null;
        voiceList = null;
        context = null;
        super.onDestroy();
    }

    /**
     * @see AdapterView.OnItemClickListener#onItemClick(AdapterView, View, int, long)
     */
    @SensorsDataInstrumented
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        LogUtil.debug("MsgNoticePromptActivity", "onItemClick->view.id = %d, position = %d, id = %d", view.getId(), position, id);
        // Plays the tapped row once: position 0 uses key 1, the first loaded sound, and repeat 0
        // means no loop.
        playSound(position + 1, 0);
        selectedVoice = voiceIds[position];
        LogUtil.debug("MsgNoticePromptActivity", "--selectedVoiceInt= %s", selectedVoice);
        // Redrawing makes getView move the check mark to the row whose id equals the new
        // selectedVoice.
        voiceAdapter.notifyDataSetChanged();
        SensorsDataAutoTrackHelper.trackListView(adapterView, view, position);
    }

    /**
     * 播放声音
     * @param index  声音列表序号
     * @param repeat 播放的重复次数
     */
    private void playSound(int index, int repeat) {
        AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        float currentVolume = (float) am.getStreamVolume(AudioManager.STREAM_MUSIC);
        float maxVolume = (float) am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Plays at the music stream's current volume as a fraction; for example, volume 5 of 15
        // gives about 0.33 on both channels.
        float volumePercent = currentVolume / maxVolume;
        // SparseIntArray.get returns 0 for a key with no loaded sound.
        soundPool.play(soundIds.get(index), volumePercent, volumePercent, 1, repeat, 1f);
    }


    public class VoiceListAdapter extends BaseAdapter {

        /**
         * Only ever set to false here, so check marks always follow selectedVoice.
         */
        private boolean hideChecks;

        private List<Voice> voices;

        public VoiceListAdapter(Context context, List<Voice> voices) {
            // Fills the activity's inflater field, which getView uses.
            inflater = LayoutInflater.from(context);
            this.voices = voices;
            hideChecks = false;
        }

        /**
         * @see android.widget.Adapter#getCount()
         **/
        @Override
        public int getCount() {
            return voices.size();
        }

        /**
         * @see android.widget.Adapter#getItem(int)
         **/
        @Override
        public Object getItem(int i) {
            return voices.get(i);
        }

        /**
         * @see android.widget.Adapter#getItemId(int)
         **/
        @Override
        public long getItemId(int i) {
            return i;
        }

        /**
         * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
         **/
        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            LogUtil.debug("MsgNoticePromptActivity", "getView->position = %d", position);
            ViewHolder holder;
            // A recycled row keeps its ViewHolder in its tag, so findViewById runs only when a row
            // is first inflated.
            LinearLayout layout = (LinearLayout) view;
            if (layout == null) {
                holder = new ViewHolder();
                layout = (LinearLayout) inflater.inflate(R.layout.setting_notice_message_prompt, null);
                holder.nameView = (TextView) layout.findViewById(R.id.settings_sound_name_tv);
                holder.checkView = (ImageView) layout.findViewById(R.id.settings_sound_check_btn);
                layout.setTag(holder);
            } else {
                holder = (ViewHolder) layout.getTag();
            }

            Voice voice = voices.get(position);
            holder.nameView.setText(voice.name);
            if (hideChecks) {
                holder.checkView.setVisibility(View.GONE);
            } else {
                // Only rows whose id equals selectedVoice show the check.
                if (selectedVoice == voice.id) {
                    holder.checkView.setVisibility(View.VISIBLE);
                } else {
                    holder.checkView.setVisibility(View.GONE);
                }
            }
            return layout;
        }

        /**
         * @see BaseAdapter#areAllItemsEnabled()
         **/
        @Override
        public boolean areAllItemsEnabled() {
            // Returning false makes the list ask isEnabled for each row; BaseAdapter's default
            // still reports every row as enabled.
            return false;
        }

        /**
         * @see BaseAdapter#notifyDataSetChanged()
         **/
        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
        }

        public class ViewHolder {
            TextView nameView;

            ImageView checkView;
        }
    }
}
